/*
 * LoginModel subclass whose resetPassword sends the account, code and new password to orphrey, the
 * same call that register makes.
 */
package basic;

import android.app.Activity;

import data.RequestCallback;

/**
 * 重置密码的请求（交给 {@link JetSelf}）：账号、验证码与新密码。
 */
public class PasswordPresenter extends LoginModel {

    public void resetPassword(Activity activity, String account, String code, String password, RequestCallback callback) {
        orphrey(activity, account, code, password, toRequest(callback));
    }
}
