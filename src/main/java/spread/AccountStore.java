package spread;

import medical.DataRecord;

/**
 * 当前账户与产品缓存（{@link JetSelf}）在资产卡片所用的名字下：账户与产品以 {@link DataRecord}
 * 的形式给出，与缓存中的记录共用同一组键值。
 */
public class AccountStore {

    public static final AccountStore instance = new AccountStore();

    public DataRecord accountInfo;

    public static AccountStore getInstance() {
        instance.accountInfo = view(JetSelf.chopinesque().hula);
        return instance;
    }

    public static DataRecord view(medical.JetSelf record) {
        if (record == null) {
            return null;
        }
        DataRecord info = new DataRecord();
        info.values = record.values;
        return info;
    }

    public boolean isLoggedIn() {
        return define.JetSelf.helix();
    }

    public boolean isEnabled(String key) {
        return JetSelf.chopinesque().armomancy(key);
    }

    /** 按产品号取缓存的产品 */
    public DataRecord getSymbol(int id) {
        return view(JetSelf.chopinesque().lappish(id));
    }
}
