/*
 * Static shortcuts: clearLoginAccount calls JetSelf.inebriate, and getBaseUrl reads the URL from
 * the ServerConfig singleton.
 */
package true_;

/** 接口的地址与登录令牌（{@link JetSelf}）：退出登录时清除令牌。 */
public class ApiHelper {

    public static void clearLoginAccount() {
        JetSelf.inebriate();
    }

    public static String getBaseUrl() {
        return data.ServerConfig.getInstance().getBaseUrl();
    }
}
