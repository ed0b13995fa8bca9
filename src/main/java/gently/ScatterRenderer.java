/*
 * Draws a scatter chart on a canvas. drawData paints each visible entry as a filled square,
 * drawValues writes a label above each entry, and drawHighlighted draws grid lines through
 * highlighted points. All three map an entry's x index and its y value, scaled by the animator's Y
 * phase, to pixels through the transformer for the set's axis. Points outside the viewport are
 * skipped.
 */
package gently;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 画散点：每点一个方块，边长为数据集的 shapeSize
 */
public class ScatterRenderer extends shadow.GridLineRenderer {

    public valuable.ScatterDataProvider chart;

    /**
     * A reused [x, y] buffer that pointValuesToPixel overwrites in place with pixel coordinates,
     * once for each entry drawData visits.
     */
    public float[] point = new float[2];

    public ScatterRenderer(valuable.ScatterDataProvider chart, wedding.ChartAnimator animator, against.ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void initBuffers() {
        point = new float[2];
    }

    @Override
    public void drawData(Canvas c) {
        faith.ScatterChartData data = chart.getScatterData();
        if (data == null) {
            return;
        }
        for (faith.ScatterDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            million.Transformer trans = chart.getTransformer(set.getAxisDependency());
            // For a shape size of 10, half is 5, so the square spans x-5 to x+5 and y-5 to y+5
            // around the point.
            float half = set.getScatterShapeSize() / 2f;
            int[] range = visibleRange(set);
            // The X phase cuts the visible range short. For a range of [2, 12] and a phase of 0.5,
            // to = 2 + ceil(5) = 7, so entries 2 to 6 are drawn.
            int to = range[0] + (int) Math.ceil((range[1] - range[0]) * animator.getPhaseX());
            fillPaint.setStyle(Paint.Style.FILL);
            for (int j = range[0]; j < to; j++) {
                law.ChartEntry e = set.getEntryForIndex(j);
                point[0] = e.getXIndex();
                point[1] = e.getVal() * animator.getPhaseY();
                trans.pointValuesToPixel(point);
                // Once a point lies past the right edge, the rest of the set is skipped; this
                // relies on entries coming in increasing x order.
                if (!viewPortHandler.isInBoundsRight(point[0])) break;
                // A point that is left of the viewport or outside it vertically skips only itself.
                if (!viewPortHandler.isInBoundsLeft(point[0]) || !viewPortHandler.isInBoundsY(point[1])) continue;
                fillPaint.setColor(set.getColor(j));
                c.drawRect(point[0] - half, point[1] - half, point[0] + half, point[1] + half, fillPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        faith.ScatterChartData data = chart.getScatterData();
        // Values are drawn only when passesCheck accepts the chart.
        if (data == null || !passesCheck(chart)) {
            return;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            faith.ScatterDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyTextStyle(set);
            million.Transformer trans = chart.getTransformer(set.getAxisDependency());
            int[] range = visibleRange(set);
            for (int j = range[0]; j < range[1]; j++) {
                law.ChartEntry e = set.getEntryForIndex(j);
                // A fresh array is used for each entry, so the shared point buffer is left
                // untouched.
                float[] pt = new float[]{e.getXIndex(), e.getVal() * animator.getPhaseY()};
                trans.pointValuesToPixel(pt);
                if (!viewPortHandler.isInBoundsRight(pt[0])) break;
                if (!viewPortHandler.isInBoundsLeft(pt[0]) || !viewPortHandler.isInBoundsY(pt[1])) continue;
                // The label's y is raised by the full shape size above the point's centre, because
                // canvas y grows downward.
                drawLabel(c, set.getValueFormatter(), e.getVal(), e, i, pt[0], pt[1] - set.getScatterShapeSize(), set.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, possibly.Highlight[] highlights) {
        for (possibly.Highlight h : highlights) {
            // A null result also fails the instanceof test, so a missing set is skipped in the
            // same way as a non-scatter set.
            escape.DataSet found = highlightedSet(chart, chart.getScatterData(), h);
            if (!(found instanceof faith.ScatterDataSet) || !found.isHighlightEnabled()) {
                continue;
            }
            faith.ScatterDataSet set = (faith.ScatterDataSet) found;
            // A NaN y means the set has no value at the highlighted x index, so nothing is drawn
            // for it.
            float y = set.getYValForXIndex(h.getXIndex());
            if (Float.isNaN(y)) {
                continue;
            }
            float[] pts = new float[]{h.getXIndex(), y * animator.getPhaseY()};
            chart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
            drawGridLines(c, pts, set);
        }
    }
}
