/*
 * Subclass of LoginApi. checkPhone delegates to checkAccount. checkDevice passes the account and
 * device id to armomancy, with the callback adapted by toRequest.
 */
package basic;

import android.app.Activity;

import data.RequestCallback;

/**
 * 登录前的检查（交给 {@link JetSelf}）：手机号是否已注册，这台设备是否为该账号的新设备（回答交给回调）。
 */
public class CheckPhoneHelper extends LoginApi {

    public void checkPhone(Activity activity, String phone, String type, RequestCallback callback) {
        checkAccount(activity, phone, type, callback);
    }

    public void checkDevice(Activity activity, String account, String deviceId, RequestCallback callback) {
        armomancy(activity, account, deviceId, toRequest(callback));
    }
}
