/*
 * Builds a login request from the account, phone or user id plus a password, and sends it through
 * ClassicJacket. On success it writes the session into the AppConfig singleton and then notifies
 * the callback. login sets requesting, and both succeeded and failed check and clear it, so each
 * request is answered at most once and nothing is handed over after cancel or release. Callers set
 * the public fields before calling login. goBack cancels any pending request and decides whether
 * to relaunch the app's entry screen before finishing the page.
 */
package ocean;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

import org.json.JSONObject;

import data.AppConfig;
import data.ByMexican;
import data.ClassicJacket;

/**
 * 登录：用账号（或手机号、用户号）和密码向登录接口（{@link ClassicJacket}）请求会话，
 * 成功后把账号、用户号、会话令牌存入 {@link AppConfig}（写回本地配置，即为已登录），
 * 再把结果交给回调。取消后到达的结果不再交出。
 */
public class LoginHelper {

    public Activity activity;

    public String account = "";
    public String phone = "";
    public String userId = "";
    public String userName = "";
    public String password = "";

    /** 用本机保存的密码登录（未给密码时） */
    public boolean autoLogin = false;
    /** 注册后直接登录 */
    public boolean fromRegister = false;
    /** 请求已发出、结果未到；取消后为 false，到达的结果丢弃 */
    public boolean requesting = false;
    /** 页面在等结果 */
    public boolean awaitingResult = false;
    public advice.LoginCallback callback;

    /** 账号默认为本机最近登录的 */
    public LoginHelper(Activity activity) {
        this.activity = activity;
        // The constructor preloads the last account, which is why loginByPhone clears account so
        // that the phone number is picked in login.
        account = AppConfig.getInstance().getLastAccount();
    }

    public void setCallback(advice.LoginCallback callback) {
        this.callback = callback;
    }

    /** 用账号登录，按“记住密码”决定是否保存 */
    public void loginByAccount() {
        phone = "";
        login(AppConfig.getInstance().isRememberPassword());
    }

    /** 用手机号登录（登录方式已由页面设好） */
    public void loginByPhone(boolean remember) {
        account = "";
        login(remember);
    }

