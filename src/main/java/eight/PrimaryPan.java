package eight;

import android.app.Activity;

/** The red-packet popup ({@link CouponDialog}) under its machine-given name. */
public class PrimaryPan extends CouponDialog {

    public PrimaryPan(Activity activity) {
        super(activity);
    }

    /** 打开活动类型所指的页面 */
    public static void hulda(Activity activity, String activityType, String url, boolean finish) {
        handle(activity, activityType, url, finish);
    }
}
