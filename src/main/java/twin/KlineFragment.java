/*
 * Renames ChartFragment's operations for the chart pages and adds display toggles. Most methods
 * forward straight to an inherited method. The toggles set a flag on mChartMain and then call
 * invalidate so the change is drawn. compendium redraws from the shared KLineData bars, and
 * hematoma re-applies the period stored in ChartSettings.
 */
package twin;

import collective.lawn.gender.longterm.TickChart;

/**
 * 图表页的 K 线子页（即 {@link ChartFragment}）在图表页（{@link nation.ChartFragment}）与行情图表页所用的名字下
 */
public class KlineFragment extends ChartFragment {

    // 产品换了而本页正显示
    public boolean indexChanged = false;

    // 光标所指的 K 线显示在图表页的价格栏
    public void setTickSource(TickChart tickSource) {
        setCursorPanel(tickSource);
    }

    public void setIndexes(int chartIndex, int subIndex) {
        setCodeAndPeriod(chartIndex, subIndex);
    }

    // 价格小数位数
    public void setPrecision(int digits) {
        setDisplayIndex(digits);
    }

    public void resetChart() {
        resetCharts();
    }

    public void reloadChart() {
        requestData();
    }

    public void setPeriod(chase.KLinePeriod period) {
        setStock(period);
    }

    // 现价线
    public void whiny(boolean show) {
        mChartMain.setShowNowPrice(show);
        // invalidate schedules a redraw, so the new setting appears without waiting for unrelated
        // drawing.
        mChartMain.invalidate();
    }

    // 最高最低价
    public void enthrallment(boolean show) {
        mChartMain.setShowHighLow(show);
        mChartMain.invalidate();
    }

    // 空心 K 线：按设置重画收到的 K 线
    public void compendium() {
        // Redraws only when a helper, a stock and at least one bar are all present; otherwise
        // nothing happens.
        if (mChartHelper != null && mStock != null && infection.KLineData.getInstance().bars.size() > 0) {
            mChartHelper.showChart(mCode, mPeriod, mStock.getInterval());
        }
    }

    // 开盘价线
    public void needlestone(boolean show) {
        setOpenPriceVisible(show);
    }

    // 持仓盈亏线
    public void lappish(boolean show) {
        mChartMain.setMarkLossProfit(show);
        mChartMain.invalidate();
    }

    // 周期换了：按新周期重新请求
    public void hematoma() {
        // Reads the period back from ChartSettings, so it must be saved there before this is
        // called.
        setStock(loose.ChartSettings.getInstance().getPeriod());
    }

    // 主图副图比
    public void inarch(boolean change, float wTop, float wBottom) {
        setChartWeights(change, wTop, wBottom);
    }
}
