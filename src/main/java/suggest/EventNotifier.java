package suggest;

/** The event log under the name its callers use; hands on to {@link BufferedLogger}. */
public final class EventNotifier {

    public static EventNotifier instance = new EventNotifier();

    public static EventNotifier getInstance() {
        return instance;
    }

    public void send(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
