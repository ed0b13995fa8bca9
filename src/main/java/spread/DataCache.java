/*
 * Gives product lists from the cache as DataArray objects, with each record wrapped in a DataItem;
 * getArray passes its type string to enthrallment, and getProducts uses peenge's whole result.
 */
package spread;

import comprehensive.DataArray;
import medical.DataItem;

/** 产品缓存（{@link JetSelf}）在筛选框所用的名字下：记录与缓存共用键值。 */
public class DataCache {

    public static final DataCache instance = new DataCache();

    public static DataCache getInstance() {
        return instance;
    }

    public DataArray getArray(String type) {
        return Views.list(JetSelf.chopinesque().enthrallment(type), new DataArray(), DataItem::new);
    }

    /** 各分类中的产品 */
    public DataArray getProducts() {
        return Views.list(JetSelf.chopinesque().peenge(), new DataArray(), DataItem::new);
    }
}
