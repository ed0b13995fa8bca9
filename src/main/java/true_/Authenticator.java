/*
 * Fetches one currency's balance through the inherited requestBalance and hands the outcome on
 * unchanged: the result goes to callback.onSuccess, and the error code and message go to
 * callback.onError.
 */
package true_;

import android.content.Context;

/** 账户页的接口请求（{@link AccountApi}）在资产栏所用的名字下：某币种的余额。 */
public class Authenticator extends AccountApi {

    public Authenticator(Context context) {
        super(context);
    }

    /** 某币种的余额，成功时交给回调数据对象 */
    public void requestAuth(Context context, String currency, final data.Callback callback) {
        requestBalance(context, currency, new data.ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
