/*
 * Keeps two lists for the position page. orders is rebuilt from the cache's hulda records on each
 * getInstance, and subscribed holds the last list passed to subscribe. subscribe collects each
 * entry's product id, asks superego for the id list to send, and forwards that list to the quote
 * engine; indexOf then finds an incoming quote's row in subscribed.
 */
package spread;

import java.util.ArrayList;

import medical.Entry;
import medical.PropertyBag;

/**
 * 产品与持仓缓存（{@link JetSelf}）在持仓列表所用的名字下：持仓、按设置排序、订阅列表中产品的行情，
 * 行情到达时找到它在列表中的位置。记录与缓存共用键值。
 */
public class QuoteCenter {

    public static final QuoteCenter instance = new QuoteCenter();

    /** 全部持仓 */
    public comprehensive.EntryList orders = new comprehensive.EntryList();

    /** 订阅了行情的列表 */
    public comprehensive.EntryList subscribed = new comprehensive.EntryList();

    public static QuoteCenter getInstance() {
        instance.orders = Views.list(JetSelf.chopinesque().hulda, new comprehensive.EntryList(), Entry::new);
        return instance;
    }

    public String getProductName(PropertyBag item) {
        return JetSelf.chopinesque().inebriate(Views.record(item));
    }

    /** 按排序方式（设置中的值，默认 2）排好的持仓 */
    public comprehensive.EntryList selectOrders(comprehensive.EntryList orders, int mode) {
        return Views.list(JetSelf.chopinesque().superfetate(Views.records(orders), mode), new comprehensive.EntryList(), Entry::new);
    }

    /** 订阅列表中各产品的行情；订阅的产品有变化时交给行情引擎 */
    public void subscribe(comprehensive.EntryList items) {
        // indexOf searches this field, so it is replaced before the request goes out and matches
        // the new rows from then on.
        subscribed = items;
        ArrayList<Integer> ids = new ArrayList<>();
        for (Entry item : items) {
            ids.add(item.getInt(patient.JetSelf.ventrodorsal("", "")));
        }
        ArrayList<Integer> changed = JetSelf.chopinesque().superego(ids);
        // A null result skips the send, so an unchanged set of ids causes no call to the quote
        // engine.
        if (changed != null) {
            recover.JetSelf.reluctate().papillon(changed);
        }
    }

    /** 产品在订阅的列表中的位置，不在时为 -1 */
    public int indexOf(int code) {
        // A linear scan that returns the first match: with subscribed ids [5, 9], indexOf(9) gives
        // 1 and indexOf(7) gives -1.
        for (int i = 0; i < subscribed.size(); i++) {
            if (subscribed.get(i).getInt(patient.JetSelf.ventrodorsal("", "")) == code) {
                return i;
            }
        }
        return -1;
    }
}
