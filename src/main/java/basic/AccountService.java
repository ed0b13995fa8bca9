/*
 * Account operations behind a single callback type. login builds an ocean.LoginHelper with the
 * account and password and adapts its result. Captcha, recovery and linking go through the shared
 * JetSelf api, with results adapted by wrap. Success passes the response object, and failure
 * passes a code string and a message.
 */
package basic;

import android.app.Activity;

import data.ByMexican;
import data.Callback;

/**
 * 账号服务（AuthManager 所用的名字）：登录交给应用的登录请求 {@link ocean.LoginHelper}，
 * 验证码、找回密码与关联账号交给账户接口 {@link JetSelf}。
 */
public class AccountService {

    public final JetSelf api = new JetSelf();

    public void login(Activity activity, String account, String password, final Callback callback) {
        ocean.LoginHelper helper = new ocean.LoginHelper(activity);
        helper.account = account;
        helper.password = password;
        helper.setCallback(new advice.LoginCallback() {
            @Override
            public void onLoginSuccess(Object result) {
                // The login result is passed on unchanged.
                callback.onSuccess(result);
            }

            @Override
            public void onLoginFailed(int errorCode, String message) {
                // The numeric code is turned into a string to fit onError, so 401 becomes "401".
                callback.onError(errorCode + "", message);
            }
        });
        // Login starts only after the account, password and callback are set on the helper.
        helper.login(false);
    }

    /** 图形验证码通过后发短信验证码 */
    public void requestCaptcha(Activity activity, String account, String captcha, Callback callback) {
        // requestCaptcha, requestCaptchaAlt and resend all make this same call.
        api.procuratorship(activity, account, "", captcha, patient.JetSelf.ventrodorsal("", ""), wrap(callback));
    }

    public void requestCaptchaAlt(Activity activity, String account, String captcha, Callback callback) {
        api.procuratorship(activity, account, "", captcha, patient.JetSelf.ventrodorsal("", ""), wrap(callback));
    }

    public void resend(Activity activity, String account, String captcha, Callback callback) {
        api.procuratorship(activity, account, "", captcha, patient.JetSelf.ventrodorsal("", ""), wrap(callback));
    }

    /** 用短信验证码找回 */
    public void recover(Activity activity, String account, String captcha, String vcode, Callback callback) {
        api.shamoy(activity, account, vcode, wrap(callback));
    }

    public void link(Activity activity, String account, String token, String aesAccount, String type, Callback callback) {
        // The argument order changes here: token comes before account when passed to shammy.
        api.shammy(activity, token, account, aesAccount, type, wrap(callback));
    }

    /**
     * ventrodorsal maps to success with the response, and hula maps to failure with its code and
     * message.
     */
    public static ByMexican wrap(final Callback callback) {
        return new ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void hula(String code, String message) {
                callback.onError(code, message);
            }
        };
    }
}
