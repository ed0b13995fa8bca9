/*
 * Looks up the summary order for a symbol and direction in the PrimaryPan cache and returns it as
 * a Record.
 */
package taxpayer;

/** 一键操作的汇总单（{@link PrimaryPan#munich}）：按品种与方向找出，与缓存共用键值。 */
public class OrderManager {

    public static final OrderManager manager = new OrderManager();

    public static OrderManager getInstance() {
        return manager;
    }

    public medical.Record findOrder(int symbolId, int type) {
        medical.JetSelf order = PrimaryPan.imprudent().munich(symbolId, type);
        // Null when the cache holds no such order.
        if (order == null) {
            return null;
        }
        medical.Record record = new medical.Record();
        record.values = order.values;
        return record;
    }
}
