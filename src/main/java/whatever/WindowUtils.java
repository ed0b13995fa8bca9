/*
 * Static; the window must be non-null, and all four paddings are zeroed in one call.
 */
package whatever;

import android.view.Window;

/** 弹出式页面的窗口：去掉窗口四周的留白，好让页面贴满宽度、贴住底部 */
public class WindowUtils {

    public static void setup(Window window) {
        window.getDecorView().setPadding(0, 0, 0, 0);
    }
}
