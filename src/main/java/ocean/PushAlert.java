/*
 * Plays the alert on the given page through sake.BaseActivity.playAlert. Pages of any other type
 * get no alert.
 */
package ocean;

import android.app.Activity;

/** 推送到达时的提醒：在当前页面（{@link sake.BaseActivity#playAlert}）按设置播放提示音并振动。 */
public class PushAlert {

    public final Activity activity;

    public PushAlert(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (activity instanceof sake.BaseActivity) {
            ((sake.BaseActivity) activity).playAlert(activity);
        }
    }
}
