package advantage;

import android.content.Context;

/** The Application's static face under the name some callers use; hands on to {@link SdkApplication}. */
public class ResourceUtils {
    public static String getString(int resId) {
        return SdkApplication.imprudent(resId);
    }

    public static String getString(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }

    public static Context getContext() {
        return SdkApplication.munich();
    }
}
