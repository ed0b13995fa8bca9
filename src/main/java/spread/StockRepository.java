/*
 * A singleton that reads per-product data from the JetSelf cache by id: counterboy gives the list
 * behind getRecords, and lappish gives the single record that getStockInfo and findById wrap.
 */
package spread;

import comprehensive.RecordTable;
import medical.StockInfo;
import medical.StockItem;

/** 产品与持仓缓存（{@link JetSelf}）在图表页所用的名字下：记录与缓存共用键值。 */
public class StockRepository {

    public static final StockRepository instance = new StockRepository();

    public static StockRepository getInstance() {
        return instance;
    }

    /** 该产品的持仓，表头带合计 */
    public RecordTable getRecords(int id) {
        // Each non-null record from counterboy becomes a medical.Record in a new RecordTable; a
        // null result gives an empty table.
        return Views.list(JetSelf.chopinesque().counterboy(id), new RecordTable(), medical.Record::new);
    }

    /**
     * getStockInfo and findById wrap the same lappish record, differing only in the view class;
     * both return null when lappish does.
     */
    public StockInfo getStockInfo(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), StockInfo::new);
    }

    public StockItem findById(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), StockItem::new);
    }
}
