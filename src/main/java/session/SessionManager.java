package session;

import android.os.Bundle;

/** 当前登录会话：用户资料（默认账号）；重置时清空资料与会话令牌。 */
public class SessionManager {

    public static final SessionManager instance = new SessionManager();

    public Bundle profile = new Bundle();

    public static SessionManager getInstance() {
        return instance;
    }

    public void reset() {
        profile = new Bundle();
        data.AppConfig config = data.AppConfig.getInstance();
        config.token = config.session = config.accountToken = "";
    }

    public void initDefaultAccount(String account) {
        profile.putString(patient.JetSelf.ventrodorsal("", ""), account);
    }
}
