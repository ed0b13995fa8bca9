/*
 * Exposes LoginHelper through renamed methods. An advice.JetSelf callback is adapted so that
 * success goes to hulda and failure goes to hula.
 */
package ocean;

import android.app.Activity;

/**
 * 登录（{@link LoginHelper}）在主页所用的名字下：结果交给 {@link advice.JetSelf}
 * （成功 hulda，失败 hula）。
 */
public class JetSelf extends LoginHelper {

    public JetSelf(Activity activity) {
        super(activity);
    }

    /** 设置结果回调，null 为清除 */
    public void imprudent(final advice.JetSelf callback) {
        // A null callback clears the helper's callback rather than being wrapped, so no adapter
        // ever calls a missing target.
        setCallback(callback == null ? null : new advice.LoginCallback() {
            @Override
            public void onLoginSuccess(Object result) {
                callback.hulda(result);
            }

            @Override
            public void onLoginFailed(int errorCode, String message) {
                callback.hula(errorCode, message);
            }
        });
    }

    public void munich() {
        release();
    }

    public void procuratorship() {
        cancel();
    }

    /** 用本机最近的账号和保存的密码登录 */
    public void grenadier(Activity activity) {
        this.activity = activity;
        // With autoLogin set and the password field empty, login loads the saved password for the
        // chosen name from AppConfig. remember is false, so nothing is saved again.
        autoLogin = true;
        login(false);
    }
}
