/*
 * Draws the category axis of a chart whose categories run vertically, so every data position goes
 * into pts[1] and is turned into a pixel y by the transformer. Limit lines are horizontal strokes
 * across the content width with optional text at one of four corners. Grid lines and labels step
 * through groups from minX to maxX by labelInterval; group i starts at i times (data set count
 * plus group space), and labels sit at the group's center. Labels and the axis line go on the left
 * edge, the right edge or both, following the axis position. computeAxis measures the longest
 * label and stores padded sizes on the axis for layout.
 */
package okay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import fantasy.AxisRenderer;

import fundamental.opposition.today.result.ChartView;

import java.util.List;

public class HorizontalAxisRenderer extends AxisRenderer {

    public HorizontalAxisRenderer(against.ViewPort view, perfectly.ChartAxis axis, million.Transformer transformer, ChartView chart) {
        // The base class keeps the view port, axis, transformer and chart, which every method
        // below reads through its fields.
        super(view, axis, transformer, chart);
    }

    @Override
    public void drawLimitLines(Canvas canvas) {
        List<state.MarkerLine> limitLines = axis.getLimitLines();
        // With a null or empty list nothing is drawn.
        if (limitLines != null && limitLines.size() > 0) {
            // One buffer and one path are reused for all lines; only pts[1] is read after
            // transforming, so whatever the transform leaves in pts[0] does not matter.
            float[] pts = new float[2];
            Path linePath = new Path();
            for (int i = 0; i < limitLines.size(); i++) {
                state.MarkerLine limitLine = limitLines.get(i);
                // A disabled line gets neither a stroke nor a label.
                if (!limitLine.isEnabled()) {
                    continue;
                }
                // The stroke settings are set again for each line because drawing the previous
                // label changed style, path effect and width.
                limitLinePaint.setStyle(Paint.Style.STROKE);
                limitLinePaint.setColor(limitLine.getLineColor());
                limitLinePaint.setStrokeWidth(limitLine.getLineWidth());
                limitLinePaint.setPathEffect(limitLine.getDashPathEffect());
                // The limit is a data value on the vertical axis; after valuesToPixels, pts[1] is
                // its pixel y.
                pts[1] = (float) limitLine.getLimit();
                transformer.valuesToPixels(pts);
                linePath.moveTo(viewPort.contentLeft(), pts[1]);
                linePath.lineTo(viewPort.contentRight(), pts[1]);
                canvas.drawPath(linePath, limitLinePaint);
                // Without the reset the next moveTo and lineTo would add to this segment and
                // redraw it.
                linePath.reset();
                String label = limitLine.getLabel();
                if (label == null || ("").equals(label)) {
                    continue;
                }
                limitLinePaint.setStyle(limitLine.getTextStyle());
                limitLinePaint.setPathEffect(null);
                limitLinePaint.setColor(limitLine.getTextColor());
                limitLinePaint.setStrokeWidth(0.5f);
                limitLinePaint.setTextSize(limitLine.getTextSize());
                // labelW holds the text height of the label and labelH a fixed 4dp gap, which is
                // added to the horizontal offset.
                float labelW = late.ChartUtils.textHeight(limitLinePaint, label);
                float labelH = late.ChartUtils.dpToPx(4f);
                float offX = limitLine.getXOffset() + labelH;
                // offY is text height plus line width plus the y offset; the top cases add labelW
                // back, so their baseline sits line width plus y offset above the line, e.g. width
                // 2 and offset 3 give 5 pixels.
                float offY = labelW + limitLine.getLineWidth() + limitLine.getYOffset();
                state.MarkerLine.LabelPosition labelPosition = limitLine.getLabelPosition();
                if (labelPosition == state.MarkerLine.LabelPosition.RIGHT_TOP) {
                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, viewPort.contentRight() - offX, pts[1] - offY + labelW, limitLinePaint);
                } else if (labelPosition == state.MarkerLine.LabelPosition.RIGHT_BOTTOM) {
                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    // The bottom cases put the baseline a full offY below the line, leaving room
                    // for the text height.
                    canvas.drawText(label, viewPort.contentRight() - offX, pts[1] + offY, limitLinePaint);
                } else if (labelPosition == state.MarkerLine.LabelPosition.LEFT_TOP) {
                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label, viewPort.contentLeft() + offX, pts[1] - offY + labelW, limitLinePaint);
                } else {
                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    // LEFT_BOTTOM and any other value land here, measured from offsetLeft rather
                    // than contentLeft.
                    canvas.drawText(label, viewPort.offsetLeft() + offX, pts[1] + offY, limitLinePaint);
                }
            }
        }
    }

    @Override
    public void drawAxisLabels(Canvas canvas) {
        if (axis.isEnabled() && axis.isDrawLabelsEnabled()) {
            float xOffset = axis.getXOffset();
            labelPaint.setTypeface(axis.getTypeface());
            labelPaint.setTextSize(axis.getTextSize());
            labelPaint.setColor(axis.getTextColor());
            if (axis.getPosition() == perfectly.ChartAxis.Position.RIGHT) {
                // Outside positions move the margin away from the content by xOffset and inside
                // positions move it into the content; right-outside and left-inside pass anchor x
                // 0, the other two anchor x 1.
                drawLabels(canvas, viewPort.contentRight() + xOffset, new PointF(0f, .5f));
            } else if (axis.getPosition() == perfectly.ChartAxis.Position.RIGHT_INSIDE) {
                drawLabels(canvas, viewPort.contentRight() - xOffset, new PointF(1f, .5f));
            } else if (axis.getPosition() == perfectly.ChartAxis.Position.LEFT) {
                drawLabels(canvas, viewPort.contentLeft() - xOffset, new PointF(1f, .5f));
            } else if (axis.getPosition() == perfectly.ChartAxis.Position.LEFT_INSIDE) {
                drawLabels(canvas, viewPort.contentLeft() + xOffset, new PointF(0f, .5f));
            } else {
                // The remaining position draws a full set of labels on both sides.
                drawLabels(canvas, viewPort.contentRight() + xOffset, new PointF(0f, .5f));
                drawLabels(canvas, viewPort.contentLeft() - xOffset, new PointF(1f, .5f));
            }
        }
    }

    @Override
    public void drawGridLines(Canvas canvas) {
        if (axis.isDrawGridLinesEnabled()&& axis.isEnabled()) {
            float[] pts = new float[]{0f, 0f};
            this.gridPaint.setColor(axis.getGridColor());
            this.gridPaint.setStrokeWidth(axis.getGridLineWidth());
            doubt.ChartData chartData = chart.getData();
            int featuresLength = chartData.getDataSetCount();
            for (int i = minX; i <= maxX; i += axis.labelInterval) {
                // The line sits half a unit before group i's first bar: with 3 data sets, group
                // space 1 and i = 2 that is 2 * 3 + 2 * 1 - 0.5 = 7.5.
                pts[1] = i * featuresLength + i * chartData.getGroupSpace() - .5f;
                transformer.valuesToPixels(pts);
                // Lines whose pixel y falls outside the content area are skipped.
                if (viewPort.isInBoundsY(pts[1])) { // 在可见范围内
                    canvas.drawLine(viewPort.contentLeft(), pts[1], viewPort.contentRight(), pts[1],
                            this.gridPaint);
                }
            }
        }
    }

    @Override
    public void drawAxisLine(Canvas canvas) {
        if (axis.isDrawAxisLineEnabled() && axis.isEnabled()) {
            axisLinePaint.setColor(axis.getAxisLineColor());
            axisLinePaint.setStrokeWidth(axis.getAxisLineWidth());
            // Two separate checks rather than else-if, so BOTH_SIDED draws a line on each edge.
            if (axis.getPosition() == (perfectly.ChartAxis.Position.RIGHT)
                    || axis.getPosition() == (perfectly.ChartAxis.Position.RIGHT_INSIDE)
                    || axis.getPosition()== (perfectly.ChartAxis.Position.BOTH_SIDED)) {
                canvas.drawLine(viewPort.contentRight(), viewPort.contentTop(), viewPort.contentRight(),
                        viewPort.contentBottom(), axisLinePaint);
            }
            if (axis.getPosition() == (perfectly.ChartAxis.Position.LEFT)
                    || axis.getPosition() == (perfectly.ChartAxis.Position.LEFT_INSIDE)
                    || axis.getPosition()== (perfectly.ChartAxis.Position.BOTH_SIDED)) {
                canvas.drawLine(viewPort.contentLeft(), viewPort.contentTop(), viewPort.contentLeft(),
                        viewPort.contentBottom(), axisLinePaint);
            }
        }
    }

    @Override
    public void drawLabels(Canvas canvas, float margin, PointF position) {
        // The rotation angle is read once here and passed to drawLabel for every label.
        float featuresHeight = axis.getLabelRotationAngle();
        float[] pts = new float[]{0f, 0f};
        doubt.ChartData chartData = chart.getData();
        int featuresLength = chartData.getDataSetCount();
        for (int i = minX; i <= maxX; i += axis.labelInterval) {
            // 标签中心在图表中的位置
            pts[1] = i * featuresLength + i * chartData.getGroupSpace() + chartData.getGroupSpace() / 2f;
            if (featuresLength > 1) {
                // The float cast keeps the half unit, so 2 data sets shift by 0.5 instead of 0.
                pts[1] += (featuresLength - 1) / (float) 2;
            }
            transformer.valuesToPixels(pts);
            if (viewPort.isInBoundsY(pts[1])) { // 在可见范围内
                // The label text is taken by group index, so the axis values need an entry for
                // every i in the loop range.
                String features = axis.getValues().get(i);
                drawLabel(canvas, features, i, margin, pts[1], position, featuresHeight);
            }
        }
    }

    @Override
    public void computeAxis(float offset, List<String> values) {

        labelPaint.setTypeface(axis.getTypeface());
        labelPaint.setTextSize(axis.getTextSize());
        // Values are stored before getLongestLabel runs, so the measurement uses the new list.
        axis.setValues(values);
        String longest = axis.getLongestLabel();
        cite.Size labelSize = late.ChartUtils.textSize(labelPaint, longest);
        // Despite the name this is a width: label width plus 3.5 times xOffset, truncated, e.g.
        // 40.6 + 4 * 3.5 = 54.6 becomes 54.
        float ctHeight = (int) (labelSize.width + axis.getXOffset() * 3.5f);
        float ctWidth = labelSize.height;

        // The unpadded label width and the label height are rotated by the label angle to get the
        // box the rotated text needs.
        cite.Size rotatedSize = late.ChartUtils.rotatedSize(labelSize.width, ctWidth, axis.getLabelRotationAngle());

        // These sizes go back on the axis for layout; the rotated width gets the same 3.5 times
        // xOffset padding as the unrotated width.
        axis.labelWidth = Math.round(ctHeight);
        axis.labelHeight = Math.round(ctWidth);
        axis.labelRotatedWidth = (int) (rotatedSize.width + axis.getXOffset() * 3.5f);
        axis.labelRotatedHeight = Math.round(rotatedSize.height);
    }
}
