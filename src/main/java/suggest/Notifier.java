package suggest;

/** The event log under the name its callers use; hands on to {@link BufferedLogger}. */
public final class Notifier {

    public static Notifier instance = new Notifier();

    public static Notifier getInstance() {
        return instance;
    }

    public void show(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
