/*
 * Returns the raw medical.JetSelf record from lappish without wrapping it, unlike the other
 * lappish lookups in this package.
 */
package spread;

/** 产品缓存（{@link JetSelf}）在挂单页所用的名字下：按产品号取产品，没有时为 null。 */
public class ItemCache {

    public static final ItemCache instance = new ItemCache();

    public static ItemCache getInstance() {
        return instance;
    }

    public medical.JetSelf get(int id) {
        return JetSelf.chopinesque().lappish(id);
    }
}
