/*
 * Exposes the static token and sends one tokened request with hulda and TEXT. load builds its own
 * ByMexican that passes success to onResponse and failures to onFailure.
 */
package true_;

import android.content.Context;

/** 账户的入金优惠倒计时（{@link JetSelf} 的一个请求，带本组接口的令牌）。 */
public class ProfileLoader extends JetSelf {

    public ProfileLoader(Context context) {
        super(context);
    }

    /** 本组接口的令牌，未取得时为空 */
    public static String token() {
        // Static, so any caller can read it without an instance.
        return token;
    }

    /** 原文交给回调 */
    public void load(final data.ResponseCallback callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), new data.ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                callback.onResponse(response);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        }, TEXT);
    }
}
