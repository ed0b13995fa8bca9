/*
 * Combined chart that serves each data kind's getter from its CombinedData and rebuilds a
 * CombinedRenderer on every setData. The drawing order and three bar and highlight flags are plain
 * fields, exposed through the provider methods.
 */
package illness.technical.give.particularly;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 组合图：折线、柱、K 线、美国线、散点画在同一坐标系里，按 {@link DrawOrder} 的次序叠放
 */
public class CombinedChartView<T extends greatest.CombinedData> extends illness.technical.give.iron.ClubEtc<T>
        implements regard.LineChartProvider, creative.BarChartProvider, trade.CandleDataProvider, valuable.ScatterDataProvider,
        financial.BubbleHolder, but.StickDataProvider, illness.technical.loose.cluster.ChartProvider,
        illness.technical.loose.cluster.VisitorSenate {

    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER, STICK
    }

    /** 先画的在下面：柱、气泡、K 线与美国线，再叠上折线（指标线）与散点 */
    public DrawOrder[] drawOrder = new DrawOrder[]{DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.CANDLE, DrawOrder.STICK,
            DrawOrder.LINE, DrawOrder.SCATTER};

    public boolean drawBarShadow = false;
    public boolean drawValueAboveBar = true;
    /**
     * There is no setter for this flag; it changes only when the field is written.
     */
    public boolean drawHighlightArrow = false;

    public CombinedChartView(Context context) {
        super(context);
    }

    public CombinedChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public lot.Highlighter<?> createHighlighter() {
        return new beginning.HighlightCreator(this);
    }

    /** 换数据时按其中有哪几种数据重建渲染器 */
    @Override
    public void setData(church.ChartData<?> data) {
        // chartData is assigned first, so getters like getLineData already return the new data
        // while the new renderer is built.
        chartData = data;
        setRenderer(new basketball.CombinedRenderer(this, animator, viewPortHandler));
        // super.setData then mirrors the data into helix, clears the renamed highlights and hands
        // the data to the base chart.
        super.setData(data);
    }

    /** 有柱或 K 线时横轴两端各留半格，使首末一根完整可见 */
    @Override
    public void calcMinMax() {
        super.calcMinMax();
        T data = getData();
        if (data.getBarData() != null || data.getCandleData() != null || data.getStickData() != null
                || data.getBubbleData() != null) {
            // For example, 50 x values give a range of -0.5 to 49.5; data with only lines or
            // scatter keeps the range from super.
            calcXRange(-0.5f, data.getXValCount() - 0.5f);
        }
    }

    public DrawOrder[] getDrawOrder() {
        return drawOrder;
    }

    public void setDrawOrder(DrawOrder[] order) {
        // A null or empty order is ignored, and the previous order stays.
        if (order != null && order.length > 0) {
            drawOrder = order;
        }
    }

    @Override
    public be.EntryList getLineData() {
        // Each getter returns null when no data is set; otherwise it returns the matching part of
        // the combined data, which may itself be null.
        return chartData == null ? null : getData().getLineData();
    }

    @Override
    public doubt.BarData getBarData() {
        return chartData == null ? null : getData().getBarData();
    }

    @Override
    public money.CandleData getCandleData() {
        return chartData == null ? null : getData().getCandleData();
    }

    @Override
    public money.CandleData getStickData() {
        return chartData == null ? null : getData().getStickData();
    }

    @Override
    public faith.ScatterChartData getScatterData() {
        return chartData == null ? null : getData().getScatterData();
    }

    @Override
    public vacation.BubbleData getBubbleData() {
        return chartData == null ? null : getData().getBubbleData();
    }

    // 柱后是否画阴影
    @Override
    public boolean isPinned() {
        // The provider methods isPinned, isCompact and isReady report drawBarShadow,
        // drawValueAboveBar and drawHighlightArrow respectively.
        return drawBarShadow;
    }

    // 数值是否画在柱顶之上
    @Override
    public boolean isCompact() {
        return drawValueAboveBar;
    }

    // 高亮时是否画箭头
    @Override
    public boolean isReady() {
        return drawHighlightArrow;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }
}
