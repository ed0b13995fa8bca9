/*
 * Thin names over CouponApi: connect delegates to turves, and fetchInfo to exchangeCoupon.
 * request(int, callback) sends the type as a decimal string with hulda and the WHOLE reply shape.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 活动与优惠券接口（{@link CouponApi}）在红包弹框所用的名字下：先取令牌，再领券；按类型查询活动配置。 */
public class Api extends CouponApi {

    public Api(Context context) {
        super(context);
    }

    public void connect(about.Listener listener) {
        turves(listener);
    }

    /** 领取红包券 */
    public void fetchInfo(int couponId, data.RequestCallback callback) {
        exchangeCoupon(couponId, callback);
    }

    /** 某类活动的配置：整个回答交给回调 */
    public void request(int type, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + type);
        // This five-argument call resolves to the inherited request overload, not back to this
        // method.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }
}
