/*
 * Wraps a LoginHelper. start copies this object's account, password, user fields and autoLogin
 * into the helper and calls login. The helper's single callback fans each result out to up to
 * three listeners. pending and running are set and cleared together, and a result arriving while
 * both are false is ignored, on top of the helper's own requesting check. cancel clears both flags
 * and the helper's, and release also drops the listeners and the helper's activity.
 */
package ocean;

import android.app.Activity;

/**
 * 登录（{@link LoginHelper}）在部分调用方所用的名字下：字段在 {@link #start(boolean)} 时交给它，
 * 结果交给所设的监听（{@link advice.LoginListener}、{@link advice.RequestCallback}
 * 或 {@link #start(Activity, advice.LoginCallback)} 给的回调）。
 */
public class LoginTask {

    public LoginHelper helper;

    public String account;
    public String password;
    public String userId = "";
    public String userName = "";

    /** 登录进行中（两个名字，调用方各用其一）；两者都清掉后到达的结果不再交出 */
    public boolean pending = false;
    public boolean running = false;
    /** 成功后保存账号和密码 */
    public boolean saveLogin = false;
    public boolean autoLogin = false;

    public advice.LoginListener listener;
    public advice.RequestCallback callback;
    public advice.LoginCallback loginCallback;

    public LoginTask(Activity activity) {
        helper = new LoginHelper(activity);
        // Start from the helper's defaults, which are the last account and an empty password. They
        // are copied back into the helper on every start.
        account = helper.account;
        password = helper.password;
        helper.setCallback(new advice.LoginCallback() {
            @Override
            public void onLoginSuccess(Object result) {
                // Both names are checked because a caller may clear either field directly. The
                // result is dropped only when both are false.
                if (!pending && !running) {
                    return;
                }
                pending = running = false;
                // The targets are notified in a fixed order, each only if set: listener, then
                // callback, then loginCallback. Failures follow the same order.
                if (listener != null) {
                    listener.onSuccess(result);
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
                if (loginCallback != null) {
                    loginCallback.onLoginSuccess(result);
                }
            }

            @Override
            public void onLoginFailed(int errorCode, String message) {
                if (!pending && !running) {
                    return;
                }
                pending = running = false;
                if (listener != null) {
                    listener.onFailure(errorCode, message);
                }
                if (callback != null) {
                    callback.onError(errorCode, message);
                }
                if (loginCallback != null) {
                    loginCallback.onLoginFailed(errorCode, message);
                }
            }
        });
    }

    public void setListener(advice.LoginListener listener) {
        this.listener = listener;
    }

    public void setCallback(advice.RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * 登录
     *
     * @param save 成功后是否保存账号和密码
     */
    public void start(boolean save) {
        pending = running = true;
        helper.account = account;
        helper.password = password;
        helper.userId = userId;
        helper.userName = userName;
        helper.autoLogin = autoLogin;
        // Saving is on if either the argument or the saveLogin field is true. For example,
        // start(false) with saveLogin set still saves.
        helper.login(save || saveLogin);
    }

    /** 用本机最近的账号和保存的密码重新登录，结果交给回调 */
    public void start(Activity activity, advice.LoginCallback callback) {
        helper.activity = activity;
        loginCallback = callback;
        // autoLogin stays on for later start calls too, since this class never resets it.
        autoLogin = true;
        start(false);
    }

    public void cancel() {
        pending = running = false;
        helper.cancel();
    }

    public void release() {
        listener = null;
        callback = null;
        loginCallback = null;
        helper.release();
    }
}
