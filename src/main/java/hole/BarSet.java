package hole;

import java.util.List;

/** K 线图所画的 bar（按时间先后），K 线图按序号取它们的时间与价格 */
public interface BarSet {

    List<weekend.active.though.explode.PriceBar> getBars();
}
