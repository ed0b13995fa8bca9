package production;

/** The log helper under the name its callers use; {@link LogUtil} holds the methods. */
public final class LogUtils extends LogUtil {

    public static void exception(Object msg) {
        error(msg);
    }

    public static void exception(String tag, Object msg) {
        error(tag, msg);
    }
}
