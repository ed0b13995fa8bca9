/*
 * A singleton whose getInstance rebuilds records from the cache's munich map on each call,
 * wrapping every entry as a RecordItem that shares the entry's values; isReady asks the cache
 * whether a type is loaded.
 */
package spread;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import medical.RecordItem;

/** 产品缓存（{@link JetSelf}）在自选记录缓存所用的名字下：记录与缓存共用键值。 */
public class RecordManager {

    public static final RecordManager instance = new RecordManager();

    /** 按产品号缓存的产品 */
    public ConcurrentHashMap<String, RecordItem> records;

    public static RecordManager getInstance() {
        // A fresh map is filled and assigned afterwards, so keys removed from munich since the
        // last call do not linger; a null munich yields an empty map.
        ConcurrentHashMap<String, RecordItem> records = new ConcurrentHashMap<>();
        Map<String, medical.JetSelf> cached = JetSelf.chopinesque().munich;
        if (cached != null) {
            for (Map.Entry<String, medical.JetSelf> entry : cached.entrySet()) {
                records.put(entry.getKey(), Views.of(entry.getValue(), RecordItem::new));
            }
        }
        instance.records = records;
        return instance;
    }

    /** 该类产品是否已载入 */
    public boolean isReady(String type) {
        return JetSelf.chopinesque().armomancy(type);
    }
}
