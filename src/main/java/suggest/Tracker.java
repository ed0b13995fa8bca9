package suggest;

/** The event log under the name its callers use; hands on to {@link BufferedLogger}. */
public final class Tracker {

    public static Tracker instance = new Tracker();

    public static Tracker instance() {
        return instance;
    }

    public void track(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
