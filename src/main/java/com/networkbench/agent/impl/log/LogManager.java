/*
 * Static front for one shared TagLogger that forwards each call to it. setLogger swaps the
 * instance, and setPrinter installs the output target. setPrinter must run before any logging
 * call, because TagLogger hands every message to its printer.
 */
package com.networkbench.agent.impl.log;

public final class LogManager {

    /**
     * These priorities match android.util.Log's constants, VERBOSE 2 through ASSERT 7, and
     * TagLogger receives them unchanged.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;
    private static TagLogger sLogger = new TagLogger();

    /**
     * checkNotNull keeps sLogger from becoming null, so the later forwarding calls can dereference
     * it.
     */
    public static void setLogger(TagLogger logger) {
        sLogger = TextUtils2.checkNotNull(logger);
    }

    /**
     * Logs at error priority 6 with no throwable attached.
     */
    public static void logError(String message, Object... args) {
        sLogger.logThrowable(null, message, args);
    }

    public static void setPrinter(TreeLogger printer) {
        sLogger.setPrinter(TextUtils2.checkNotNull(printer));
    }

    public static void logJson(String json) {
        sLogger.logJson(json);
    }

    /**
     * The tag applies only to the next message from the calling thread; the returned logger lets
     * that call be chained.
     */
    public static TagLogger setTag(String tag) {
        return sLogger.setTag(tag);
    }

    public static void logRaw(int priority, String tag, String message, Throwable throwable) {
        sLogger.printLog(priority, tag, message, throwable);
    }

    public static void logDebug(String message, Object... args) {
        sLogger.logDebug(message, args);
    }

    public static void logObject(Object object) {
        sLogger.logObject(object);
    }

    public static void logThrowable(Throwable throwable, String message, Object... args) {
        sLogger.logThrowable(throwable, message, args);
    }

    private LogManager() {

    }

    public static void logWarn(String message, Object... args) {
        sLogger.logWarn(message, args);
    }

}
