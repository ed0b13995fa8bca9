/*
 * Static logging wrappers over AppLog: each method turns its message into text with
 * String.valueOf, so a null message logs as "null", and then picks a level. The debug-named
 * methods, log, print and trace go to debug; i and info go to info; e, error, w and warn go to
 * error. Every tagged overload also logs the stack trace when the message is a Throwable, while
 * the untagged ones log only its toString text.
 */
package production;

/** A log helper under the name its callers use; hands on to {@link AppLog}. */
public class LogUtil {

    /**
     * With no tag, a Throwable here is logged as text only, without its stack trace.
     */
    public static void d(Object msg) {
        AppLog.debug(String.valueOf(msg));
    }

    /**
     * The text goes first and the trace second, so a Throwable appears twice: once as its toString
     * line and once with its stack.
     */
    public static void d(String tag, Object msg) {
        AppLog.debug(tag, String.valueOf(msg));
        if (msg instanceof Throwable) AppLog.logStackTrace(tag, (Throwable) msg);
    }

    public static void debug(Object msg) {
        AppLog.debug(String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) {
        AppLog.debug(tag, String.valueOf(msg));
        if (msg instanceof Throwable) AppLog.logStackTrace(tag, (Throwable) msg);
    }

    public static void e(Object msg) {
        AppLog.error(String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        AppLog.error(tag, String.valueOf(msg));
        if (msg instanceof Throwable) AppLog.logStackTrace(tag, (Throwable) msg);
    }

    public static void error(Object msg) {
        AppLog.error(String.valueOf(msg));
    }

    public static void error(String tag, Object msg) {
        AppLog.error(tag, String.valueOf(msg));
        if (msg instanceof Throwable) AppLog.logStackTrace(tag, (Throwable) msg);
    }

    public static void i(Object msg) {
        AppLog.info(String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        AppLog.info(tag, String.valueOf(msg));
        if (msg instanceof Throwable) AppLog.logStackTrace(tag, (Throwable) msg);
    }

    public static void info(Object msg) {
        AppLog.info(String.valueOf(msg));
    }

    public static void info(String tag, Object msg) {
        AppLog.info(tag, String.valueOf(msg));
        if (msg instanceof Throwable) AppLog.logStackTrace(tag, (Throwable) msg);
    }

    public static void log(Object msg) {
        AppLog.debug(String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        AppLog.debug(tag, String.valueOf(msg));
        if (msg instanceof Throwable) AppLog.logStackTrace(tag, (Throwable) msg);
    }

    public static void print(Object msg) {
        AppLog.debug(String.valueOf(msg));
    }

    public static void print(String tag, Object msg) {
        AppLog.debug(tag, String.valueOf(msg));
        if (msg instanceof Throwable) AppLog.logStackTrace(tag, (Throwable) msg);
    }

    public static void trace(Object msg) {
        AppLog.debug(String.valueOf(msg));
    }

    public static void trace(String tag, Object msg) {
        AppLog.debug(tag, String.valueOf(msg));
        if (msg instanceof Throwable) AppLog.logStackTrace(tag, (Throwable) msg);
    }

    public static void w(Object msg) {
        // Warnings are logged at the error level.
        AppLog.error(String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        AppLog.error(tag, String.valueOf(msg));
        if (msg instanceof Throwable) AppLog.logStackTrace(tag, (Throwable) msg);
    }

    public static void warn(Object msg) {
        AppLog.error(String.valueOf(msg));
    }

    public static void warn(String tag, Object msg) {
        AppLog.error(tag, String.valueOf(msg));
        if (msg instanceof Throwable) AppLog.logStackTrace(tag, (Throwable) msg);
    }
}
