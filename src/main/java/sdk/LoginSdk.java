/*
 * A single shared login entry point that keeps the last attempt's mode, accounts and a small JSON
 * report. login rebuilds the report and then takes one of two paths. On the guest path it posts
 * success at once. Otherwise it fills an ocean.LoginHelper whose callback records the accounts and
 * posts the outcome as a code and message Bundle through gradually.JetSelf.
 */
package sdk;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * 登录入口：账号登录交给应用自己的登录请求 {@link ocean.LoginHelper}，游客登录不经服务端；
 * 结果（结果码，0 为成功）以 Bundle 发到事件总线，LoginManager 在那里收。
 */
public class LoginSdk {

    public static final LoginSdk instance = new LoginSdk();

    /** 0 账号、2 关联账号 */
    public int loginSource = 0;
    public boolean guestMode = false;
    public String defaultAccount = "";
    public String linkedAccount = "";
    public JSONObject report = new JSONObject();

    public static LoginSdk getInstance() {
        return instance;
    }

    public void setLoginSource(int source) {
        loginSource = source;
    }

    public void setGuestMode(boolean guest) {
        guestMode = guest;
    }

    public String getDefaultAccount() {
        return defaultAccount;
    }

    public String getLinkedAccount() {
        return linkedAccount;
    }

    public String getReportData() {
        return report.toString();
    }

    /**
     * @param source     0 账号，2 关联账号
     * @param loginType  0 游客，其余为账号类型
     */
    public void login(final int source, int loginType, final String account, String credential) {
        // A fresh report is built for each attempt, so getReportData returns only the latest
        // account, login type and time.
        report = new JSONObject();
        try {
            report.put(patient.JetSelf.ventrodorsal("", ""), account);
            report.put(patient.JetSelf.ventrodorsal("", ""), loginType);
            report.put(patient.JetSelf.ventrodorsal("", ""), System.currentTimeMillis());
        } catch (Exception e) {
        }
        // A null or empty account also takes the guest path, whatever loginType is. Both stored
        // accounts are cleared and success is posted without any request.
        if (loginType == 0 || account == null || account.isEmpty()) {
            guestMode = true;
            defaultAccount = linkedAccount = "";
            post(0, "");
            return;
        }
        guestMode = false;
        Activity activity = struggle.ActivityStack.getInstance().top();
        ocean.LoginHelper helper = new ocean.LoginHelper(activity);
        // For a linked account (source 2), the value goes in as the user id and the account name
        // is left empty.
        if (source == 2) {
            helper.account = "";
            helper.userId = account;
        } else {
            helper.account = account;
        }
        helper.password = credential;
        helper.autoLogin = true;
        helper.setCallback(new advice.LoginCallback() {
            @Override
            public void onLoginSuccess(Object result) {
                defaultAccount = account;
                linkedAccount = source == 2 ? account : "";
                post(0, "");
            }

            @Override
            public void onLoginFailed(int errorCode, String message) {
                // A failure reported with code 0 is posted as -1, so listeners never read it as
                // success.
                post(errorCode == 0 ? -1 : errorCode, message);
            }
        });
        helper.login(true);
    }

    public final void post(int result, String message) {
        Bundle bundle = new Bundle();
        bundle.putString(patient.JetSelf.ventrodorsal("", ""), message);
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), result);
        gradually.JetSelf.ventrodorsal().post(patient.JetSelf.ventrodorsal("", ""), bundle);
    }
}
