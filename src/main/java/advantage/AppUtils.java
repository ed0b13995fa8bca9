package advantage;

/** The Application's static face under the name some callers use; hands on to {@link ResUtils} and {@link SdkApplication}. */
public class AppUtils extends ResUtils {
    public static SdkApplication getApp() {
        return SdkApplication.getInstance();
    }
}
