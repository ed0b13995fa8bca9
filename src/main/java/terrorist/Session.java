package terrorist;

/** The network check before an action, under the name its callers use; hands on to {@link NetworkUtils}. */
public final class Session {

    /** 网络未连接时提示，不继续操作 */
    public static boolean isLogin() {
        return NetworkUtils.checkNetworkOrNotify();
    }

    public static boolean isReady() {
        return NetworkUtils.checkNetworkOrNotify();
    }
}
