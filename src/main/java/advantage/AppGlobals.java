package advantage;

/** The Application's static face under the name some callers use; hands on to {@link SdkApplication}. */
public class AppGlobals {
    public static SdkApplication getInstance() {
        return SdkApplication.getInstance();
    }

    public static String getResString(int resId) {
        return SdkApplication.imprudent(resId);
    }
}
