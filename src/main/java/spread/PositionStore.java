/*
 * getInstance rebuilds positions from the cache's hulda records on each call; before the first
 * call, the field is an empty RecordList.
 */
package spread;

/** 产品与持仓缓存（{@link JetSelf}）的持仓在持仓页所用的名字下：记录与缓存共用键值。 */
public class PositionStore {

    public static final PositionStore instance = new PositionStore();

    /** 全部持仓 */
    public comprehensive.RecordList positions = new comprehensive.RecordList();

    public static PositionStore getInstance() {
        instance.positions = Views.list(JetSelf.chopinesque().hulda, new comprehensive.RecordList(), medical.Record::new);
        return instance;
    }
}
