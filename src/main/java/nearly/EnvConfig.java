package nearly;

/** Whether the app runs against the test environment ({@link advantage.SdkApplication#isTestModeOn}). */
public final class EnvConfig {

    public static boolean isTest() {
        return advantage.SdkApplication.getInstance().isTestModeOn();
    }

    public static boolean isEnabled() {
        return isTest();
    }
}
