/*
 * Runs a human-verification challenge through the com.netease.nis.captcha SDK and hands the
 * resulting ticket to an OnVerifyListener. The constructor stores the callback, keeps the default
 * captchaId unless a non-empty one is given, then calls initCaptcha, which builds the listener and
 * configuration and ends by calling showCaptcha, so creating the helper starts the challenge at
 * once. A close of one matching type, an SDK error, or a result with no ticket each build an
 * involved.JetSelf into fallbackCaptcha and call munich() on it. destroy releases fallbackCaptcha,
 * the callback, the configuration and the captcha instance.
 */
package palm;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

/**
 * 人机验证帮助类
 * 负责集成网易易盾SDK，处理人机验证流程
 * 支持普通验证和降级验证（当SDK验证失败时使用）
 */
public class CaptchaHelper {
    
    public Captcha captcha; // 网易易盾验证码实例
    public CaptchaConfiguration captchaConfiguration; // 验证码配置
    public involved.JetSelf fallbackCaptcha; // 降级验证工具

    public OnVerifyListener callback; // 验证回调接口
    public String captchaId = patient.JetSelf.ventrodorsal
            ("",""); // 验证码ID

    /**
     * 验证回调接口
     * 用于接收验证结果
     */
    public interface OnVerifyListener {
        /**
         * 验证通过回调
         * @param validate 验证码票据
         */
        void onVerified(String validate);
    }

    /** 验证回调在找回密码、邮箱验证页所用的名字下 */
    public interface Callback extends OnVerifyListener {
        /**
         * Implementations supply only this method; the default onVerified below forwards each
         * ticket here, so a Callback can be passed wherever an OnVerifyListener is expected.
         */
        void onCaptcha(String validate);

        @Override
        default void onVerified(String validate) {
            onCaptcha(validate);
        }
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param captchaId 验证码ID
     * @param callback 验证回调
     */
    public CaptchaHelper(Context context, String captchaId, OnVerifyListener callback) {
        this.callback = callback;
        // TextUtils.isEmpty is true for both null and "", so either keeps the field's initial
        // value.
        if (!TextUtils.isEmpty(captchaId)) {
            this.captchaId = captchaId; // 使用自定义验证码ID
        }

        production.AppLog.debug(patient.JetSelf.ventrodorsal
                ("","") + this.captchaId);
        initCaptcha(context, "", false); // 初始化验证码
    }

    /**
     * 初始化验证码
     * 配置验证码参数并设置回调监听器
     * @param context 上下文
     * @param loadingText 加载文本
     * @param hideCloseButton 是否隐藏关闭按钮
     */
    public final void initCaptcha(Context context, String loadingText, boolean hideCloseButton) {
        CaptchaListener captchaListener = new CaptchaListener() {
            @Override
            public void onReady() {
                // 验证码准备就绪
            }

            @Override
            public void onClose(Captcha.CloseType closeType) {
                production.AppLog.error(patient.JetSelf.ventrodorsal
                        ("",""), patient.JetSelf.ventrodorsal
                        ("","") + closeType.name());
                // The listener captures initCaptcha's context; with a null context a close is only
                // logged.
                if (context!=null){
                    // Only a close whose type name equals this value starts the fallback; every
                    // other close type is just logged.
                    if (closeType.name().equals(patient.JetSelf.ventrodorsal
                            ("",""))){
                        fallbackCaptcha = new involved.JetSelf(context.getApplicationContext(), patient.JetSelf.ventrodorsal
                                ("",""));
                        fallbackCaptcha.munich();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (context!=null){
                    production.AppLog.error(patient.JetSelf.ventrodorsal
                            ("",""), patient.JetSelf.ventrodorsal
                            ("","")+ errorCode + patient.JetSelf.ventrodorsal
                            ("","") + errorMsg);

                    // Unlike the other two fallback paths, the text passed here carries the SDK
                    // error code and message.
                    fallbackCaptcha = new involved.JetSelf(context.getApplicationContext(), patient.JetSelf.ventrodorsal
                            ("","")+ errorCode + patient.JetSelf.ventrodorsal
                            ("","") + errorMsg);
                    fallbackCaptcha.munich();

                }

            }

            @Override
            public void onValidate(String result, String validate, String msg) {
                // A non-empty validate ticket counts as success whatever result and msg hold; if
                // destroy has already nulled the callback, the ticket is dropped.
                if (!TextUtils.isEmpty(validate)) {
                    // 验证成功，调用回调
                    if (callback!=null){
                        callback.onVerified(validate);
                    }
               }else {
                    // 未拿到验证票据，触发降级验证
                    if (context!=null){
                        fallbackCaptcha = new involved.JetSelf(context.getApplicationContext(), patient.JetSelf.ventrodorsal
                                ("",""));
                        fallbackCaptcha.munich();
                    }


                }
            }
        };

        // 构建验证码配置
        captchaConfiguration = new CaptchaConfiguration
                .Builder()
                .captchaId(captchaId)
                .listener(captchaListener)
                .debug(true) // 开启调试模式
                .touchOutsideDisappear(false) // 点击外部不消失
                .failedMaxRetryCount(3) // 最大重试次数
                .hideCloseButton(hideCloseButton)
                .loadingText(loadingText)
                .build(context);

        // captchaConfiguration is assigned just above, which showCaptcha reads, so this call has
        // to stay after the builder.
        showCaptcha(); // 显示验证码
    }

    /**
     * 显示验证码
     * 初始化验证码实例并触发验证流程
     */
    public final void showCaptcha() {
        // Needs captchaConfiguration set, so call showCaptcha only after initCaptcha and before
        // destroy; each call runs init and validate again.
        captcha = Captcha.getInstance().init(captchaConfiguration);
        captcha.validate();
    }

    /**
     * 销毁资源
     * 释放所有实例和回调引用
     */
    public void destroy(){
        // The fallback is released with ventrodorsal() before its reference is cleared.
        if (fallbackCaptcha!=null){
            fallbackCaptcha.ventrodorsal();
            fallbackCaptcha=null;
        }
        if (callback!=null){
            callback=null;
        }
        if (captchaConfiguration!=null){
            captchaConfiguration=null;
        }
        if (captcha!=null){
            // The SDK instance is torn down before the reference is dropped; afterwards
            // showCaptcha needs initCaptcha again, since the configuration is also cleared.
            captcha.destroy();
            captcha=null;
        }
    }
}
