package production;

/** A log helper under the name its callers use; hands on to {@link AppLog}. */
public final class Log {

    public static void debug(String tag, Object msg) {
        AppLog.debug(tag, String.valueOf(msg));
    }

    public static void print(Object msg) {
        AppLog.debug(String.valueOf(msg));
    }
}
