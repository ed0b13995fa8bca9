/*
 * Forwards a notice tap to data.PageRouter.openNotice, using the activity passed to the call
 * rather than the stored one.
 */
package counselor;

import android.app.Activity;

/** 快讯通知的点击：打开通知详情（{@link data.PageRouter#openNotice}）。 */
public class NoticeHelper {

    public Activity activity;

    public NoticeHelper(Activity activity) {
        this.activity = activity;
    }

    public void openNotice(Activity activity, medical.JsonItem notice) {
        data.PageRouter.openNotice(activity, notice);
    }
}
