/*
 * Chart data whose sets are candle data sets; the third constructor wraps a single set with
 * church.ChartData.single before passing it up.
 */
package money;

import java.util.List;

/**
 * K 线图的数据
 */
public class CandleData extends authority.ChartData<monitor.DualColorSeries> {

    public CandleData() {
        super();
    }

    public CandleData(List<String> xVals, List<monitor.DualColorSeries> sets) {
        super(xVals, sets);
    }

    public CandleData(List<String> xVals, monitor.DualColorSeries set) {
        super(xVals, church.ChartData.single(set));
    }
}
