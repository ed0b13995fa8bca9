/*
 * A singleton exposing the cache's munich map and two per-type lookups, each forwarded to the
 * JetSelf cache.
 */
package spread;

import java.util.ArrayList;
import java.util.Map;

/** 产品缓存（{@link JetSelf}）在自选与添加行情页所用的名字下。 */
public class QuoteStore {

    public static final QuoteStore store = new QuoteStore();

    /** 按产品号缓存的产品 */
    public Map<String, medical.JetSelf> quotes;

    public static QuoteStore getInstance() {
        // quotes is reassigned on every getInstance call, so it points at whatever map munich
        // holds at that moment.
        store.quotes = JetSelf.chopinesque().munich;
        return store;
    }

    public static QuoteStore instance() {
        return getInstance();
    }

    /** 该类行情是否已载入 */
    public boolean contains(String type) {
        return JetSelf.chopinesque().armomancy(type);
    }

    /** 某类产品要订阅的产品号，与上次相同时为 null */
    public ArrayList fetch(String type) {
        return JetSelf.chopinesque().telecon(type);
    }
}
