// Stand-in for NetEase Yidun's captcha configuration and its builder (the captcha SDK, which no
// registry serves): only the members the code calls; it keeps what it is given.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {

    public final Context context;
    public final String captchaId;
    public final CaptchaListener listener;
    public final boolean debug;
    public final boolean touchOutsideDisappear;
    public final int failedMaxRetryCount;
    public final boolean hideCloseButton;
    public final String loadingText;

    CaptchaConfiguration(Context context, Builder builder) {
        this.context = context;
        this.captchaId = builder.captchaId;
        this.listener = builder.listener;
        this.debug = builder.debug;
        this.touchOutsideDisappear = builder.touchOutsideDisappear;
        this.failedMaxRetryCount = builder.failedMaxRetryCount;
        this.hideCloseButton = builder.hideCloseButton;
        this.loadingText = builder.loadingText;
    }

    public static class Builder {
        private String captchaId;
        private CaptchaListener listener;
        private boolean debug;
        private boolean touchOutsideDisappear = true;
        private int failedMaxRetryCount;
        private boolean hideCloseButton;
        private String loadingText;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder touchOutsideDisappear(boolean touchOutsideDisappear) {
            this.touchOutsideDisappear = touchOutsideDisappear;
            return this;
        }

        public Builder failedMaxRetryCount(int failedMaxRetryCount) {
            this.failedMaxRetryCount = failedMaxRetryCount;
            return this;
        }

        public Builder hideCloseButton(boolean hideCloseButton) {
            this.hideCloseButton = hideCloseButton;
            return this;
        }

        public Builder loadingText(String loadingText) {
            this.loadingText = loadingText;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(context, this);
        }
    }
}
