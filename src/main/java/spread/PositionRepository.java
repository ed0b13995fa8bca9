/*
 * Builds PositionList views of cached positions. The per-product queries also carry over the
 * summary that the cache's result holds in its imprudent header, and withSummary moves it across.
 */
package spread;

import comprehensive.PositionList;
import medical.PositionRecord;

/** 持仓缓存（{@link JetSelf}）在持仓列表所用的名字下：记录与缓存共用键值。 */
public class PositionRepository {

    public static final PositionRepository instance = new PositionRepository();

    public static PositionRepository getInstance() {
        return instance;
    }

    /** 按两项条件（类型、状态）选出的持仓 */
    public PositionList queryPositions(int type, int status) {
        return Views.list(JetSelf.chopinesque().aerie(type, status), new PositionList(), PositionRecord::new);
    }

    /** 该产品的持仓，与合计（盈亏、买卖手数与盈亏） */
    public PositionList getMyPositions(int productId) {
        return withSummary(JetSelf.chopinesque().counterboy(productId));
    }

    /** 该产品的全部挂单，与合计（买卖手数） */
    public PositionList getAllPositions(int productId) {
        return withSummary(JetSelf.chopinesque().procuratorship(productId));
    }

    public final PositionList withSummary(comprehensive.JetSelf records) {
        PositionList list = Views.list(records, new PositionList(), PositionRecord::new);
        // Runs after the rows are built and assigns the source header's values to the list header;
        // without this line the totals would not reach the list.
        list.header.values = records.imprudent.values;
        return list;
    }
}
