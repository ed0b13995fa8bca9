package advantage;

/** The Application's static face under the name some callers use; hands on to {@link SdkApplication}. */
public class StringRes {
    public static String format(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }
}
