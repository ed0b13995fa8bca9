package advantage;

/** The Application's static face under the name some callers use; hands on to {@link SdkApplication}. */
public class AppManager {
    public static SdkApplication getInstance() {
        return SdkApplication.getInstance();
    }

    public static String getResString(int resId) {
        return SdkApplication.imprudent(resId);
    }
}
