package production;

/** Reports a caught error: the log helper under the name its callers use; hands on to {@link AppLog}. */
public final class ErrorReporter {

    public static void report(Throwable e) {
        AppLog.logStackTrace(e);
    }

    public static void report(String tag, Throwable e) {
        AppLog.logStackTrace(tag, e);
    }
}
