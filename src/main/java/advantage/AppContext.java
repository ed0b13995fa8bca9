/*
 * Static shortcuts that let code with no Context at hand read the application's strings and
 * context. Each method passes straight to SdkApplication: plain strings go to imprudent, formatted
 * ones to helix, and the context comes from munich.
 */
package advantage;

import android.content.Context;

/** The Application's static face under the name some callers use; hands on to {@link SdkApplication}. */
public class AppContext {
    public static SdkApplication getInstance() {
        return SdkApplication.getInstance();
    }

    public static String getString(int resId) {
        return SdkApplication.imprudent(resId);
    }

    /**
     * A call with only an id binds to the one-argument overload above, because Java picks a
     * fixed-arity match before a varargs one.
     */
    public static String getString(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }

    public static Context getContext() {
        return SdkApplication.munich();
    }

    public static Context get() {
        return SdkApplication.munich();
    }

    public static Context context() {
        return SdkApplication.munich();
    }

    public static String text(int resId) {
        return SdkApplication.imprudent(resId);
    }

    public static String format(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }

    public static String formatText(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }
}
