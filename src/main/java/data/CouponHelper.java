/*
 * Picks the coupon action by AppConfig mode: mode 0 opens the Navigator with code 200, mode 2
 * shows a notice dialog, and any other mode opens with amount 0.0.
 */
package data;

import android.app.Activity;

/** 优惠券弹框的按钮：未开户时去开户，模拟账户时先切换账户，否则去入金页使用 */
public class CouponHelper {

    public static void useCoupon(Activity activity) {
        if (AppConfig.getInstance().getMode() == 0) {
            Navigator.openWithCode(activity, 200, 1);
        } else if (AppConfig.getInstance().getMode() == 2) {
            new sell.NoticeDialog(activity).show(1, patient.JetSelf.ventrodorsal("", ""));
        } else {
            Navigator.openWithFlag(activity, 0.0);
        }
    }
}
