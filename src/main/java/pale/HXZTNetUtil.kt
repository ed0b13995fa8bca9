/*
 * Holds the app's account HTTP calls. Each suspend method fills a JSON body, appends an endpoint
 * path to ServerConfig's baseUrl and hands the body to sendPost or sendDelete. Those two add fixed
 * headers, send the request on one shared OkHttpClient on the IO dispatcher and turn the reply
 * into a BaseResponse. shared() must run before any send, because that is where the client is
 * built. Failures come back as BaseResponse values with negative codes rather than thrown
 * exceptions: -1 when the SpinWell check fails, -2 for a body that parses to null, -3 for a
 * non-success status or an IOException.
 */
package pale

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log

import com.google.gson.Gson
import com.networkbench.agent.impl.okhttp3.OkHttpInstrumentation

import com.selbedor.mkapp.HXZTAppMain
import com.selbedor.mktapp.R

import data.ChannelConfig
import data.ServerConfig

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import leaf.BaseResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

object HXZTNetUtil {
    /**
     * Only ever set to this object itself; shared() keeps it only so it can return it.
     */
    private var instance: HXZTNetUtil? = null
    /**
     * Null until shared() builds it, and the send methods dereference it with !!.
     */
    private var client: OkHttpClient? = null
    private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    /**
     * Runs under the object's lock, so concurrent first calls build the client only once; later
     * calls return the same object without rebuilding.
     */
    fun shared(): HXZTNetUtil {
        return synchronized(this) {
            if (instance == null) {
                instance = this
            }
            if (client == null) {
                client =
                    OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .hostnameVerifier(hostnameVerifier())
                        .let(OkHttpInstrumentation::buildTcpClient)
            }
            // The cast cannot fail, because instance was set to this just above.
            instance as HXZTNetUtil
        }

    }

