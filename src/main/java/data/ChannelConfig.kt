package data

import com.selbedor.mkapp.HXZTAppMain
import com.selbedor.mktapp.R
import org.json.JSONObject

/**
 * The shell's channel settings. signature_msg, the brand signed on SMS codes and sent with
 * account requests, is the app's name.
 */
class ChannelConfig private constructor() {

    val config: JSONObject = JSONObject().put("signature_msg", HXZTAppMain.getAppString(R.string.app_name))

    companion object {
        private var instance: ChannelConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ChannelConfig {
            if (instance == null) {
                instance = ChannelConfig()
            }
            return instance!!
        }
    }
}
