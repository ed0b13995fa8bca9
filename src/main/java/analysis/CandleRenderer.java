/*
 * Draws candlestick data on a canvas. drawData hands each visible, non-empty set to drawDataSet,
 * which converts entry values to pixels through the set's axis transformer and draws either a
 * shadow plus body or a high-low line with open and close ticks. drawValues puts a label above
 * each visible high, and drawHighlighted places grid lines at the middle of a candle's range. The
 * float buffers are reused and overwritten for every candle, so their contents are valid only
 * within one loop pass.
 */
package analysis;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 画 K 线：影线（最高到最低）与实体（开盘到收盘，涨跌各用自己的颜色与填充方式）；
 * 不画实体时（{@link monitor.DualColorSeries#getShowCandleBar()} 为假，或美国线）画成竖线加开收两短横
 */
public class CandleRenderer extends shadow.GridLineRenderer {

    public trade.CandleDataProvider chart;

    /**
     * Holds two shadow segments as x,y pairs for drawLines: high to body top, then low to body
     * bottom.
     */
    public float[] shadowBuffer = new float[8];
    /**
     * Body corners in order: left x, close y, right x, open y.
     */
    public float[] bodyBuffer = new float[4];
    /**
     * This buffer and the next two are used only when no body is drawn: the high-low line, the
     * left open tick and the right close tick.
     */
    public float[] rangeBuffer = new float[4];
    public float[] openBuffer = new float[4];
    public float[] closeBuffer = new float[4];

    public CandleRenderer(trade.CandleDataProvider chart, wedding.ChartAnimator animator, against.ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    /** 要画的数据 */
    public money.CandleData candleData() {
        return chart.getCandleData();
    }

    /** 给出换算与可见范围的图表 */
    public enterprise.ChartDataProvider provider() {
        return chart;
    }

    /** 是否一律画成美国线 */
    public boolean isStick() {
        // Returns false here, so the body setting comes from the set alone; an override returning
        // true forces the bar-less style for every set.
        return false;
    }

    /**
     * Only the shadow and body buffers are reallocated; the three bar-less buffers keep their
     * arrays.
     */
    @Override
    public void initBuffers() {
        shadowBuffer = new float[8];
        bodyBuffer = new float[4];
    }

    @Override
    public void drawData(Canvas c) {
        money.CandleData data = candleData();
        if (data == null) {
            return;
        }
        for (monitor.DualColorSeries set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    public void drawDataSet(Canvas c, monitor.DualColorSeries set) {
        million.Transformer trans = provider().getTransformer(set.getAxisDependency());
        float phaseY = animator.getPhaseY();
        float barSpace = set.getBarSpace();
        // No body is drawn when the set turns it off or when isStick forces it.
        boolean showBar = set.getShowCandleBar() && !isStick();
        int[] range = visibleRange(set);
        // Cuts drawing to the animated share of the visible range. For example, range 10 to 50
        // with phaseX 0.5 gives to = 10 + ceil(40 * 0.5) = 30, so entries 10 to 29 are drawn.
        int to = range[0] + (int) Math.ceil((range[1] - range[0]) * animator.getPhaseX());

        // The width is set once per set, and the path effect is cleared so that no dash set
        // earlier on the shared paint applies.
        fillPaint.setStrokeWidth(set.getShadowWidth());
        fillPaint.setPathEffect(null);

        for (int j = range[0]; j < to; j++) {
            cope.CandleEntry e = set.getEntryForIndex(j);
            int xIndex = e.getXIndex();
            float open = e.getOpen();
            float close = e.getClose();
            float high = e.getHigh();
            float low = e.getLow();
            // A falling candle (open above close) takes the decreasing color, a rising one the
            // increasing color, and a flat one the shadow color.
            int color = open > close ? set.getDecreasingColor() : open < close ? set.getIncreasingColor() : set.getShadowColor();

            if (showBar) {
                shadowBuffer[0] = xIndex;
                shadowBuffer[2] = xIndex;
                shadowBuffer[4] = xIndex;
                shadowBuffer[6] = xIndex;
                // Each price is scaled by phaseY, so candles grow in during the vertical
                // animation; at phaseY 0.5 a high of 20 is plotted at 10.
                shadowBuffer[1] = high * phaseY;
                // Splitting the shadow at the body's top and bottom keeps both segments outside
                // the body.
                shadowBuffer[3] = Math.max(open, close) * phaseY;
                shadowBuffer[5] = low * phaseY;
                shadowBuffer[7] = Math.min(open, close) * phaseY;
                trans.pointValuesToPixel(shadowBuffer);

                fillPaint.setStyle(Paint.Style.STROKE);
                // The shadow takes the candle color when the set asks for it or when the shadow
                // color equals 1122867; otherwise it takes the set's shadow color.
                fillPaint.setColor(set.getShadowColorSameAsCandle() || set.getShadowColor() == 1122867 ? color : set.getShadowColor());
                c.drawLines(shadowBuffer, fillPaint);

                // barSpace trims each side of the one-unit slot. With barSpace 0.1, an entry at x
                // 3 spans 2.6 to 3.4.
                bodyBuffer[0] = xIndex - 0.5f + barSpace;
                bodyBuffer[1] = close * phaseY;
                bodyBuffer[2] = xIndex + 0.5f - barSpace;
                bodyBuffer[3] = open * phaseY;
                trans.pointValuesToPixel(bodyBuffer);

                // A flat candle has no height, so it becomes a horizontal line; if its color
                // equals 1122867, the increasing color is used instead.
                if (open == close) {
                    fillPaint.setColor(color == 1122867 ? set.getIncreasingColor() : color);
                    c.drawLine(bodyBuffer[0], bodyBuffer[1], bodyBuffer[2], bodyBuffer[3], fillPaint);
                } else {
                    fillPaint.setColor(color);
                    // Each direction is filled or stroked according to its own paint style.
                    fillPaint.setStyle(open > close ? set.getDecreasingPaintStyle() : set.getIncreasingPaintStyle());
                    // Min and max keep the top edge above the bottom edge, since pixel y grows
                    // downward while price grows upward.
                    c.drawRect(bodyBuffer[0], Math.min(bodyBuffer[1], bodyBuffer[3]), bodyBuffer[2],
                            Math.max(bodyBuffer[1], bodyBuffer[3]), fillPaint);
                }
            } else {
                rangeBuffer[0] = xIndex;
                rangeBuffer[1] = high * phaseY;
                rangeBuffer[2] = xIndex;
                rangeBuffer[3] = low * phaseY;
                // The open tick runs from the slot's left edge to the center, and the close tick
                // from the right edge to the center.
                openBuffer[0] = xIndex - 0.5f + barSpace;
                openBuffer[1] = open * phaseY;
                openBuffer[2] = xIndex;
                openBuffer[3] = open * phaseY;
                closeBuffer[0] = xIndex + 0.5f - barSpace;
                closeBuffer[1] = close * phaseY;
                closeBuffer[2] = xIndex;
                closeBuffer[3] = close * phaseY;
                trans.pointValuesToPixel(rangeBuffer);
                trans.pointValuesToPixel(openBuffer);
                trans.pointValuesToPixel(closeBuffer);

                fillPaint.setStyle(Paint.Style.STROKE);
                // A candle color equal to 1122867 falls back to the set's shadow color.
                fillPaint.setColor(color == 1122867 ? set.getShadowColor() : color);
                c.drawLine(rangeBuffer[0], rangeBuffer[1], rangeBuffer[2], rangeBuffer[3], fillPaint);
                c.drawLine(openBuffer[0], openBuffer[1], openBuffer[2], openBuffer[3], fillPaint);
                c.drawLine(closeBuffer[0], closeBuffer[1], closeBuffer[2], closeBuffer[3], fillPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        money.CandleData data = candleData();
        // No labels are drawn without data or when passesCheck rejects the chart.
        if (data == null || !passesCheck(provider())) {
            return;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            monitor.DualColorSeries set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyTextStyle(set);
            million.Transformer trans = provider().getTransformer(set.getAxisDependency());
            int[] range = visibleRange(set);
            // Labels sit 5 dp above the converted high.
            float yOffset = late.DrawUtils.dpToPx(5f);
            // Unlike drawDataSet, this loop covers the whole visible range without the phaseX cut.
            for (int j = range[0]; j < range[1]; j++) {
                cope.CandleEntry e = set.getEntryForIndex(j);
                float[] pt = new float[]{e.getXIndex(), e.getHigh() * animator.getPhaseY()};
                trans.pointValuesToPixel(pt);
                // The break relies on entries being in x order: once one is past the right edge,
                // the rest are too. Entries left of the edge or outside the vertical bounds are
                // only skipped.
                if (!viewPortHandler.isInBoundsRight(pt[0])) break;
                if (!viewPortHandler.isInBoundsLeft(pt[0]) || !viewPortHandler.isInBoundsY(pt[1])) continue;
                drawLabel(c, set.getValueFormatter(), e.getHigh(), e, i, pt[0], pt[1] - yOffset, set.getValueTextColor(j));
            }
        }
    }

    /** K 线没有额外内容：影线与实体都在 {@link #drawData} 里 */
    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, possibly.Highlight[] highlights) {
        for (possibly.Highlight h : highlights) {
            escape.DataSet set = highlightedSet(provider(), candleData(), h);
            if (!(set instanceof monitor.DualColorSeries) || !set.isHighlightEnabled()) {
                continue;
            }
            monitor.DualColorSeries candleSet = (monitor.DualColorSeries) set;
            cope.CandleEntry e = candleSet.getEntryForXIndex(h.getXIndex());
            // Only an entry found exactly at the highlighted x is marked; null or a different x
            // skips the highlight.
            if (e == null || e.getXIndex() != h.getXIndex()) {
                continue;
            }
            // The lines cross at the middle of the range: low 10, high 20 and phaseY 1 give y 15.
            float y = (e.getLow() + e.getHigh()) / 2f * animator.getPhaseY();
            float[] pts = new float[]{h.getXIndex(), y};
            provider().getTransformer(candleSet.getAxisDependency()).pointValuesToPixel(pts);
            drawGridLines(c, pts, candleSet);
        }
    }
}
