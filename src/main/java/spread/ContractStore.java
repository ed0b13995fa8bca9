/*
 * Wraps product-cache lookups for the calculator. Records from the cache come back as DataItem
 * wrappers, and the name, prefix and subscription-id queries pass straight to the cache.
 */
package spread;

import java.util.ArrayList;

import medical.DataItem;
import medical.PropertyBag;

/** 产品缓存（{@link JetSelf}）在计算器所用的名字下：查产品、名称与前缀、要订阅的产品号，默认产品。记录与缓存共用键值。 */
public class ContractStore {

    public static final ContractStore instance = new ContractStore();

    public static ContractStore getInstance() {
        return instance;
    }

    public DataItem findById(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), DataItem::new);
    }

    /** 加上这个产品后要订阅的产品号；与已订阅的相同时为 null */
    public ArrayList<Integer> buildRequest(int id) {
        return JetSelf.chopinesque().laparotome(id);
    }

    /** 这一类产品要订阅的产品号；与已订阅的相同时为 null */
    public ArrayList buildCategoryRequest(String category) {
        // This is the same telecon call that DataCenter.getValue and MarketData.getQuoteKeys make,
        // so all three give the same list for one string.
        return JetSelf.chopinesque().telecon(category);
    }

    public String getName(PropertyBag item) {
        return JetSelf.chopinesque().inebriate(Views.record(item));
    }

    public String getPrefix(PropertyBag item) {
        return JetSelf.chopinesque().comparatively(Views.record(item));
    }

    /** 第一个类别的第一个产品 */
    public DataItem getDefault() {
        return Views.of(JetSelf.chopinesque().needlestone(), DataItem::new);
    }
}
