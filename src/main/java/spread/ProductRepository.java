/*
 * Serves product lists and price alerts from the cache. Watch-list, by-type and filtered lists
 * come back as an ItemList of QuoteItem wrappers. Category lists come back as a RecordList of
 * Record wrappers, and single products as a DataRecord. Names and subscription ids pass straight
 * through.
 */
package spread;

import java.util.ArrayList;
import java.util.Map;

import comprehensive.ItemList;
import comprehensive.RecordList;
import medical.DataRecord;
import medical.PropertyBag;
import medical.QuoteItem;

/** 产品缓存（{@link JetSelf}）在产品列表与价格预警所用的名字下：记录与缓存共用键值。 */
public class ProductRepository {

    public static final ProductRepository instance = new ProductRepository();

    /** 按产品号缓存的产品 */
    public Map<String, medical.JetSelf> products;

    public static ProductRepository getInstance() {
        // Each getInstance call repoints products at the cache's munich map, just as
        // MarketData.getInstance does for entries.
        instance.products = JetSelf.chopinesque().munich;
        return instance;
    }

    public boolean isEnabled() {
        return JetSelf.chopinesque().unlatch();
    }

    /** 自选产品 */
    public ItemList getSpecialProducts() {
        return Views.list(JetSelf.chopinesque().quirinus(), new ItemList(), QuoteItem::new);
    }

    public ItemList getProductsByType(String type) {
        return Views.list(JetSelf.chopinesque().enthrallment(type), new ItemList(), QuoteItem::new);
    }

    public ItemList filterProducts(ItemList list) {
        // A fixed sort type of 0 goes to tomogram; the input list is first turned into records by
        // Views.records.
        return Views.list(JetSelf.chopinesque().tomogram(Views.records(list), 0), new ItemList(), QuoteItem::new);
    }

    public RecordList getProductsByCategory(String category) {
        return Views.list(JetSelf.chopinesque().enthrallment(category), new RecordList(), medical.Record::new);
    }

    public DataRecord getProduct(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), DataRecord::new);
    }

    public String getDisplayName(PropertyBag item) {
        return JetSelf.chopinesque().inebriate(Views.record(item));
    }

    /** 某类产品要订阅的产品号，与上次相同时为 null */
    public ArrayList createTypeEvent(String type) {
        return JetSelf.chopinesque().telecon(type);
    }

    public ArrayList<Integer> quoteRequest(int id) {
        return JetSelf.chopinesque().laparotome(id);
    }

    /**
     * Makes the same telecon call as createTypeEvent, so equal strings give the same result from
     * both methods.
     */
    public ArrayList positionRequest(String key) {
        return JetSelf.chopinesque().telecon(key);
    }
}
