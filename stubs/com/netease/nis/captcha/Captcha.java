// Stand-in for NetEase Yidun's com.netease.nis.captcha.Captcha (the captcha SDK, which no registry
// serves): only the members the code calls. There is no captcha service behind it, so validate()
// reports an error to the listener, as the SDK does when it cannot reach its service.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {

    public enum CloseType {
        USER_CLOSE
    }

    public static final int ERROR_NO_SERVICE = -1;

    private static final Captcha instance = new Captcha();

    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration current = configuration;
        if (current == null || current.listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                current.listener.onError(ERROR_NO_SERVICE, "no captcha service");
            }
        });
    }

    public void destroy() {
        configuration = null;
    }
}