    /**
     * 发出登录请求
     *
     * @param remember 成功后是否保存账号和密码
     */
    public void login(final boolean remember) {
        // Picks the first non-empty identifier in the order account, phone, userId. For example,
        // an empty account with a phone set sends the phone.
        final String name = !account.isEmpty() ? account : !phone.isEmpty() ? phone : userId;
        // The password is loaded from AppConfig for that name only when autoLogin is set and no
        // password was given.
        if (autoLogin && password.isEmpty()) {
            password = AppConfig.getInstance().getPassword(name);
        }
        // name and pwd are captured as finals, so the response handlers save the values that were
        // actually sent even if the fields change while the request is in flight.
        final String pwd = password;
        // Set before sending so that succeeded or failed will accept the response. cancel clears
        // it.
        requesting = true;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(phone.isEmpty() ? patient.JetSelf.ventrodorsal("", "") : patient.JetSelf.ventrodorsal("", ""), name);
        params.put(patient.JetSelf.ventrodorsal("", ""), pwd);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + AppConfig.getInstance().getLoginType());
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + AppConfig.getInstance().getLoginMode());
        new ClassicJacket(patient.JetSelf.ventrodorsal("", "")).nous(activity, patient.JetSelf.ventrodorsal("", ""), params, new ByMexican() {
            // Transport errors arrive here with a string code, which true_.JetSelf.toCode converts
            // to an int. A response body arrives in ventrodorsal below.
            @Override
            public void hula(String code, String message) {
                failed(true_.JetSelf.toCode(code), message);
            }

            @Override
            public void ventrodorsal(Object data) {
                try {
                    JSONObject object = new JSONObject(data.toString());
                    // When the status field matches the expected value, the nested info object is
                    // used if present, otherwise the whole body is used. Any other status becomes
                    // a failure carrying the body's own code and message.
                    if (object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                        JSONObject info = object.optJSONObject(patient.JetSelf.ventrodorsal("", ""));
                        succeeded(name, pwd, remember, info != null ? info : object);
                    } else {
                        failed(true_.JetSelf.toCode(object.optString(patient.JetSelf.ventrodorsal("", ""))),
                                object.optString(patient.JetSelf.ventrodorsal("", "")));
                    }
                } catch (Exception e) {
                    // Any exception is reported as code -1. Because succeeded clears requesting
                    // first, an exception thrown inside it, including one from the callback, makes
                    // this failed call return without notifying anyone.
                    failed(-1, e.getMessage());
                }
            }
        });
    }

    /** 保存会话：账号、用户号、令牌；换了账户，其他接口组的令牌作废 */
    public final void succeeded(String name, String pwd, boolean remember, JSONObject info) {
        // Drops the result when the request was cancelled or has already been answered.
        if (!requesting) {
            return;
        }
        requesting = false;
        AppConfig config = AppConfig.getInstance();
        config.account = name;
        // The user id falls back to this helper's userId field when the key is missing. The same
        // value fills both userId and accountId.
        config.userId = config.accountId = info.optString(patient.JetSelf.ventrodorsal("", ""), userId);
        config.userName = info.optString(patient.JetSelf.ventrodorsal("", ""), userName);
        // The token has no fallback, so a missing key stores an empty string in token, session and
        // accountToken alike.
        config.token = config.session = config.accountToken = info.optString(patient.JetSelf.ventrodorsal("", ""));
        config.fromRegister = fromRegister;
        config.loggedIn = config.isLogin = true;
        config.setCurrentAccount(name);
        // Credentials are saved only when remember is true. loginByAccount takes that value from
        // the remember-password setting.
        if (remember) {
            config.saveLogin(name, pwd);
        }
        // refresh runs after every field is set and before the callback, so the callback sees the
        // updated config.
        config.refresh();
        true_.JetSelf.inebriate();
        if (callback != null) {
            callback.onLoginSuccess(info);
        }
    }

    public final void failed(int code, String message) {
        if (!requesting) {
            return;
        }
        requesting = false;
        // A failure only marks the config as not logged in. Token, session and account fields are
        // left as they were.
        AppConfig.getInstance().loggedIn = false;
        if (callback != null) {
            callback.onLoginFailed(code, message);
        }
    }

    /**
     * 离开登录页：被挤下线后进入的（8）先回到游客状态，再回到主页；其余按配置，
     * 登录页下面没有页面时回到主页（由应用的入口进入）
     */
    public void goBack(Activity activity, int entryMode) {
        cancel();
        AppConfig config = AppConfig.getInstance();
        // Entry mode 8 resets the login type to 0, marks the config logged out and clears token,
        // session and userId before refreshing.
        if (entryMode == 8) {
            config.setLoginType(0);
            config.loggedIn = config.isLogin = false;
            config.token = config.session = config.userId = "";
            config.refresh();
        }
        // The entry screen is relaunched only when this page is the task root, so leaving a page
        // that sits above others just finishes it. For mode 8 this happens whatever shouldOpenMain
        // returns.
        if ((entryMode == 8 || config.shouldOpenMain()) && activity.isTaskRoot()) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            // getLaunchIntentForPackage may return null, in which case the page is only finished.
            if (intent != null) {
                activity.startActivity(intent);
            }
        }
        activity.finish();
    }

    /** 取消：之后到达的结果不再交出 */
    public void cancel() {
        // Clearing requesting is what makes succeeded and failed ignore a later response. The
        // request already sent is not touched.
        requesting = false;
        awaitingResult = false;
    }

    public void release() {
        cancel();
        callback = null;
        // After release, activity is null. grenadier in ocean.JetSelf and
        // LoginTask.start(Activity, callback) set it again before logging in.
        activity = null;
    }
}
