// Stand-in for NetEase Yidun's captcha listener (the captcha SDK, which no registry serves): the
// callbacks the code implements.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    void onClose(Captcha.CloseType closeType);

    void onError(int errorCode, String errorMsg);

    void onValidate(String result, String validate, String msg);
}
