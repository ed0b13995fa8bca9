package advantage;

import android.content.Context;

/** The Application's static face under the name some callers use; hands on to {@link SdkApplication}. */
public class ResourceUtil {
    public static String getString(int resId) {
        return SdkApplication.imprudent(resId);
    }

    public static Context getContext() {
        return SdkApplication.munich();
    }
}
