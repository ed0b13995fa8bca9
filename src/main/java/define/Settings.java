/*
 * Reads a boolean from data.AppSettings under the key that patient.StringDecoder.decode returns,
 * and passes true as the default.
 */
package define;

/** 消息中心的设置与点击工具（同 {@link CommonUtils}）：推送提醒是否开启（设置中，默认开启） */
public class Settings extends CommonUtils {

    public static boolean isPushEnabled() {
        return data.AppSettings.getInstance().getBoolean(patient.StringDecoder.decode("", ""), true);
    }
}
