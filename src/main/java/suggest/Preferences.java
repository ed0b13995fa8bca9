package suggest;

/** The event log under the name its callers use; hands on to {@link BufferedLogger}. */
public final class Preferences {

    public static Preferences instance = new Preferences();

    public static Preferences getInstance() {
        return instance;
    }

    public void save(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
