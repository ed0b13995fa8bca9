/*
 * Entry point for account login that forwards each request to an account or access service and
 * relays the outcome to the caller's Callback or Listener, skipping a null one. The two login
 * methods instead build a LoginTask, record progress in the shared LoginState singleton, and on
 * completion release the task and finish the activity. verifyThenLogin runs an access check first
 * and can fall back to the direct login. The services exist only after initServices, which
 * getInstance calls, so callers go through getInstance rather than the static field.
 */
package data;

import android.app.Activity;
import android.content.Context;

import advantage.SdkApplication;
import advice.LoginListener;
import approximately.AccessService;
import basic.AccountService;
import detail.SessionCleaner;
import hyh.ph.bn.R;
import ocean.LoginTask;
import palm.CaptchaDialog;
import patient.StringCodec;
import production.LogUtil;
import spread.TaskManager;
import true_.RegisterState;

import org.json.JSONObject;

/**
 * 登录sdk的入口类
 */
public class AuthManager {

    /**
     * Log tag for the debug line that login writes.
     */
    public static final String TAG = StringCodec.decode("", "");

    /**
     * Created eagerly, but its services stay null until getInstance calls initServices.
     */
    public static AuthManager instance = new AuthManager();

    /**
     * 出错信息
     */
    public Presenter presenter;

    /**
     * Serves login, captcha, resend, recovery and linking calls; replaced on every getInstance
     * call.
     */
    public AccountService basicService;

    /**
     * Performs the access check used by verifyThenLogin.
     */
    public AccessService approxService;

    /**
     * Holds the most recent captcha dialog; each captcha request replaces it.
     */
    public CaptchaDialog palmService;

