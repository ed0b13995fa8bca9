/*
 * CandleRenderer variant that takes its provider and data from a StickDataProvider and reports
 * isStick as true.
 */
package but;

/**
 * 把 K 线数据画成美国线：最高到最低一条竖线，左边一短横为开盘，右边一短横为收盘
 */
public class StickRenderer extends analysis.CandleRenderer {

    public StickDataProvider chart;

    public StickRenderer(StickDataProvider chart, wedding.ChartAnimator animator, against.ViewPortHandler viewPortHandler) {
        // The parent gets null as its chart; the provider and candleData overrides supply the
        // chart instead.
        super(null, animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public enterprise.ChartDataProvider provider() {
        return chart;
    }

    @Override
    public money.CandleData candleData() {
        return chart.getStickData();
    }

    @Override
    public boolean isStick() {
        return true;
    }
}
