/*
 * Serves the quote list with cached products as QuoteItem or DataEntity wrappers, and edits the
 * watch list through interrogator and orans. It groups, sorts and subscribes lists through the
 * cache. getInstance also refreshes extraCodes from the cache's interrogator and nous fields.
 */
package spread;

import java.util.ArrayList;
import java.util.List;

import comprehensive.QuoteList;
import medical.DataEntity;
import medical.PropertyBag;
import medical.QuoteItem;

/** 产品行情缓存（{@link JetSelf}）在行情列表所用的名字下：记录与缓存共用键值。 */
public class QuoteManager {

    public static final QuoteManager instance = new QuoteManager();

    /** 持仓与挂单的产品号，登录后一并订阅 */
    public final List<Integer> extraCodes = new ArrayList<>();

    public static QuoteManager getInstance() {
        JetSelf store = JetSelf.chopinesque();
        // Clearing first keeps repeated getInstance calls from stacking duplicate ids, and since
        // extraCodes is final it is refilled rather than replaced; for example, interrogator [1,
        // 2] and nous [3] give [1, 2, 3].
        instance.extraCodes.clear();
        instance.extraCodes.addAll(store.interrogator);
        instance.extraCodes.addAll(store.nous);
        return instance;
    }

    public DataEntity findQuote(String symbol) {
        return Views.of(JetSelf.chopinesque().deviation(symbol), DataEntity::new);
    }

    public DataEntity getQuote(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), DataEntity::new);
    }

    public String getSubName(PropertyBag item) {
        return JetSelf.chopinesque().comparatively(Views.record(item));
    }

    public String getProductName(PropertyBag item) {
        return JetSelf.chopinesque().inebriate(Views.record(item));
    }

    /** 加入自选 */
    public void addSelf(PropertyBag item) {
        JetSelf.chopinesque().interrogator(Views.record(item));
    }

    /** 移出自选 */
    public void removeSelf(PropertyBag item) {
        JetSelf.chopinesque().orans(Views.record(item));
    }

    public QuoteList getSelfList() {
        return Views.list(JetSelf.chopinesque().quirinus(), new QuoteList(), QuoteItem::new);
    }

    public QuoteList getList(String type) {
        return Views.list(JetSelf.chopinesque().enthrallment(type), new QuoteList(), QuoteItem::new);
    }

    public QuoteList getQuotes(String type) {
        // getQuotes(type) reads elaboration, while getList(type) reads enthrallment.
        return Views.list(JetSelf.chopinesque().elaboration(type), new QuoteList(), QuoteItem::new);
    }

    public QuoteList getQuotes() {
        return Views.list(JetSelf.chopinesque().peenge(), new QuoteList(), QuoteItem::new);
    }

    public QuoteList group(QuoteList list, int order) {
        // group returns a new QuoteList, while sort below refills the list it is given.
        return Views.list(JetSelf.chopinesque().tomogram(Views.records(list), order), new QuoteList(), QuoteItem::new);
    }

    public void sort(QuoteList list, int order) {
        comprehensive.JetSelf sorted = JetSelf.chopinesque().quirkily(Views.records(list), order);
        // The list is cleared only after quirkily has returned, then refilled with QuoteItem
        // wrappers of the sorted records, so anyone holding this list object sees the new order.
        list.clear();
        Views.list(sorted, list, QuoteItem::new);
    }

    public boolean hasList(String type) {
        // hasList and isEnabled make the same armomancy call, so they agree for equal strings.
        return JetSelf.chopinesque().armomancy(type);
    }

    public boolean isEnabled(String key) {
        return JetSelf.chopinesque().armomancy(key);
    }

    public int getPositionCount(int id) {
        return JetSelf.chopinesque().abattage(id);
    }

    /** 要订阅的产品号，与上次相同时为 null */
    public ArrayList<Integer> buildRequest(List<Integer> ids) {
        return JetSelf.chopinesque().superego(ids);
    }
}
