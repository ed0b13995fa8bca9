package terrorist;

/** A network check under the name its callers use; hands on to {@link NetworkUtils}. */
public final class SessionState {

    public static boolean isReady() {
        return NetworkUtils.isCurrentNetworkConnected();
    }

    public static boolean isActive() {
        return NetworkUtils.isCurrentNetworkConnected();
    }
}
