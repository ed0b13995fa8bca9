/*
 * Serves the symbol picker with cached products as ProductItemList views: the watch list, lists by
 * type, lists by id, and lists passed through tomogram. It also gives display names, subnames,
 * position counts and subscription ids. Every list is a fresh container filled by Views.list.
 */
package spread;

import java.util.ArrayList;
import java.util.Map;

import comprehensive.ProductItemList;
import medical.ProductItem;
import medical.PropertyBag;

/** 产品缓存（{@link JetSelf}）在品种选择页所用的名字下：记录与缓存共用键值。 */
public class MarketData {

    public static final MarketData instance = new MarketData();

    /** 按产品号缓存的产品 */
    public Map<String, medical.JetSelf> entries;

    public static MarketData getInstance() {
        // entries is repointed at the cache's munich map on every getInstance call, so read it
        // through getInstance to see the cache's current map object.
        instance.entries = JetSelf.chopinesque().munich;
        return instance;
    }

    /** 自选产品 */
    public ProductItemList getWatchList() {
        return Views.list(JetSelf.chopinesque().quirinus(), new ProductItemList(), ProductItem::new);
    }

    public ProductItemList getListByType(String type) {
        return Views.list(JetSelf.chopinesque().enthrallment(type), new ProductItemList(), ProductItem::new);
    }

    /** 按产品号取产品 */
    public ProductItemList getByIds(java.util.List<Integer> ids) {
        return Views.list(JetSelf.chopinesque().magistracy(ids), new ProductItemList(), ProductItem::new);
    }

    /** 按账户筛选 */
    public ProductItemList groupByMarket(ProductItemList list) {
        // Passes sort type 0 to tomogram, the same call ProductRepository.filterProducts makes, so
        // both give the same records for the same input.
        return Views.list(JetSelf.chopinesque().tomogram(Views.records(list), 0), new ProductItemList(), ProductItem::new);
    }

    /** 某类产品要订阅的产品号，与上次相同时为 null */
    public ArrayList getQuoteKeys(String type) {
        return JetSelf.chopinesque().telecon(type);
    }

    public String getDisplayName(PropertyBag item) {
        return JetSelf.chopinesque().inebriate(Views.record(item));
    }

    public String getSubName(PropertyBag item) {
        return JetSelf.chopinesque().comparatively(Views.record(item));
    }

    public int getOrderCount(int id) {
        return JetSelf.chopinesque().abattage(id);
    }
}
