package suggest;

/** The event log under the name its callers use; hands on to {@link BufferedLogger}. */
public final class FlagRecorder {

    public static FlagRecorder instance = new FlagRecorder();

    public static FlagRecorder getInstance() {
        return instance;
    }

    public void record(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
