package advantage;


/** The Application's static face under the name some callers use; hands on to {@link SdkApplication}. */
public class ResourceText {
    public static String getString(int resId) {
        return SdkApplication.imprudent(resId);
    }

    public static String get(int resId) {
        return SdkApplication.imprudent(resId);
    }

    public static String format(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }
}
