package suggest;

/** The event log under the name its callers use; hands on to {@link BufferedLogger}. */
public final class FlagManager {

    public static FlagManager instance = new FlagManager();

    public static FlagManager getInstance() {
        return instance;
    }

    public void setFlag(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
