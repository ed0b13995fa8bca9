/*
 * Coupon calls built on the shared token: init fetches or reuses it, and then the detail and
 * exchange calls each send the coupon id through couponParams and pass the whole reply on.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 优惠券接口（{@link JetSelf} 的一组请求）：先取令牌，再查券详情、兑换交易券。 */
public class CouponApi extends JetSelf {

    public CouponApi(Context context) {
        super(context);
    }

    public void init(about.InitListener listener) {
        // A cached token makes the listener succeed immediately, and otherwise a token request is
        // made.
        turves(listener);
    }

    /** 券详情：整个回答交给回调 */
    public void getCouponDetail(int couponId, data.RequestCallback callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), couponParams(couponId), forward(callback), WHOLE);
    }

    /** 兑换交易券 */
    public void exchangeCoupon(int couponId, data.RequestCallback callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), couponParams(couponId), forward(callback), WHOLE);
    }

    /**
     * Returns a new map on each call, holding the token parameters plus the coupon id as decimal
     * text, so the two requests never share state.
     */
    public final HashMap<String, String> couponParams(int couponId) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + couponId);
        return params;
    }
}
