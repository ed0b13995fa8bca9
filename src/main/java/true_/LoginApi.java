/*
 * Wraps one two-step call on JetSelf. requestImToken first runs turves, and only when that
 * succeeds does it send a tokened request whose full answer (WHOLE) goes to the callback.
 */
package true_;

import android.app.Activity;
import android.content.Context;

import data.RequestCallback;

/** 聊天室的接口请求（{@link JetSelf}）：取得令牌后取聊天服务的令牌。 */
public class LoginApi extends JetSelf {

    public LoginApi(Context context) {
        super(context);
    }

    /** 已取得的用户令牌，未取得时为空 */
    public static String getUserToken() {
        // Reads the static token field, which every instance shares.
        return token;
    }

    /** 聊天服务的令牌，成功时交给回调整个回答 */
    public void requestImToken(final Activity activity, final RequestCallback callback) {
        turves(new about.JetSelf() {
            @Override
            public void hula(int code) {
                request(activity, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), WHOLE);
            }

            @Override
            public void ventrodorsal(int code, String msg) {
                // A failure in turves reaches the callback with its integer code turned into a
                // string, so 401 becomes "401". The second request is not sent in this branch.
                callback.onFailure("" + code, msg);
            }
        });
    }
}
