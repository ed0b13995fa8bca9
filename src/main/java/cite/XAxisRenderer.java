/*
 * Draws the horizontal axis of a chart: labels, vertical grid lines, the axis line along the top
 * or bottom edge, and vertical limit lines with their labels. computeAxis runs once labels are
 * known; it hands the labels to the axis and stores measured label sizes on it. The inside label
 * positions in drawAxisLabels depend on those sizes. Every drawing step maps x indices to pixels
 * through the transformer and walks the visible window minX to maxX kept by the base renderer.
 */
package cite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * 画横轴：标签（每隔 labelInterval 个序号一个）、竖向网格线、轴线与限制线。
 * 图表调用 render* 方法，它们交给同名的 draw* 方法（子类按需覆写其一）。
 */
public class XAxisRenderer extends professor.BaseRenderer {

    public perfectly.XAxis axis;

    /**
     * The constructor casts the given ChartTransformer to Transformer, so any other implementation
     * fails there with ClassCastException.
     */
    public million.Transformer transformer;

    public Paint gridPaint;
    public Paint labelPaint;
    public Paint axisLinePaint;
    public Paint limitLinePaint;

    /**
     * A single path is reused and reset for each limit line, so drawing allocates no new path per
     * line.
     */
    public Path limitLinePath = new Path();

