package palm;

import android.content.Context;

/**
 * The captcha check under the name its callers use: {@link CaptchaHelper}, shown as soon as it is made;
 * the validate ticket goes to the caller's listener.
 */
public class CaptchaDialog extends CaptchaHelper {

    public CaptchaDialog(Context context, String captchaId, final OnCaptchaListener listener) {
        super(context, captchaId, new OnVerifyListener() {
            @Override
            public void onVerified(String validate) {
                listener.onCaptcha(validate);
                listener.onCaptchaSuccess(validate);
            }
        });
        showCaptcha();
    }

    public CaptchaDialog(Context context, String captchaId, final OnVerifiedListener listener) {
        super(context, captchaId, new OnVerifyListener() {
            @Override
            public void onVerified(String validate) {
                listener.onVerified(validate);
            }
        });
        showCaptcha();
    }

    public CaptchaDialog(Context context, String captchaId, final Listener listener) {
        super(context, captchaId, new OnVerifyListener() {
            @Override
            public void onVerified(String validate) {
                listener.onSubmit(validate);
            }
        });
        showCaptcha();
    }

    public void dismiss() {
        destroy();
    }

    public void release() {
        destroy();
    }

    /** Its callers implement one of the two, by the name they know it under. */
    public interface OnCaptchaListener {
        default void onCaptcha(String validate) {
        }

        default void onCaptchaSuccess(String validate) {
        }
    }

    public interface OnVerifiedListener {
        void onVerified(String validate);
    }

    public interface Listener {
        void onSubmit(String validate);
    }
}
