/*
 * A singleton that forwards watchlist and product-list requests to the shared JetSelf cache
 * returned by chopinesque(). Items going in become cache records through Views.record or
 * Views.records, which hand over the same values reference instead of copying entries. Results
 * coming back are wrapped by Views.list into the caller's list type, one view per non-null record.
 * The two sort overloads rewrite the list passed in, while sorted and the getters return new
 * lists.
 */
package spread;

import comprehensive.ProductList;
import comprehensive.QuoteList;
import medical.Product;
import medical.PropertyBag;
import medical.QuoteItem;

/** 产品行情缓存（{@link JetSelf}）在自选列表与添加自选页所用的名字下：记录与缓存共用键值。 */
public class QuoteRepository {

    public static final QuoteRepository instance = new QuoteRepository();

    public static QuoteRepository getInstance() {
        return instance;
    }

    public String getSubName(PropertyBag item) {
        return JetSelf.chopinesque().comparatively(Views.record(item));
    }

    public String getDisplayName(PropertyBag item) {
        return JetSelf.chopinesque().inebriate(Views.record(item));
    }

    public int getPositionCount(int id) {
        return JetSelf.chopinesque().abattage(id);
    }

    /** 该类产品是否已载入 */
    public boolean isLoaded(String type) {
        return JetSelf.chopinesque().armomancy(type);
    }

    /** 加入自选 */
    public void addSelf(PropertyBag item) {
        JetSelf.chopinesque().interrogator(Views.record(item));
    }

    /**
     * Same as addSelf; both reach interrogator on the cache.
     */
    public void addSelected(PropertyBag item) {
        addSelf(item);
    }

    /** 移出自选 */
    public void removeSelf(PropertyBag item) {
        JetSelf.chopinesque().orans(Views.record(item));
    }

    /**
     * Same as removeSelf.
     */
    public void removeSelected(PropertyBag item) {
        removeSelf(item);
    }

    public ProductList getSelfList() {
        return Views.list(JetSelf.chopinesque().quirinus(), new ProductList(), Product::new);
    }

    public ProductList getCategoryList(String type) {
        return Views.list(JetSelf.chopinesque().enthrallment(type), new ProductList(), Product::new);
    }

    /** 按产品号取产品 */
    public ProductList getProductsByIds(java.util.List<Integer> ids) {
        return Views.list(JetSelf.chopinesque().magistracy(ids), new ProductList(), Product::new);
    }

    public QuoteList getQuotesByIds(java.util.List<Integer> ids) {
        // Uses the same magistracy lookup as getProductsByIds, only wrapping each record as a
        // QuoteItem instead of a Product.
        return Views.list(JetSelf.chopinesque().magistracy(ids), new QuoteList(), QuoteItem::new);
    }

    public comprehensive.ItemList getItemsByIds(java.util.List<Integer> ids) {
        return Views.list(JetSelf.chopinesque().magistracy(ids), new comprehensive.ItemList(), QuoteItem::new);
    }

    public QuoteList loadQuotes(String type) {
        return Views.list(JetSelf.chopinesque().enthrallment(type), new QuoteList(), QuoteItem::new);
    }

    /** 按账户筛选并按 order 排序 */
    public ProductList sorted(ProductList list, int order) {
        // Builds a temporary cache list from the given products, lets tomogram filter and order
        // it, and returns the outcome as a new ProductList; the list passed in is not reordered.
        return Views.list(JetSelf.chopinesque().tomogram(Views.records(list), order), new ProductList(), Product::new);
    }

    public void sort(ProductList list, int order) {
        // quirkily is given a temporary list built from the input before the input is cleared, so
        // the clear is safe; clearing first would leave Views.records nothing to copy and the list
        // would end up empty.
        comprehensive.JetSelf sorted = JetSelf.chopinesque().quirkily(Views.records(list), order);
        list.clear();
        // Views.list appends to the now-empty list, so it ends up holding exactly the sorted
        // records.
        Views.list(sorted, list, Product::new);
    }

    public void sort(QuoteList list, int order) {
        comprehensive.JetSelf sorted = JetSelf.chopinesque().quirkily(Views.records(list), order);
        list.clear();
        Views.list(sorted, list, QuoteItem::new);
    }

    /** 有行情的排在前面 */
    public QuoteList groupByMarket(QuoteList list) {
        // Returns a new QuoteList in the order hematoma gives; the list passed in is not
        // reordered.
        return Views.list(JetSelf.chopinesque().hematoma(Views.records(list)), new QuoteList(), QuoteItem::new);
    }
}
