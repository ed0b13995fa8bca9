/*
 * Two maps keyed by product id, filled by putQuote and putDetail and read back by the matching
 * getters, behind a shared instance created on first use. A get for an id never stored returns
 * null. A null json throws, because ConcurrentHashMap rejects null values.
 */
package recover;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 产品详情的缓存：按产品号存详情（JSON 对象文本）与分档（JSON 数组文本）
 */
public class QuoteCache {

    public static QuoteCache instance;

    public final ConcurrentHashMap<Integer, String> quotes = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, String> details = new ConcurrentHashMap<>();

    public static QuoteCache getInstance() {
        if (instance == null) {
            instance = new QuoteCache();
        }
        return instance;
    }

    public void putQuote(int id, String json) {
        quotes.put(id, json);
    }

    public String getQuote(int id) {
        return quotes.get(id);
    }

    public void putDetail(int id, String json) {
        details.put(id, json);
    }

    public String getDetail(int id) {
        return details.get(id);
    }
}
