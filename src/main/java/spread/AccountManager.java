/*
 * Exposes the current account and cached products as AccountInfo wrappers, which Views.of builds
 * over the cache's records; the login and flag checks go straight to other classes.
 */
package spread;

import medical.AccountInfo;

/**
 * 当前账户与产品缓存（{@link JetSelf}）在账户卡片所用的名字下：账户与产品以 {@link AccountInfo}
 * 的形式给出，与缓存中的记录共用同一组键值。
 */
public class AccountManager {

    public static final AccountManager instance = new AccountManager();

    public AccountInfo accountInfo;
    public AccountInfo currentAccount;

    public static AccountManager getInstance() {
        // Each call rebuilds accountInfo from the cache's current hula record and points
        // currentAccount at the same object, so fields read without calling getInstance may be
        // stale.
        instance.accountInfo = view(JetSelf.chopinesque().hula);
        instance.currentAccount = instance.accountInfo;
        return instance;
    }

    public static AccountInfo view(medical.JetSelf record) {
        return Views.of(record, AccountInfo::new);
    }

    public boolean isLoggedIn() {
        return define.JetSelf.helix();
    }

    public boolean isEnabled(String key) {
        return JetSelf.chopinesque().armomancy(key);
    }

    /**
     * hasValue and containsKey both answer exactly as isEnabled does.
     */
    public boolean hasValue(String key) {
        return isEnabled(key);
    }

    public boolean containsKey(String key) {
        return isEnabled(key);
    }

    /** 按产品号取缓存的产品 */
    public AccountInfo getAccount(int id) {
        return view(JetSelf.chopinesque().lappish(id));
    }
}
