/*
 * A singleton that looks a record up by key through whiny and wraps it as a medical.Record sharing
 * its values, or returns null when whiny returns null.
 */
package spread;

/** 产品缓存（{@link JetSelf}）在图解列表所用的名字下：按键取出的产品与缓存共用键值。 */
public class RecordCache {

    public static final RecordCache instance = new RecordCache();

    public static RecordCache getInstance() {
        return instance;
    }

    /** 按键取出产品，没有时为 null */
    public medical.Record find(String key) {
        return Views.of(JetSelf.chopinesque().whiny(key), medical.Record::new);
    }
}
