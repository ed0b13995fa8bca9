/*
 * Gives the current account and cached products as DataRecord wrappers, rebuilding accountInfo
 * from hula on each getInstance call, and delegates login and flag checks to AccountManager.
 */
package spread;

import medical.DataRecord;

/**
 * 当前账户与产品缓存在资产卡片所用的名字下，交给 {@link AccountManager}：账户与产品以 {@link DataRecord}
 * 的形式给出，与缓存中的记录共用同一组键值。
 */
public class AccountStore {

    public static final AccountStore instance = new AccountStore();

    public DataRecord accountInfo;

    public static AccountStore getInstance() {
        instance.accountInfo = Views.of(JetSelf.chopinesque().hula, DataRecord::new);
        return instance;
    }

    public boolean isLoggedIn() {
        // Uses AccountManager.instance directly, so AccountManager's account fields are not
        // refreshed; isLoggedIn and isEnabled there do not read them.
        return AccountManager.instance.isLoggedIn();
    }

    public boolean isEnabled(String key) {
        return AccountManager.instance.isEnabled(key);
    }

    /** 按产品号取缓存的产品 */
    public DataRecord getSymbol(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), DataRecord::new);
    }
}