    public XAxisRenderer(against.ChartView viewPortHandler, perfectly.XAxis axis, million.ChartTransformer transformer) {
        super(viewPortHandler);
        this.axis = axis;
        this.transformer = (million.Transformer) transformer;

        // These are only defaults, because drawGridLines sets color (alpha included) and width
        // from the axis on each draw.
        gridPaint = new Paint();
        gridPaint.setColor(android.graphics.Color.GRAY);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAlpha(90);

        // Typeface, size and color are taken from the axis every time labels are measured or
        // drawn.
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        axisLinePaint = new Paint();
        axisLinePaint.setColor(android.graphics.Color.BLACK);
        axisLinePaint.setStrokeWidth(1f);
        axisLinePaint.setStyle(Paint.Style.STROKE);

        limitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        limitLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() {
        return labelPaint;
    }

    public Paint getPaintGrid() {
        return gridPaint;
    }

    public Paint getPaintAxisLine() {
        return axisLinePaint;
    }

    public million.Transformer getTransformer() {
        return transformer;
    }

    /** 按最长标签量出标签所需的宽高（转角后也算），并交给坐标轴这些标签 */
    public void computeAxis(float xValMaximumLength, List<String> xValues) {
        // The paint has to match the axis before anything is measured, or the sizes would not fit
        // the drawn text.
        labelPaint.setTypeface(axis.getTypeface());
        labelPaint.setTextSize(axis.getTextSize());
        // drawLabels reads its labels back from the axis, so they must be set here first.
        axis.setValues(xValues);

        // Width is measured on a run of 'h' as long as the longest label, not on the real labels,
        // so every label is taken to be equally wide. Height is measured on "Q".
        StringBuilder widthText = new StringBuilder();
        int max = Math.round(xValMaximumLength);
        for (int i = 0; i < max; i++) {
            widthText.append('h');
        }
        Size labelSize = late.DrawUtils.measureSize(labelPaint, widthText.toString());
        float labelWidth = labelSize.width;
        float labelHeight = late.DrawUtils.boundsHeight(labelPaint, "Q");
        Size rotated = late.DrawUtils.rotatedSize(labelWidth, labelHeight, axis.getLabelRotationAngle());

        // Label spacing is a second run of 'h', getSpaceBetweenLabels long. Its width is added to
        // both the plain and the rotated width. Example: a longest label of 5 and spacing 4 give
        // the width of "hhhhh" plus the width of "hhhh".
        StringBuilder space = new StringBuilder();
        for (int i = 0; i < axis.getSpaceBetweenLabels(); i++) {
            space.append('h');
        }
        Size spaceSize = late.DrawUtils.measureSize(labelPaint, space.toString());

        axis.labelWidth = Math.round(labelWidth + spaceSize.width);
        axis.labelHeight = Math.round(labelHeight);
        axis.labelRotatedWidth = Math.round(rotated.width + spaceSize.width);
        axis.labelRotatedHeight = Math.round(rotated.height);
    }

    public void renderAxisLabels(Canvas c) {
        drawAxisLabels(c);
    }

    public void drawAxisLabels(Canvas c) {
        // Nothing is drawn when the axis is disabled or its labels are turned off.
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        float yOffset = axis.getYOffset();
        labelPaint.setTypeface(axis.getTypeface());
        labelPaint.setTextSize(axis.getTextSize());
        labelPaint.setColor(axis.getTextColor());

        perfectly.XAxis.Position position = axis.getPosition();
        if (position == perfectly.XAxis.Position.TOP) {
            drawLabels(c, viewPortHandler.contentTop() - yOffset, new PointF(0.5f, 1.0f));
        } else if (position == perfectly.XAxis.Position.TOP_INSIDE) {
            // Inside positions move the labels into the content area by the rotated label height
            // from computeAxis.
            drawLabels(c, viewPortHandler.contentTop() + yOffset + axis.labelRotatedHeight, new PointF(0.5f, 1.0f));
        } else if (position == perfectly.XAxis.Position.BOTTOM) {
            drawLabels(c, viewPortHandler.contentBottom() + yOffset, new PointF(0.5f, 0.0f));
        } else if (position == perfectly.XAxis.Position.BOTTOM_INSIDE) {
            drawLabels(c, viewPortHandler.contentBottom() - yOffset - axis.labelRotatedHeight, new PointF(0.5f, 0.0f));
        } else {
            // Any other position draws the labels along both the top and the bottom edge.
            drawLabels(c, viewPortHandler.contentTop() - yOffset, new PointF(0.5f, 1.0f));
            drawLabels(c, viewPortHandler.contentBottom() + yOffset, new PointF(0.5f, 0.0f));
        }
    }

    /** 在给定的 y 处画出可见范围内的标签 */
    public void drawLabels(Canvas c, float pos, PointF anchor) {
        float angle = axis.getLabelRotationAngle();
        float[] position = new float[]{0f, 0f};
        List<String> values = axis.getValues();
        // The step is at least 1, so a labelInterval of 0 or less cannot loop forever. The loop
        // also stops at the end of the labels even when maxX lies past it. Example: minX 0, maxX
        // 10 and interval 3 visit 0, 3, 6 and 9.
        for (int i = minX; i <= maxX && i < values.size(); i += Math.max(axis.labelInterval, 1)) {
            // Negative indices from a window scrolled past the start are skipped.
            if (i < 0) continue;
            // Only the x value is converted; the vertical place comes from pos.
            position[0] = i;
            transformer.pointValuesToPixel(position);
            // A label whose converted x lies outside the content bounds is not drawn.
            if (!viewPortHandler.isInBoundsX(position[0])) {
                continue;
            }
            String label = values.get(i);
            if (label == null) continue;
            // When clipping avoidance is on, the last label moves left by half its width, but only
            // if it is wider than twice the right offset and would run past the chart width. The
            // first label always moves right by half its width. Example: a first label 40 px wide
            // at x 20 is drawn at 40.
            if (axis.isAvoidFirstLastClippingEnabled()) {
                if (i == values.size() - 1 && values.size() > 1) {
                    float width = late.DrawUtils.measureWidth(labelPaint, label);
                    if (width > viewPortHandler.offsetRight() * 2 && position[0] + width > viewPortHandler.getChartWidth()) {
                        position[0] -= width / 2;
                    }
                } else if (i == 0) {
                    float width = late.DrawUtils.measureWidth(labelPaint, label);
                    position[0] += width / 2;
                }
            }
            drawLabel(c, label, i, position[0], pos, anchor, angle);
        }
    }

    public void drawLabel(Canvas c, String label, int xIndex, float x, float y, PointF anchor, float angleDegrees) {
        // Subclasses can override this to change how a single label is drawn while keeping the
        // selection and placement above.
        late.DrawUtils.drawRotatedText(c, label, x, y, labelPaint, anchor, angleDegrees);
    }

    public void renderGridLines(Canvas c) {
        drawGridLines(c);
    }

    public void drawGridLines(Canvas c) {
        // Returns without drawing when grid lines are off or the axis is disabled.
        if (!axis.isDrawGridLinesEnabled() || !axis.isEnabled()) {
            return;
        }
        float[] position = new float[]{0f, 0f};
        gridPaint.setColor(axis.getGridColor());
        gridPaint.setStrokeWidth(axis.getGridLineWidth());
        gridPaint.setPathEffect(axis.getGridDashPathEffect());
        Path gridLinePath = new Path();
        // Uses the same indices and step as the labels, but with no bound from the label count.
        for (int i = minX; i <= maxX; i += Math.max(axis.labelInterval, 1)) {
            position[0] = i;
            transformer.pointValuesToPixel(position);
            // A line is drawn only when its x lies between the left offset and the chart width.
            if (position[0] >= viewPortHandler.offsetLeft() && position[0] <= viewPortHandler.getChartWidth()) {
                gridLinePath.moveTo(position[0], viewPortHandler.contentBottom());
                gridLinePath.lineTo(position[0], viewPortHandler.contentTop());
                c.drawPath(gridLinePath, gridPaint);
            }
            // Reset after every index so the path never holds more than one line.
            gridLinePath.reset();
        }
    }

    public void renderAxisLine(Canvas c) {
        drawAxisLine(c);
    }

    public void drawAxisLine(Canvas c) {
        if (!axis.isDrawAxisLineEnabled() || !axis.isEnabled()) {
            return;
        }
        axisLinePaint.setColor(axis.getAxisLineColor());
        axisLinePaint.setStrokeWidth(axis.getAxisLineWidth());
        perfectly.XAxis.Position position = axis.getPosition();
        // BOTH_SIDED appears in both checks, so it gets a line along the top and another along the
        // bottom.
        if (position == perfectly.XAxis.Position.TOP || position == perfectly.XAxis.Position.TOP_INSIDE
                || position == perfectly.XAxis.Position.BOTH_SIDED) {
            c.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentTop(), viewPortHandler.contentRight(),
                    viewPortHandler.contentTop(), axisLinePaint);
        }
        if (position == perfectly.XAxis.Position.BOTTOM || position == perfectly.XAxis.Position.BOTTOM_INSIDE
                || position == perfectly.XAxis.Position.BOTH_SIDED) {
            c.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentBottom(), viewPortHandler.contentRight(),
                    viewPortHandler.contentBottom(), axisLinePaint);
        }
    }

    public void renderLimitLines(Canvas c) {
        drawLimitLines(c);
    }

    /** 竖向的限制线：在限制值所在的横轴位置，标签贴在线边 */
    public void drawLimitLines(Canvas c) {
        // These are drawn even when the axis itself is disabled; only lines that are themselves
        // disabled are skipped.
        List<state.MarkerLine> limitLines = axis.getLimitLines();
        if (limitLines == null || limitLines.size() <= 0) {
            return;
        }
        float[] position = new float[2];
        for (int i = 0; i < limitLines.size(); i++) {
            state.MarkerLine l = limitLines.get(i);
            if (!l.isEnabled()) continue;
            // The limit value is treated as an x index and converted like a label position, with y
            // fixed at 0.
            position[0] = l.getLimit();
            position[1] = 0f;
            transformer.pointValuesToPixel(position);

            limitLinePath.reset();
            limitLinePath.moveTo(position[0], viewPortHandler.contentTop());
            limitLinePath.lineTo(position[0], viewPortHandler.contentBottom());
            // The style, color, width and dash are set again for each line because drawing the
            // previous label changed them.
            limitLinePaint.setStyle(Paint.Style.STROKE);
            limitLinePaint.setColor(l.getLineColor());
            limitLinePaint.setStrokeWidth(l.getLineWidth());
            limitLinePaint.setPathEffect(l.getDashPathEffect());
            c.drawPath(limitLinePath, limitLinePaint);

            String label = l.getLabel();
            if (label != null && !label.equals("")) {
                limitLinePaint.setStyle(l.getTextStyle());
                // The dash effect is cleared so it does not apply to the text.
                limitLinePaint.setPathEffect(null);
                limitLinePaint.setColor(l.getTextColor());
                limitLinePaint.setStrokeWidth(0.5f);
                limitLinePaint.setTextSize(l.getTextSize());
                // The label sits clear of the line by the line width plus the x offset. Example:
                // width 1 and offset 4 put the text 5 px from the line.
                float xOffset = l.getLineWidth() + l.getXOffset();
                float labelHeight = late.DrawUtils.boundsHeight(limitLinePaint, label);
                state.MarkerLine.LabelPosition lp = l.getLabelPosition();
                if (lp == state.MarkerLine.LabelPosition.RIGHT_TOP) {
                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    // Top positions add the label height so that the text, drawn from its
                    // baseline, stays below the top edge.
                    c.drawText(label, position[0] + xOffset, viewPortHandler.contentTop() + l.getYOffset() + labelHeight, limitLinePaint);
                } else if (lp == state.MarkerLine.LabelPosition.RIGHT_BOTTOM) {
                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, position[0] + xOffset, viewPortHandler.contentBottom() - l.getYOffset(), limitLinePaint);
                } else if (lp == state.MarkerLine.LabelPosition.LEFT_TOP) {
                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, position[0] - xOffset, viewPortHandler.contentTop() + l.getYOffset() + labelHeight, limitLinePaint);
                } else {
                    // Any position not matched above is drawn to the left of the line at the
                    // bottom.
                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, position[0] - xOffset, viewPortHandler.contentBottom() - l.getYOffset(), limitLinePaint);
                }
            }
        }
    }
}
