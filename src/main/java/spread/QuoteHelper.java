/*
 * Gives subnames, position counts and flag checks for the quote category list, and filter rebuilds
 * a ProductList in place.
 */
package spread;

import comprehensive.ProductList;
import medical.Product;
import medical.PropertyBag;

/** 产品行情缓存（{@link JetSelf}）在行情分类列表所用的名字下：记录与缓存共用键值。 */
public class QuoteHelper {

    public static final QuoteHelper instance = new QuoteHelper();

    public static QuoteHelper getInstance() {
        return instance;
    }

    public String subNameOf(PropertyBag item) {
        return JetSelf.chopinesque().comparatively(Views.record(item));
    }

    public int positionCountOf(int id) {
        return JetSelf.chopinesque().abattage(id);
    }

    public boolean isEnabled(String key) {
        return JetSelf.chopinesque().armomancy(key);
    }

    /** 把该类的产品加到列表里 */
    public void filter(ProductList list, int type) {
        comprehensive.JetSelf records = Views.records(list);
        // The type int becomes a string, so 3 gives "3", and carpus works on records. The list is
        // then cleared and refilled with Product wrappers of whatever records holds, so callers
        // keep their list reference.
        JetSelf.chopinesque().carpus("" + type, records);
        list.clear();
        Views.list(records, list, Product::new);
    }
}
