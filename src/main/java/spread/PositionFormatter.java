/*
 * Sorts positions and names products for the position list, wrapping each record tomogram returns
 * as a PositionRecord in a new PositionList.
 */
package spread;

import comprehensive.PositionList;
import medical.PositionRecord;
import medical.PropertyBag;

/** 持仓缓存（{@link JetSelf}）在持仓列表所用的名字下：按账户筛选排序的持仓、产品名。 */
public class PositionFormatter {

    public static final PositionFormatter instance = new PositionFormatter();

    public static PositionFormatter getInstance() {
        return instance;
    }

    /** 按当前账户筛选并按 sortType 排序 */
    public PositionList sortPositions(comprehensive.JetSelf positions, int sortType) {
        // groupByMarket and filterProducts pass a fixed 0 to tomogram, but here the caller's
        // sortType reaches tomogram.
        return Views.list(JetSelf.chopinesque().tomogram(positions, sortType), new PositionList(), PositionRecord::new);
    }

    public String getProductName(PropertyBag position) {
        return JetSelf.chopinesque().inebriate(Views.record(position));
    }
}
