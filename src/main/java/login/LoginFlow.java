/*
 * Adapts the inherited request calls to the callers' callback types. verify passes its callback
 * straight to turves. fetchAccount runs doings and sends the success data to onSuccess, and the
 * code and message to onFail.
 */
package login;

import android.content.Context;

/** 侧边菜单的账户请求（{@link true_.JetSelf}）：取得令牌，取账户信息。 */
public class LoginFlow extends true_.JetSelf {

    public LoginFlow(Context context) {
        super(context);
    }

    public void verify(about.VerifyCallback callback) {
        turves(callback);
    }

    public void fetchAccount(Context context, final data.LoginCallback callback) {
        doings(context, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFail(code, message);
            }
        });
    }
}
