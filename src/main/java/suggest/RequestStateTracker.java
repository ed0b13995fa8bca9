package suggest;

/** The event log under the name its callers use; hands on to {@link BufferedLogger}. */
public final class RequestStateTracker {

    public static RequestStateTracker instance = new RequestStateTracker();

    public static RequestStateTracker getInstance() {
        return instance;
    }

    public void update(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
