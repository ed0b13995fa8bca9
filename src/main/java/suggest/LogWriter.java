package suggest;

/** The event log under the name its callers use; hands on to {@link BufferedLogger}. */
public final class LogWriter {

    public static LogWriter instance = new LogWriter();

    public static LogWriter getInstance() {
        return instance;
    }

    public void write(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
