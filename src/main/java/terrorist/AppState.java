package terrorist;

/** A network check under the name its callers use; hands on to {@link NetworkUtils}. */
public final class AppState {

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isCurrentNetworkConnected();
    }

    public static boolean isLoggedIn() {
        return NetworkUtils.isCurrentNetworkConnected();
    }
}
