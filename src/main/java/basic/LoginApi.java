/*
 * LoginModel subclass that offers account lookup and code sending and checking under other names.
 */
package basic;

import android.app.Activity;

import data.RequestCallback;

/**
 * 找回密码的请求（交给 {@link JetSelf}）：查账号、发验证码、校验验证码。
 */
public class LoginApi extends LoginModel {

    public void checkAccount(Activity activity, String phone, String type, RequestCallback callback) {
        elaboration(activity, phone, type, toRequest(callback));
    }

    public void sendVerifyCode(Activity activity, String phone, String captcha, RequestCallback callback) {
        // sendSmsCode adapts the callback itself, so toRequest is not applied here.
        sendSmsCode(activity, phone, captcha, callback);
    }

    /**
     * Overloads LoginModel's five-argument verifyCode: this one takes a RequestCallback and no
     * token, and adapts it with toRequest.
     */
    public void verifyCode(Activity activity, String account, String code, RequestCallback callback) {
        shamoy(activity, account, code, toRequest(callback));
    }
}
