package whatever;

/** Whether the app writes its debug log; the Application sets it at start. */
public final class LogConfig {

    private static boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
