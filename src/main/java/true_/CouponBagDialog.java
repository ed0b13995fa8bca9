/*
 * Fetches the shared token through setResultListener, after which loadCoupons asks for the coupon
 * list and gets back the raw reply text.
 */
package true_;

import android.content.Context;

/**
 * 优惠券包：先取得本组接口的令牌（{@link JetSelf#turves}），成功后由调用方取优惠券列表。
 */
public class CouponBagDialog extends JetSelf {

    public CouponBagDialog(Context context) {
        super(context);
    }

    /** 取得令牌，结果交给 listener */
    public void setResultListener(about.JetSelf listener) {
        turves(listener);
    }

    /** 优惠券列表：回答原文交给 callback */
    public void loadCoupons(data.RequestCallback callback) {
        // TEXT form still checks the reply's success field first, and only a passing reply reaches
        // onSuccess, as the raw string.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), TEXT);
    }
}
