/*
 * Static accessor that returns pushId from the shared AppConfig instance.
 */
package identity;

/** 用户在推送里的标识（未注册时为空）。 */
public class UserIdentity {
    public static String get() {
        return data.AppConfig.getInstance().pushId;
    }
}
