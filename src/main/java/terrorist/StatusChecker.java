package terrorist;

/** A network check under the name its callers use; hands on to {@link NetworkUtils}. */
public final class StatusChecker {

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isCurrentNetworkConnected();
    }

    public static boolean canLoadData() {
        return NetworkUtils.isCurrentNetworkConnected();
    }

    public static boolean isAvailable() {
        return NetworkUtils.isCurrentNetworkConnected();
    }
}
