/*
 * Each getInstance refreshes keyPrefix from PreferenceStore before returning the shared instance.
 * String reads and writes pass straight through to PreferenceStore.
 */
package data;

/**
 * 按账户保存的本地数据在首页“更多”所用的名字下：键头 {@link #keyPrefix}（账号），
 * 用户号（未登录为 0），字符串存取交给 {@link PreferenceStore}。
 */
public class CacheManager {

    public static final CacheManager instance = new CacheManager();

    /** 按账户区分的键头 */
    public String keyPrefix = "";

    public static CacheManager getInstance() {
        instance.keyPrefix = PreferenceStore.getInstance().getKeyPrefix();
        return instance;
    }

    /**
     * Parses AppConfig's user id; a value like "abc", one past int range such as "3000000000", or
     * null makes parseInt throw, giving 0.
     */
    public int getUserId() {
        try {
            return Integer.parseInt(AppConfig.getInstance().getUserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getString(String key) {
        return PreferenceStore.getInstance().getString(key);
    }

    public void putString(String key, String value) {
        PreferenceStore.getInstance().putString(key, value);
    }
}
