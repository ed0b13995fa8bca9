/*
 * Extends basic.JetSelf with registration and SMS code calls. Each call adapts a RequestCallback
 * or ResultCallback to data.ByMexican through true_.JetSelf.forward.
 */
package basic;

import android.app.Activity;

import data.ByMexican;
import data.RequestCallback;
import data.ResultCallback;

/**
 * 注册与验证码请求（交给 {@link JetSelf}）
 */
public class LoginModel extends JetSelf {

    public void register(Activity activity, String phone, String password, String code, String inviteCode, RequestCallback callback) {
        // Note the order passed to orphrey: code comes before password.
        orphrey(activity, phone, code, password, toRequest(callback));
    }

    public void sendSmsCode(Activity activity, String phone, String validate, RequestCallback callback) {
        // The third argument carries validate, and the two arguments after it are empty strings.
        procuratorship(activity, phone, validate, "", "", toRequest(callback));
    }

    public void sendCode(Activity activity, String phone, String captcha, ResultCallback callback) {
        procuratorship(activity, phone, captcha, "", "", toResult(callback));
    }

    public void verifyCode(Activity activity, String phone, String code, String token, ResultCallback callback) {
        shamoy(activity, phone, code, toResult(callback));
    }

    /**
     * Both adapters call forward; the argument's static type decides which forward overload runs.
     */
    public static ByMexican toRequest(RequestCallback callback) {
        return true_.JetSelf.forward(callback);
    }

    public static ByMexican toResult(ResultCallback callback) {
        return true_.JetSelf.forward(callback);
    }
}
