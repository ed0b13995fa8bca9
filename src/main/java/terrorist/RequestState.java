package terrorist;

/** A network check under the name its callers use; hands on to {@link NetworkUtils}. */
public final class RequestState {

    public static boolean isNetworkConnected() {
        return NetworkUtils.isCurrentNetworkConnected();
    }

    public static boolean canRequest() {
        return NetworkUtils.isCurrentNetworkConnected();
    }
}
