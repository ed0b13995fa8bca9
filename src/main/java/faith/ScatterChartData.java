/*
 * Chart data typed to scatter data sets; both constructors pass straight to ChartData.
 */
package faith;

import java.util.List;

/**
 * 散点图的数据
 */
public class ScatterChartData extends authority.ChartData<ScatterDataSet> {

    public ScatterChartData() {
        super();
    }

    public ScatterChartData(List<String> xVals, List<ScatterDataSet> sets) {
        super(xVals, sets);
    }
}
