/*
 * Shared instance whose clear blanks four cached fields of the AppConfig singleton.
 */
package cache;

/** 换账号时清掉上一个账号的资产缓存。 */
public class CacheManager {

    public static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    public void clear() {
        data.AppConfig config = data.AppConfig.getInstance();
        // The chained assignment sets all four fields to the empty string, not to null.
        config.balanceCache = config.cachedValue = config.assetValue = config.equityText = "";
    }
}
