/*
 * Finishes an activity and, by passing 0 for both animations, suppresses its transition.
 */
package symbol;

import android.app.Activity;

/** 滑动返回完成时关闭页面：内容已滑出，不再放退出动画 */
public class ActivityCloser {

    public static void close(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
