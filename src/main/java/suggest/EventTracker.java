package suggest;

/** The event log under the name its callers use; hands on to {@link BufferedLogger}. */
public final class EventTracker {

    public static EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void track(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
