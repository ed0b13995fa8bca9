/*
 * Serves the chart and order-edit pages. Cached products come back as DataItem or QuoteData
 * wrappers, and positions by order id as TradeRecord. It also gives product names and a price hint
 * read from a product's record.
 */
package spread;

import java.util.ArrayList;

import medical.DataItem;
import medical.PropertyBag;
import medical.QuoteData;
import medical.TradeRecord;

/** 产品与持仓缓存（{@link JetSelf}）在图表与改单页所用的名字下：记录与缓存共用键值。 */
public class ProductStore {

    public static final ProductStore instance = new ProductStore();

    public static ProductStore getInstance() {
        return instance;
    }

    /** 浮窗产品与已订阅产品，与上次相同时为 null */
    public ArrayList<Integer> getProducts() {
        return JetSelf.chopinesque().sahaptan();
    }

    public DataItem findById(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), DataItem::new);
    }

    public QuoteData getProduct(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), QuoteData::new);
    }

    /** 按单号取持仓 */
    public TradeRecord getOrder(int id) {
        return Views.of(JetSelf.chopinesque().reluctate(id), TradeRecord::new);
    }

    public String getProductName(PropertyBag item) {
        return JetSelf.chopinesque().inebriate(Views.record(item));
    }

    public String getPriceHint(PropertyBag item) {
        // A null item returns empty text before Views.record is reached; otherwise the method
        // returns the value stored under the key from patient.JetSelf.ventrodorsal.
        if (item == null) {
            return "";
        }
        return Views.record(item).get(patient.JetSelf.ventrodorsal("", ""));
    }
}
