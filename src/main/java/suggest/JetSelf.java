package suggest;

/** The event log under its machine-given names; hands on to {@link BufferedLogger}. */
public final class JetSelf {

    public static JetSelf instance = new JetSelf();

    public static JetSelf ventrodorsal() {
        return instance;
    }

    public void munich(String message, boolean shouldLogStackTrace, boolean flushNow) {
        BufferedLogger.getInstance().append(message, shouldLogStackTrace, flushNow);
    }
}
