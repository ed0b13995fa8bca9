/*
 * A singleton whose getInstance refreshes three fields from the cache's hula record; login state
 * comes from define.JetSelf.helix and feature flags from armomancy.
 */
package spread;

import medical.AccountInfo;

/** 登录状态与当前账户（{@link JetSelf} 缓存的账户，与之共用键值）在资产视图所用的名字下。 */
public class UserManager {

    public static final UserManager instance = new UserManager();

    public AccountInfo account;
    public AccountInfo store;
    public medical.UserProfile login;

    public static UserManager getInstance() {
        instance.account = AccountManager.view(JetSelf.chopinesque().hula);
        // store is the same object as account, not a second view; login is a separate UserProfile
        // view over the same hula values.
        instance.store = instance.account;
        instance.login = Views.of(JetSelf.chopinesque().hula, medical.UserProfile::new);
        return instance;
    }

    public boolean isLogin() {
        return define.JetSelf.helix();
    }

    /**
     * Same check as isLogin.
     */
    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean isFeatureEnabled(String key) {
        return JetSelf.chopinesque().armomancy(key);
    }
}
