package advantage;

import android.content.Context;
import android.content.res.Resources;

/** The Application's static face under the name some callers use; hands on to {@link SdkApplication}. */
public class ResUtil {
    public static String getString(int resId) {
        return SdkApplication.imprudent(resId);
    }

    public static String getString(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }

    public static String format(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }

    public static Resources getResources() {
        return SdkApplication.munich().getResources();
    }

    public static Context getContext() {
        return SdkApplication.munich();
    }
}
