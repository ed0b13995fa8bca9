package advantage;

/** The Application's string getter under the name some callers use; hands on to {@link SdkApplication}. */
public class ResText {
    public static String get(int resId) {
        return SdkApplication.imprudent(resId);
    }

    public static String format(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }
}
