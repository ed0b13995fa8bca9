package suggest;

/** The event log under the name its callers use; hands on to {@link BufferedLogger}. */
public final class FlagStore {

    public static FlagStore instance = new FlagStore();

    public static FlagStore getInstance() {
        return instance;
    }

    public void setFlags(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
