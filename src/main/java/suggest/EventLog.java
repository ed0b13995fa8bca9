package suggest;

/** The event log under the name its callers use; hands on to {@link BufferedLogger}. */
public final class EventLog {

    public static EventLog instance = new EventLog();

    public static EventLog getInstance() {
        return instance;
    }

    public void write(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }

    public void record(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
