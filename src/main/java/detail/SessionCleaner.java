/*
 * Logging out clears the user info, sets both login flags to false, empties both tokens and then
 * resets SessionManager.
 */
package detail;

import android.content.Context;

/** 退出登录：清掉会话令牌与用户信息。 */
public class SessionCleaner {

    public void clear(Context context) {
        data.AppConfig config = data.AppConfig.getInstance();
        config.setUserInfo(null);
        config.loggedIn = config.isLogin = false;
        config.session = config.accountToken = "";
        session.SessionManager.getInstance().reset();
    }
}
