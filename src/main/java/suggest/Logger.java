package suggest;

/** The event log under the name some callers use; hands on to {@link BufferedLogger}. */
public final class Logger {

    public static final Logger instance = new Logger();

    public static Logger get() {
        return instance;
    }

    public void log(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