    /**
     * 自定义HostnameVerifier
     */
    fun hostnameVerifier(): HostnameVerifier {
        // Hostname 校验
        return HostnameVerifier { hostname, session -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session) }
    }
    /**
     * These headers go on every request from both send methods; appVersion here is the literal
     * 1.0.0, while bodies carry the version from JetSelf.
     */
    fun baseRequestBuilder(): Request.Builder {
        return Request.Builder().addHeader("Connection","keep-alive")
                .addHeader("phoneModel",Build.MODEL)
                .addHeader("lang","zh_CN")
                .addHeader("callType","app")
                .addHeader("systemVersion",Build.VERSION.RELEASE)
                .addHeader("appVersion","1.0.0")
    }
    /**
     * captchaScope 1 matches what requestVerificationCode sends when called with type 1, which
     * also selects the reset-code endpoint.
     */
    suspend fun resetPassword(mobile:String, captcha:String, password:String): BaseResponse {
        val params = JSONObject()
        // If a put throws, the trace is printed and the request still goes out with the fields
        // added up to that point.
        try {
            // The values under source and medium are overwritten with fixed ones inside sendPost
            // before sending, here and in login and deleteUser.
            params.put(
                "source",
                ChannelConfig.getInstance().config.optString("signature_msg")
            )
            params.put(
                "medium",
                ChannelConfig.getInstance().config.optString("signature_msg") + "_" + JetSelf.getVersionCode()
            )
            params.put("areaCode", 86)
            params.put("phoneNumber", mobile)
            params.put("verificationCode", captcha)
            params.put(
                "smsSignature",
                ChannelConfig.getInstance().config.optString("signature_msg")
            )
            params.put("captchaScope", 1)
            params.put("password", password)
            // confirmPassword always equals password, because both come from the same argument.
            params.put("confirmPassword", password)
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        return sendPost(
            ServerConfig.getInstance().baseUrl + "public/v1/resetPwd",
            params
        )
    }
    /**
     * Unlike resetPassword, the puts here are not wrapped in a JSONException handler.
     */
    suspend fun login(mobile:String,pass:String): BaseResponse {
        val baseUrl = ServerConfig.getInstance().baseUrl + "public/v1/login"

        val params = JSONObject()
        params.put(
            "source",
            ChannelConfig.getInstance().config.optString("signature_msg")
        )
        params.put(
            "medium",
            ChannelConfig.getInstance().config.optString("signature_msg") + "_" + JetSelf.getVersionCode()
        )
        params.put("areaCode", 86)
        params.put("phoneNumber", mobile)
        params.put("password", pass)
        params.put(
            "smsSignature",
            ChannelConfig.getInstance().config.optString("signature_msg")
        )


        return sendPost(
            baseUrl,
            params
        )
    }
    /**
     * Device details are nested under the key userInfo as a separate JSON object instead of being
     * added as top-level fields.
     */
    suspend fun register(mobile: String,pass: String,captcha: String): BaseResponse {
        val params = JSONObject()
        val userInfoParams = JSONObject()
        params.put("areaCode", 86)
        params.put("phoneNumber", mobile)
        params.put("password", pass)
        params.put("verificationCode", captcha)
        userInfoParams.put(
            "brand",
            ChannelConfig.getInstance().config.optString("signature_msg")
        )
        userInfoParams.put("platform", "Android")
        userInfoParams.put(
            "appVersion",
            JetSelf.getVersionName()
        )
        userInfoParams.put("appId", NuclearGreatest.appId)
        params.put("userInfo", userInfoParams)


        return sendPost(
            ServerConfig.getInstance().baseUrl + "public/v1/register",
            params
        )
    }
    /**
     * type 0 selects the verification/code endpoint and any other value selects
     * getResetPwdCaptcha. The same number is sent as captchaScope, so type=1 posts captchaScope 1
     * to the reset endpoint.
     */
    suspend fun requestVerificationCode(mobile:String,type:Int): BaseResponse {
        val url: String
        if (type==0) {
            url = ServerConfig.getInstance().baseUrl + "public/v1/verification/code"
        } else {
            url = ServerConfig.getInstance().baseUrl + "public/v1/getResetPwdCaptcha"
        }
        val params = JSONObject()

        params.put("areaCode", 86)
        params.put("phoneNumber", mobile)
        params.put("captchaScope", type)
        params.put(
            "smsSignature",
            ChannelConfig.getInstance().config.optString("signature_msg")
        )


        return sendPost(
            url,
            params
        )
    }
    /**
     * Sends only the area code, number and code, with no password.
     */
    suspend fun validateResetPwdCaptcha(mobile: String,captcha: String): BaseResponse {

        val params = JSONObject()

        params.put("areaCode", 86)
        params.put("phoneNumber", mobile)
        params.put("verificationCode", captcha)


        val baseUrl = ServerConfig.getInstance().baseUrl + "public/v1/validateResetPwdCaptcha"

        return sendPost(
            baseUrl,
            params
        )
    }
    /**
     * Goes through sendDelete, so the credentials travel as a JSON body on an HTTP DELETE to
     * public/v1/users.
     */
    suspend fun deleteUser(mobile: String,password: String): BaseResponse {
        val params = JSONObject()

        params.put(
            "source",
            ChannelConfig.getInstance().config.optString("signature_msg")
        )
        params.put(
            "medium",
            ChannelConfig.getInstance().config.optString("signature_msg") + "_" + JetSelf.getVersionCode()
        )
        params.put("phoneNumber", mobile)
        params.put("password", password)


        return sendDelete(
            ServerConfig.getInstance().baseUrl + "public/v1/users",
            params
        )
    }
    // True when the active network goes through a VPN
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no active network, or no capabilities for it, the result is false.
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        } else {
            // Before API 23 the deprecated NetworkInfo type is compared; a null active network
            // yields null, which is not TYPE_VPN, so false.
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork?.type == ConnectivityManager.TYPE_VPN
        }
    }
    /**
     * Adds fixed source and medium values to the caller's own JSONObject, so the caller's object
     * is changed.
     */
    suspend fun sendPost(url: String, jsonData: JSONObject): BaseResponse {
        jsonData.put("source", "hxzt")
        jsonData.put("medium", "hxzt_100")
        // Passwords are left out of the log
        val loggedData = JSONObject(jsonData.toString())
        loggedData.remove("password")
        loggedData.remove("confirmPassword")
        Log.d("netlog", "postResponseContent:post1 $loggedData")
        Log.d("netlog", "postResponseContent:post2 $url")
        val body = jsonData.toString().toRequestBody(jsonMediaType)
        val request: Request =
            HXZTNetUtil.baseRequestBuilder().url(url).post(body).build()

        // Throws NullPointerException if shared() has never been called, because client is still
        // null.
        val call = client!!.newCall(request)

        // The check runs after the call is created but before it is executed, so on failure
        // nothing is sent and the call object is simply dropped.
        if (!SpinWell.imprudent(advantage.SdkApplication.getInstance())) {
            return BaseResponse(
                code = -1,
                msg = HXZTAppMain.getResString(R.string.cahj_network_error1)
            )
        }

        // execute() blocks, so it runs on Dispatchers.IO; the caller's coroutine suspends instead
        // of blocking its own thread.
        return withContext(Dispatchers.IO) {
            try {
                // use closes the response after the branch produces its value, including on the
                // non-success path.
                call.execute().use { response ->
                if (response.isSuccessful) {
                    // A missing or empty body makes Gson return null, which the check below maps
                    // to code -2.
                    val value = response.body?.string()
                    Log.d("netlog", "postResponseContent:post3 $value")

                    val baseResponse = Gson().fromJson(
                        value,
                        BaseResponse::class.java
                    )
                    if (baseResponse == null) {
                        BaseResponse(code = -2, msg = "没有收到回应")
                    } else {
                        baseResponse
                    }
                } else {
                    Log.d("netlog", "postResponseContent:post4 " + response.message)
                    // Non-2xx statuses and the IOException path below both use code -3, so only
                    // msg tells them apart.
                    BaseResponse(code = -3, msg = "接受回应不成功")
                }
                }
            } catch (e: IOException) {
                BaseResponse(code = -3, msg = "连接失败")
            }
        }
    }
    /**
     * Follows the same steps and codes as sendPost, but sends an HTTP DELETE that carries the JSON
     * body; it logs the URL before the body.
     */
    suspend fun sendDelete(url: String, jsonData: JSONObject): BaseResponse {
        jsonData.put("source", "hxzt")
        jsonData.put("medium", "hxzt_100")
        Log.d("netlog", "deleteResponseContent:post1 $url")
        // Passwords are left out of the log
        val loggedData = JSONObject(jsonData.toString())
        loggedData.remove("password")
        loggedData.remove("confirmPassword")
        Log.d("netlog", "deleteResponseContent:post2 $loggedData")
        val body = jsonData.toString().toRequestBody(jsonMediaType)
        val request: Request =
            HXZTNetUtil.baseRequestBuilder().url(url).delete(body).build()

        // Needs shared() to have run first, for the same reason as in sendPost.
        val call = client!!.newCall(request)

        if (!SpinWell.imprudent(advantage.SdkApplication.getInstance())) {
            return BaseResponse(
                code = -1,
                msg = HXZTAppMain.getResString(R.string.cahj_network_error1)
            )
        }

        return withContext(Dispatchers.IO) {
            try {
                // The response is closed by use once the branch below yields its BaseResponse.
                call.execute().use { response ->
                if (response.isSuccessful) {
                    val value = response.body?.string()
                    Log.d("netlog", "deleteResponseContent:post3 $value")

                    val baseResponse = Gson().fromJson(
                        value,
                        BaseResponse::class.java
                    )
                    if (baseResponse == null) {
                        BaseResponse(code = -2, msg = "没有收到回应")
                    } else {
                        baseResponse
                    }
                } else {
                    Log.d("netlog", "deleteResponseContent:post4 " + response.message)
                    BaseResponse(code = -3, msg = "接受回应不成功")
                }
                }
            } catch (e: IOException) {
                // Only IOException is caught here; it becomes code -3, like a non-success status.
                BaseResponse(code = -3, msg = "连接失败")
            }
        }
    }
}
