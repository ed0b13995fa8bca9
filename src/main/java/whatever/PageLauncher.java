/*
 * A static helper that skips a null activity and otherwise calls Utils.hideKeyboard on it.
 */
package whatever;

import android.app.Activity;

/** 切换页面之前收起软键盘（{@link Utils#hideKeyboard}）。 */
public class PageLauncher {

    public static void launch(Activity activity) {
        if (activity != null) {
            Utils.hideKeyboard(activity);
        }
    }
}
