/*
 * Fetches positions for close-all by passing a symbol id and a type to DataCenter.query, after
 * getInstance has refreshed DataCenter's account fields.
 */
package spread;

import comprehensive.RecordList;

/** 一键平仓页的持仓：按品种与方向两项条件选出（{@link DataCenter#query}）。 */
public class OrderStore {

    public static final OrderStore store = new OrderStore();

    public static OrderStore getInstance() {
        return store;
    }

    public RecordList getOrders(int symbolId, int type) {
        return DataCenter.getInstance().query(symbolId, type);
    }
}
