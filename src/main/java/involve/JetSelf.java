/*
 * Chart-analysis subpage. magistracy reuses the arguments bundle built by
 * ChartAnalysisFragment.newInstance, and sahaptan passes a new chartId and pageSize to
 * setChartParams.
 */
package involve;

/** 图表页的分析子页（即 {@link ChartAnalysisFragment}）在行情图表页所用的名字下 */
public class JetSelf extends ChartAnalysisFragment {

    public static synchronized JetSelf magistracy(int chartId, int pageSize, boolean firstLoad) {
        JetSelf fragment = new JetSelf();
        fragment.setArguments(ChartAnalysisFragment.newInstance(chartId, pageSize, firstLoad).getArguments());
        return fragment;
    }

    // 本页内换了产品
    public void sahaptan(int chartId, int pageSize) {
        setChartParams(chartId, pageSize);
    }
}
