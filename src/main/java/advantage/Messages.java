package advantage;

/** The Application's static face under the name some callers use; hands on to {@link SdkApplication}. */
public class Messages {
    public static String text(int resId) {
        return SdkApplication.imprudent(resId);
    }
}
