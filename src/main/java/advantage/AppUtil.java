package advantage;

/** The Application's static face under the name some callers use; hands on to {@link SdkApplication}. */
public class AppUtil {
    public static SdkApplication getApp() {
        return SdkApplication.getInstance();
    }

    public static String getString(int resId) {
        return SdkApplication.imprudent(resId);
    }
}
