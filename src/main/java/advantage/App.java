package advantage;

import android.content.Context;

/** The Application's static face under the name some callers use; hands on to {@link SdkApplication}. */
public class App {
    public static SdkApplication getInstance() {
        return SdkApplication.getInstance();
    }

    public static String getString(int resId) {
        return SdkApplication.imprudent(resId);
    }

    public static String getStringRes(int resId) {
        return SdkApplication.imprudent(resId);
    }

    public static Context getContext() {
        return SdkApplication.munich();
    }

    public static Context context() {
        return SdkApplication.munich();
    }

    public static String formatString(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }
}
