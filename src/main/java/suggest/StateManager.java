package suggest;

/** The event log under the name its callers use; hands on to {@link BufferedLogger}. */
public final class StateManager {

    public static StateManager instance = new StateManager();

    public static StateManager getInstance() {
        return instance;
    }

    public void setState(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
