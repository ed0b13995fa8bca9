/*
 * Static resource shortcuts to SdkApplication that several named subclasses share by inheritance.
 * Single strings go to imprudent, formatted strings go to helix under five names, and arrays and
 * Resources are read through the application instance. All of them read the instance that
 * SdkApplication.onCreate stores, so they work only after it has run.
 */
package advantage;

import android.content.Context;
import android.content.res.Resources;

/** The Application's static face under the name most callers use; hands on to {@link SdkApplication}. */
public class ResUtils {
    public static String getString(int resId) {
        return SdkApplication.imprudent(resId);
    }

    /**
     * A call with only an id binds to the one-argument overload, because Java prefers a
     * fixed-arity match to varargs.
     */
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

    public static String getFormatString(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }

    public static String[] getStringArray(int resId) {
        return SdkApplication.getStringArray(resId);
    }

    /**
     * These are the application's Resources, so they follow the application's configuration rather
     * than any screen's theme.
     */
    public static Resources getResources() {
        return SdkApplication.munich().getResources();
    }

    public static Context getContext() {
        return SdkApplication.munich();
    }
}
