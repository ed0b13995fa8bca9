package terrorist;

/** A network check under the name its callers use; hands on to {@link NetworkUtils}. */
public final class Network {

    public static boolean isConnected() {
        return NetworkUtils.isCurrentNetworkConnected();
    }

    public static boolean isAvailable() {
        return NetworkUtils.isCurrentNetworkConnected();
    }
}
