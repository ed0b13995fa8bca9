/*
 * Passes the context and coupon amount unchanged to JetSelf.startWalletFlowWithAmount.
 */
package data;

import android.content.Context;

/** 优惠券弹框的按钮：去入金页使用（交给路由 {@link JetSelf}） */
public class ClickHandler {

    public static void onCouponClick(Context context, double amount) {
        JetSelf.startWalletFlowWithAmount(context, amount);
    }
}
