/*
 * One static call that hands the activity to OverlayDimmer.clearOverlay; it holds no state.
 */
package whatever;

import android.app.Activity;

/**
 * 页面回到前台或离开时，清掉弹框留下的暗色遮罩（{@link marketing.OverlayDimmer}）
 */
public class BaseUtils {

    public static void update(Activity activity) {
        marketing.OverlayDimmer.clearOverlay(activity);
    }
}
