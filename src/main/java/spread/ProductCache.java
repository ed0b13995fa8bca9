/*
 * Looks up cached products by id as DetailParams, or by symbol string as DataItem, each wrapped by
 * Views.of; getInstance and get return the same singleton.
 */
package spread;

import medical.DataItem;
import medical.DetailParams;

/** 产品缓存（{@link JetSelf}）在消息与委托列表所用的名字下：记录与缓存共用键值。 */
public class ProductCache {

    public static final ProductCache instance = new ProductCache();

    public static ProductCache getInstance() {
        return instance;
    }

    public static ProductCache get() {
        return instance;
    }

    public DetailParams find(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), DetailParams::new);
    }

    public DataItem findBySymbol(String symbol) {
        return Views.of(JetSelf.chopinesque().deviation(symbol), DataItem::new);
    }
}
