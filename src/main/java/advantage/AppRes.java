package advantage;

/** The Application's static face under the name some callers use; hands on to {@link SdkApplication}. */
public class AppRes {
    public static SdkApplication app() {
        return SdkApplication.getInstance();
    }

    public static String string(int resId) {
        return SdkApplication.imprudent(resId);
    }

    public static String format(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }
}
