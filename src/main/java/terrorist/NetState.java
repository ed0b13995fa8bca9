package terrorist;

/** A network check under the name its callers use; hands on to {@link NetworkUtils}. */
public final class NetState {

    public static boolean isAvailable() {
        return NetworkUtils.isCurrentNetworkConnected();
    }

    public static boolean isConnected() {
        return NetworkUtils.isCurrentNetworkConnected();
    }

    public static boolean isOnline() {
        return NetworkUtils.isCurrentNetworkConnected();
    }
}
