package terrorist;

/** A network check under the name the chart menu uses; hands on to {@link NetworkUtils}. */
public final class SelectionGate {

    public static boolean isAllowed() {
        return NetworkUtils.isConnected();
    }
}
