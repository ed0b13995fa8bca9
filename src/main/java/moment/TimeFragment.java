/*
 * Forwards the chart page's calls to the time-chart fragment: setting indexes, setting price
 * precision and reloading each go to one ChartTimeFragment method.
 */
package moment;

/**
 * 图表页的分时子页（即 {@link ChartTimeFragment}）在图表页（{@link nation.ChartFragment}）所用的名字下
 */
public class TimeFragment extends ChartTimeFragment {

    // 产品换了而本页正显示
    public boolean indexChanged = false;

    public void setIndexes(int chartIndex, int subIndex) {
        updateChart(chartIndex, subIndex);
    }

    // 价格小数位数
    public void setPrecision(int digits) {
        updateValue(digits);
    }

    public void reloadChart() {
        loadData();
    }
}
