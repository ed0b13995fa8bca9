package terrorist;

/** A network check under the name its callers use; hands on to {@link NetworkUtils}. */
public final class NetworkUtil {

    public static boolean isConnected() {
        return NetworkUtils.isCurrentNetworkConnected();
    }

    public static boolean isAvailable() {
        return NetworkUtils.isCurrentNetworkConnected();
    }

    public static boolean checkConnected() {
        return NetworkUtils.checkNetworkOrNotify();
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isCurrentNetworkConnected();
    }
}
