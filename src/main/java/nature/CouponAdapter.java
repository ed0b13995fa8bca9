/*
 * The coupon list adapter under another name; the constructor passes context, coupons and type
 * straight to PrimaryPan.
 */
package nature;

import android.content.Context;

/** 优惠券列表在“我的优惠券”弹窗所用的名字下；即 {@link PrimaryPan}。 */
public class CouponAdapter extends PrimaryPan {

    public CouponAdapter(Context context, comprehensive.JetSelf coupons, String type) {
        super(context, coupons, type);
    }
}
