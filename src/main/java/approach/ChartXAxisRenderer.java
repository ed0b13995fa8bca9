/*
 * Each override reads the axis map again on every draw. It converts each key as an (x, 0) point
 * through the transformer and uses only the resulting pixel x. Labels are clamped to stay within
 * the content area, and grid lines run the full content height at the same x positions.
 */
package approach;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.SparseArray;

/**
 * 分时图横轴的渲染：坐标轴给了 magistracy（序号到文字）时，只在这些序号处画标签与竖向网格线；否则同 {@link cite.XAxisRenderer}
 */
public class ChartXAxisRenderer extends cite.XAxisRenderer {

    public courage.JetSelf timeAxis;

    public enterprise.ChartDataProvider chart;

    public ChartXAxisRenderer(against.ViewPortHandler viewPortHandler, courage.JetSelf axis, million.Transformer transformer,
                              enterprise.ChartDataProvider chart) {
        super(viewPortHandler, axis, transformer);
        this.timeAxis = axis;
        this.chart = chart;
    }

    @Override
    public void drawLabels(Canvas c, float pos, PointF anchor) {
        SparseArray<String> labels = timeAxis.getMagistracy();
        if (labels == null) {
            super.drawLabels(c, pos, anchor);
            return;
        }
        // This array is reused for every label; y is set to 0 because only the transformed x is
        // used.
        float[] position = new float[2];
        for (int i = 0; i < labels.size(); i++) {
            int xIndex = labels.keyAt(i);
            String label = labels.valueAt(i);
            position[0] = xIndex;
            position[1] = 0f;
            transformer.pointValuesToPixel(position);
            float width = late.DrawUtils.measureWidth(labelPaint, label);
            // 首末标签贴着内容区两边
            if (position[0] - width / 2f < viewPortHandler.contentLeft()) {
                // Example: content left is 20, label width is 40 and the key maps to x 30. Since
                // 30 - 20 = 10 < 20, x moves to 40 and the label's left edge sits at 20.
                position[0] = viewPortHandler.contentLeft() + width / 2f;
            } else if (position[0] + width / 2f > viewPortHandler.contentRight()) {
                // This is the same case mirrored for the right edge. A label wider than the
                // content area is clamped to the left edge only, because the left test runs first.
                position[0] = viewPortHandler.contentRight() - width / 2f;
            }
            // Passes the map key, not the loop index, as the entry index to drawLabel.
            drawLabel(c, label, xIndex, position[0], pos, anchor, axis.getLabelRotationAngle());
        }
    }

    @Override
    public void drawGridLines(Canvas c) {
        SparseArray<String> labels = timeAxis.getMagistracy();
        if (labels == null) {
            super.drawGridLines(c);
            return;
        }
        // Grid lines from the map are drawn only when the axis is enabled and its grid lines are
        // turned on.
        if (!axis.isDrawGridLinesEnabled() || !axis.isEnabled()) {
            return;
        }
        // Colour, width and dash are read from the axis on every draw, so axis changes appear on
        // the next pass.
        gridPaint.setColor(axis.getGridColor());
        gridPaint.setStrokeWidth(axis.getGridLineWidth());
        gridPaint.setPathEffect(axis.getGridDashPathEffect());
        float[] position = new float[2];
        Path path = new Path();
        for (int i = 0; i < labels.size(); i++) {
            position[0] = labels.keyAt(i);
            position[1] = 0f;
            transformer.pointValuesToPixel(position);
            // The path is reset for each key, so each drawPath draws one vertical line from
            // content bottom to top instead of an accumulating shape.
            path.reset();
            path.moveTo(position[0], viewPortHandler.contentBottom());
            path.lineTo(position[0], viewPortHandler.contentTop());
            c.drawPath(path, gridPaint);
        }
    }
}