    /**
     * Recreates the instance only if the field was set to null, but replaces both services with
     * fresh objects on every call.
     */
    public static AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        instance.initServices();
        return instance;
    }

    /**
     * Delegates clearing of stored session data to SessionCleaner with the given context.
     */
    public void reset(Context context) {
        new SessionCleaner().clear(context);
    }

    /**
     * 直接登录服务器，跳过解锁码校验
     *
     * @param context  上下文
     * @param account  账户
     * @param password 密码
     * @param listener 回调
     */
    public void doLogin(final Activity context, String account, String password, final Listener listener) {
        // When login is turned off in SdkConfig, the listener gets onFailure without any service
        // call.
        if (!SdkConfig.getInstance().isLoginEnabled()) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        // Maps the service Callback onto Listener: success drops the result object, errors pass
        // code and message through unchanged.
        basicService.login(context, account, password, new Callback() {

            @Override
            public void onError(String code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * Marks LoginState as logging in with this account remembered, then runs a LoginTask; on
     * success the task is detached and released, the state is flagged logged in and not guest, a
     * page is shown with code 17, and the activity finishes before the callback runs.
     */
    public void login(final Activity activity, String account, String password, final Callback callback) {
        LoginState.getInstance().saveAccount(account);
        LogUtil.debug(TAG, StringCodec.decode("", "") + account);
        LoginState.getInstance().loggingIn = true;
        LoginState.getInstance().sdkLogin = false;
        LoginState.getInstance().lastAccount = account;
        LoginState.getInstance().rememberEntry = true;
        final LoginTask session = new LoginTask(activity);
        session.userName = "";
        session.account = account;
        session.password = password;
        // Status 1 holds while the task runs; the failure path sets it back to 0.
        LoginState.getInstance().setStatus(1);
        session.pending = true;
        session.saveLogin = true;
        session.setListener(new LoginListener() {

            @Override
            public void onSuccess(Object data) {
                if (session != null) {
                    session.setListener(null);
                    session.release();
                }
                session.pending = false;
                LoginState.getInstance().loggedIn = true;
                LoginState.getInstance().guest = false;
                Navigator.showPage(activity, StringCodec.decode("", ""), 17);
                activity.finish();
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                String err = error;
                // Resets the retry count, status and logging-in flag so a new attempt starts from
                // scratch, then turns the numeric code into a configured message.
                LoginState.getInstance().retryCount = 0;
                LoginState.getInstance().setStatus(0);
                LoginState.getInstance().loggingIn = false;
                // 1100~1199 的错误码使用同一条提示并附上错误码
                if (code >= 1100 && code < 1200) {
                    // For example, code 1150 yields the shared message with 1150 placed between
                    // two decoded fragments, while 2001 is looked up under the key "2001" in the
                    // error message JSON; a missing key yields optString's default.
                    err = SdkConfig.getInstance().getErrorMessages().optString(StringCodec.decode("", ""))
                            + StringCodec.decode("", "") + code + StringCodec.decode("", "");
                } else {
                    err = SdkConfig.getInstance().getErrorMessages().optString(code + "");
                }
                if (callback != null) {
                    // The callback receives the code as text together with the resolved message,
                    // not the error string from the task.
                    callback.onError(code + "", err);
                }
                LogUtil.error(StringCodec.decode("", "") + err);
            }
        });
        // TaskManager is prepared just before the task starts; both login methods keep this order.
        TaskManager.getInstance().prepare();
        session.start(true);
    }

    /**
     * 显示错误信息
     *
     * @param activity 上下文
     * @param msg      信息
     */
    public void showDialog(Activity activity, String msg) {
        if (presenter != null) {
            presenter.show(activity, msg);
        }
    }

    /**
     * 登录，成功后设置结果码并关闭页面
     *
     * @param context  上下文
     * @param account  账户
     * @param password 密码
     * @param newUser  是否新用户
     * @param callback 结果回调
     */
    public void loginForResult(final Activity context, String account, final String password, final boolean newUser, final Callback callback) {
        // Sets status 1, the remember flag and a decoded flag in LoginState before the task is
        // built; here userName and account both take the account value.
        LoginState.getInstance().setStatus(1);
        LoginState.getInstance().rememberEntry = true;
        LoginState.getInstance().putFlag(StringCodec.decode("", ""), true);
        final LoginTask session = new LoginTask(context);
        session.userName = account;
        session.account = account;
        session.password = password;
        session.pending = true;
        session.saveLogin = true;
        session.setListener(new LoginListener() {

            @Override
            public void onSuccess(Object data) {
                if (session != null) {
                    session.setListener(null);
                    session.release();
                }
                // Page opening depends on SdkConfig; newUser also sets RegisterState.newUser and
                // picks code 208 instead of 206.
                if (SdkConfig.getInstance().isPageEnabled()) {
                    if (newUser) {
                        RegisterState.newUser = true;
                        Navigator.openPage(context, StringCodec.decode("", ""), 208);
                    } else {
                        Navigator.openPage(context, StringCodec.decode("", ""), 206);
                    }
                }
                // Result code 120 is set on every success, whether or not a page was opened,
                // before the activity finishes and the callback runs.
                context.setResult(120);
                context.finish();
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // This failure path also releases the task and finishes the activity, and passes
                // the task's error text through as given.
                if (session != null) {
                    session.setListener(null);
                    session.release();
                }
                LoginState.getInstance().retryCount = 0;
                LoginState.getInstance().setStatus(0);
                context.finish();
                if (callback != null) {
                    callback.onError(code + "", error);
                }
            }
        });
        TaskManager.getInstance().prepare();
        // The four pending flags in LoginState are cleared after TaskManager is prepared and right
        // before the task starts.
        LoginState.getInstance().bindPending = false;
        LoginState.getInstance().verifyPending = false;
        LoginState.getInstance().resetPending = false;
        LoginState.getInstance().captchaPending = false;
        session.start(true);
    }

    /**
     * 再次发送验证码
     *
     * @param context  上下文
     * @param account  账户
     * @param captcha  验证码
     * @param callback 结果回调
     */
    public void resend(Activity context, String account, String captcha, final Callback callback) {
        // Passes account and captcha to the account service and relays both outcomes unchanged.
        basicService.resend(context, account, captcha, new Callback() {

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                if (callback != null) {
                    callback.onSuccess(obj);
                }
            }
        });
    }

    /**
     * 找回密码
     *
     * @param context  上下文
     * @param account  账户
     * @param vcode    验证码的值
     * @param captcha  验证码
     * @param callback 返回结果
     */
    public void recover(final Activity context, String account,
                        String vcode, String captcha, final Callback callback) {
        // The service takes captcha before vcode, the reverse of this method's parameter order.
        basicService.recover(context, account, captcha, vcode, new Callback() {

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                if (callback != null) {
                    callback.onSuccess(obj);
                }
            }
        });
    }

    /**
     * 请求图形验证码
     *
     * @param context  上下文
     * @param callback 返回结果
     */
    public void requestCaptcha(final Activity context, final String account, final Callback callback) {
        // Only builds the dialog and keeps it in palmService; the service request runs once the
        // dialog reports a captcha through onCaptcha.
        palmService = new CaptchaDialog(context, SdkApplication.stringOf(R.string.captcha_key), new CaptchaDialog.OnCaptchaListener() {

            @Override
            public void onCaptcha(String captcha) {
                basicService.requestCaptcha(context, account, captcha, new Callback() {

                    @Override
                    public void onError(String code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        if (callback != null) {
                            callback.onSuccess(obj);
                        }
                    }
                });
            }
        });
    }

    /**
     * 请求图形验证码,替补方式
     *
     * @param context  上下文
     * @param callback 返回结果
     */
    public void requestCaptchaAlt(final Activity context, final String account, final Callback callback) {
        // Same flow as requestCaptcha, but the captcha goes to the service's alternate request.
        palmService = new CaptchaDialog(context, SdkApplication.stringOf(R.string.captcha_key), new CaptchaDialog.OnCaptchaListener() {

            @Override
            public void onCaptcha(String captcha) {
                basicService.requestCaptchaAlt(context, account, captcha, new Callback() {

                    @Override
                    public void onError(String code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        if (callback != null) {
                            callback.onSuccess(obj);
                        }
                    }
                });
            }
        });
    }

    public void verifyThenLogin(final Activity context,
                                final String account,
                                final String password,
                                final boolean fallback,
                                final Listener listener) {
        // With the access check turned off in SdkConfig this is just doLogin.
        if (!SdkConfig.getInstance().isAccessCheckEnabled()) {
            this.doLogin(context, account, password, listener);
            return;
        }
        // A successful check whose JSON has the decoded flag set counts as success without logging
        // in; otherwise, or on a check error, fallback true tries doLogin and false reports
        // onFailure.
        this.approxService.check(context, account, new Callback() {

            @Override
            public void onSuccess(Object obj) {
                // The result is cast to JSONObject; a null result is treated like a failed check.
                JSONObject data = (JSONObject) obj;
                if (data != null && data.optBoolean(StringCodec.decode("", ""))) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    if (fallback) {
                        AuthManager.this.doLogin(context, account, password, listener);
                    } else {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (fallback) {
                    AuthManager.this.doLogin(context, account, password, listener);
                } else {
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            }
        });
    }

    /**
     * 初始化服务
     */
    public final void initServices() {
        // Creates new service objects each time, discarding any earlier ones.
        basicService = new AccountService();
        approxService = new AccessService();
    }

    /**
     * 设置错误展示者
     *
     * @param presenter 展示者
     */
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passes account, token and aesAccout to the link call with an empty string as the fifth
     * argument, and relays both outcomes unchanged.
     */
    public void linkAccount(Activity context, String account, String token, String aesAccout, final Callback callback) {
        basicService.link(context, account, token, aesAccout, "", new Callback() {
            @Override
            public void onSuccess(Object data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }

    /**
     * 错误展示者
     */
    public interface Presenter {
        /**
         * 展示信息
         *
         * @param msg 信息
         */
        void show(Activity context, String msg);
    }

    /**
     * 回调监听器
     */
    public interface Listener {

        /**
         * 执行成功
         */
        public void onSuccess();

        /**
         * 执行失败
         */
        public void onFailure();

        /**
         * 发生错误，有错误码
         *
         * @param code 错误码
         * @param msg  错误信息
         */
        public void onError(String code, String msg);
    }
}
