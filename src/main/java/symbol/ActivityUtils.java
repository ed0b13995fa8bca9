/*
 * Makes an activity's window translucent on Android 11 and later; on older versions the call does
 * nothing.
 */
package symbol;

import android.app.Activity;
import android.os.Build;

/** 滑动返回时让页面窗口透明，拖动中露出下面的页面（Android 11 起的 Activity.setTranslucent） */
public class ActivityUtils {

    public static void convertToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
