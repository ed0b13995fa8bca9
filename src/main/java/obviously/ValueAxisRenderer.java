/*
 * Draws a chart's vertical value axis. computeAxis works out the visible value range and calls
 * setRange, which fills axis.entries, entryCount and decimals. renderAxisLabels, renderGridLines
 * and renderLimitLines then turn those values into pixels through the transformer and draw with
 * paints made in the constructor and restyled from the axis on each draw. The render methods read
 * entries, so setRange must run for the current range before them. Label colours can differ below,
 * above and at the middle entry.
 */
package obviously;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

/**
 * 画纵轴：由可见的数值范围算出标签数值，画标签、横向网格线、零线、轴线与限制线。
 * 标签在中线以下、以上与正中可各用一种颜色（默认都是坐标轴的文字颜色）。
 */
public class ValueAxisRenderer extends professor.BaseRenderer {

    /**
     * Supplies every drawing setting and receives the entries computed by setRange.
     */
    public legacy.YAxis axis;

    public million.Transformer transformer;

    public Paint gridPaint;
    public Paint labelPaint;
    public Paint axisLinePaint;
    public Paint limitLinePaint;
    public Paint zeroLinePaint;

    /**
     * 0 means unset: the getters then fall back to the axis text colour, so a colour value of 0
     * always means the axis text colour.
     */
    public int lowerColor = 0;
    public int upperColor = 0;
    public int centerColor = 0;

    /**
     * Reset before each limit line is drawn.
     */
    public Path limitLinePath = new Path();

    public ValueAxisRenderer(against.ChartView viewPortHandler, legacy.YAxis axis, million.ChartTransformer transformer) {
        super(viewPortHandler);
        this.axis = axis;
        // The cast requires a million.Transformer, otherwise construction throws
        // ClassCastException.
        this.transformer = (million.Transformer) transformer;

        gridPaint = new Paint();
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setStyle(Paint.Style.STROKE);
        // These defaults only last until renderGridLines applies the axis grid colour, width and
        // dash.
        gridPaint.setAlpha(90);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.BLACK);
        // renderAxisLabels replaces this size with the axis text size.
        labelPaint.setTextSize(late.DrawUtils.dpToPx(10f));

        axisLinePaint = new Paint();
        axisLinePaint.setColor(Color.BLACK);
        axisLinePaint.setStrokeWidth(1f);
        axisLinePaint.setStyle(Paint.Style.STROKE);

        limitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        limitLinePaint.setStyle(Paint.Style.STROKE);

        zeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        zeroLinePaint.setColor(Color.GRAY);
        zeroLinePaint.setStrokeWidth(1f);
        zeroLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() {
        return labelPaint;
    }

    public million.Transformer getTransformer() {
        return transformer;
    }

    /**
     * 可见部分的数值范围：视口缩放过时按内容区上下边换算，否则用给定的最值
     */
    public void computeAxis(float yMin, float yMax) {
        // Only when the content area is wider than 10 px and zoomed in vertically are the visible
        // edges converted back to values; otherwise the given min and max are used.
        if (viewPortHandler.contentWidth() > 10 && !viewPortHandler.isFullyZoomedOutY()) {
            float[] top = new float[]{viewPortHandler.contentLeft(), viewPortHandler.contentTop()};
            float[] bottom = new float[]{viewPortHandler.contentLeft(), viewPortHandler.contentBottom()};
            // After conversion, index 1 of each array is read as the value at that edge.
            transformer.pixelsToValue(top);
            transformer.pixelsToValue(bottom);
            // Normally the bottom edge holds the smaller value; on an inverted axis top and bottom
            // swap.
            if (!axis.isInverted()) {
                yMin = bottom[1];
                yMax = top[1];
            } else {
                yMin = top[1];
                yMax = bottom[1];
            }
        }
        setRange(yMin, yMax);
    }

    /**
     * 标签的数值：只画最值时两个；强制个数时平均分布；否则取整齐的间隔（1、2、5 乘 10 的幂）
     */
    public void setRange(float min, float max) {
        int labelCount = axis.getLabelCount();
        double range = Math.abs(max - min);
        // No labels requested or min equal to max clears the entries, so no labels or grid lines
        // are drawn.
        if (labelCount == 0 || range <= 0) {
            axis.entries = new float[]{};
            axis.entryCount = 0;
            return;
        }

        // Example: range 100 with 6 labels gives a raw interval of 16.67; if roundToSignificant
        // yields 20, magnitude is 10 and the leading digit 2 is kept.
        double rawInterval = range / labelCount;
        double interval = late.DrawUtils.roundToSignificant(rawInterval);
        double magnitude = Math.pow(10, (int) Math.log10(interval));
        int sigDigit = (int) (interval / magnitude);
        // A leading digit above 5 moves up to the next power of ten: 70 has magnitude 10 and digit
        // 7, so it becomes 100. Below 1 the int cast truncates toward zero, so magnitude is 1 and
        // digit 0, and 0.7 stays 0.7.
        if (sigDigit > 5) {
            interval = Math.floor(10 * magnitude);
        }

        // The interval does not shape these two entries, but it still sets decimals below.
        if (axis.isShowOnlyMinMaxEnabled()) {
            axis.entryCount = 2;
            axis.entries = new float[]{min, max};
        } else if (axis.isForceLabelsEnabled()) {
            // Values are spread evenly with both ends included: 0 to 100 with 5 labels gives 0,
            // 25, 50, 75, 100.
            float step = (float) range / (labelCount - 1);
            axis.entryCount = labelCount;
            axis.entries = new float[labelCount];
            float v = min;
            for (int i = 0; i < labelCount; i++) {
                axis.entries[i] = v;
                v += step;
            }
            // decimals then follows this even step, not the rounded interval.
            interval = step;
        } else {
            // Entries are the multiples of interval within [min, max]: min 3, max 97 and interval
            // 20 give first = ceil(0.15) * 20 = 20 and top multiple floor(4.85) * 20 = 80, which
            // nextUp then adjusts to bound the loop.
            double first = Math.ceil(min / interval) * interval;
            double last = late.DrawUtils.nextUp(Math.floor(max / interval) * interval);
            int n = 0;
            // A zero interval would never advance the loop, so no entries are made.
            if (interval != 0.0) {
                for (double f = first; f <= last; f += interval) {
                    n++;
                }
            }
            axis.entryCount = n;
            axis.entries = new float[n];
            double f = first;
            for (int i = 0; i < n; i++, f += interval) {
                // -0.0 compares equal to 0.0, so a negative zero is stored as positive 0f.
                axis.entries[i] = f == 0.0 ? 0.0f : (float) f;
            }
        }

        // Decimals follow the interval: 0.05 gives ceil(1.30) = 2 and 0.1 gives 1; intervals of 1
        // or more give 0.
        if (interval < 1) {
            axis.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            axis.decimals = 0;
        }
    }

    public void renderAxisLabels(Canvas c) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        // Positions hold x,y pairs; only y is filled from the entries, since every label shares
        // the x worked out below.
        float[] positions = new float[axis.entryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i + 1] = axis.entries[i / 2];
        }
        // After this call positions is read as pixel coordinates.
        transformer.pointValuesToPixel(positions);

        labelPaint.setTypeface(axis.getTypeface());
        labelPaint.setTextSize(axis.getTextSize());
        labelPaint.setColor(axis.getTextColor());

        float xOffset = axis.getXOffset();
        // Dividing the height of "A" by 2.5 moves each baseline down by 40% of the letter height,
        // so the text sits near its value's line.
        float yOffset = late.DrawUtils.boundsHeight(labelPaint, "A") / 2.5f + axis.getYOffset();
        legacy.YAxis.Dependency dependency = axis.getAxisDependency();
        legacy.YAxis.Position position = axis.getLabelPosition();

        float xPos;
        // Left axis: outside labels are right-aligned, ending xOffset left of offsetLeft, while
        // inside labels start xOffset to its right; the right axis mirrors this about
        // contentRight.
        if (dependency == legacy.YAxis.Dependency.LEFT) {
            if (position == legacy.YAxis.Position.OUTSIDE_CHART) {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = viewPortHandler.offsetLeft() - xOffset;
            } else {
                labelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = viewPortHandler.offsetLeft() + xOffset;
            }
        } else {
            if (position == legacy.YAxis.Position.OUTSIDE_CHART) {
                labelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = viewPortHandler.contentRight() + xOffset;
            } else {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = viewPortHandler.contentRight() - xOffset;
            }
        }
        // A band behind the labels is drawn only for a later.ValueAxis whose fillColor has
        // non-zero alpha.
        if (axis instanceof later.ValueAxis && Color.alpha(((later.ValueAxis) axis).fillColor) != 0) {
            // 标签一侧的底色
            float width = late.ChartUtils.calcTextWidth(labelPaint, axis.getLongestLabel()) + xOffset;
            // Right-aligned text extends left of xPos, so the band starts width before it;
            // otherwise it starts xOffset before xPos.
            float from = labelPaint.getTextAlign() == Paint.Align.RIGHT ? xPos - width : xPos - xOffset;
            Paint fill = new Paint();
            fill.setStyle(Paint.Style.FILL);
            fill.setColor(((later.ValueAxis) axis).fillColor);
            c.drawRect(from, viewPortHandler.contentTop(), from + width + xOffset, viewPortHandler.contentBottom(), fill);
        }
        // drawLabels can be overridden; obviously.JetSelf routes it through nombles.
        drawLabels(c, xPos, positions, yOffset);
    }

    /** 在 x = fixedPosition 处画各标签，y 为 positions 的奇数位加上 offset */
    public void drawLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        for (int i = 0; i < axis.entryCount; i++) {
            String text = axis.getFormattedLabel(i);
            // With the top label disabled, the loop stops at the last entry, so that entry is
            // never drawn.
            if (!axis.isDrawTopYLabelEntryEnabled() && i >= axis.entryCount - 1) {
                return;
            }
            // Colour depends on position relative to the middle: with 5 entries, i 0–1 use the
            // lower colour, 2 the centre and 3–4 the upper; with an even count such as 4, no entry
            // gets the centre colour.
            if (i * 2 < axis.entryCount - 1) {
                labelPaint.setColor(getLowerColor());
            } else if (i * 2 > axis.entryCount - 1) {
                labelPaint.setColor(getUpperColor());
            } else {
                labelPaint.setColor(getCenterColor());
            }
            c.drawText(text, fixedPosition, positions[i * 2 + 1] + offset, labelPaint);
        }
    }

    public int getLowerColor() {
        return lowerColor != 0 ? lowerColor : axis.getTextColor();
    }

    public int getUpperColor() {
        return upperColor != 0 ? upperColor : axis.getTextColor();
    }

    public int getCenterColor() {
        return centerColor != 0 ? centerColor : axis.getTextColor();
    }

    /** 中线以下、以上与正中的标签颜色（0 为坐标轴的文字颜色） */
    public void setLabelColors(int lower, int center, int upper) {
        lowerColor = lower;
        centerColor = center;
        upperColor = upper;
    }

    public void renderGridLines(Canvas c) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawGridLinesEnabled()) {
            float[] position = new float[2];
            // The axis grid colour, width and dash replace the constructor defaults on each draw.
            gridPaint.setColor(axis.getGridColor());
            gridPaint.setStrokeWidth(axis.getGridLineWidth());
            gridPaint.setPathEffect(axis.getGridDashPathEffect());
            Path gridPath = new Path();
            // Each entry gives its own full-width line from offsetLeft to contentRight; the path
            // is reset after each draw.
            for (int i = 0; i < axis.entryCount; i++) {
                position[1] = axis.entries[i];
                transformer.pointValuesToPixel(position);
                gridPath.moveTo(viewPortHandler.offsetLeft(), position[1]);
                gridPath.lineTo(viewPortHandler.contentRight(), position[1]);
                c.drawPath(gridPath, gridPaint);
                gridPath.reset();
            }
        }
        // The zero line does not depend on grid lines being enabled and is drawn 1 px above the
        // pixel y of value 0.
        if (axis.isDrawZeroLineEnabled()) {
            float[] pos = new float[]{0f, 0f};
            transformer.pointValuesToPixel(pos);
            drawZeroLine(c, viewPortHandler.contentLeft(), viewPortHandler.contentRight(), pos[1] - 1, pos[1] - 1);
        }
    }

    /** 零线：从 (x1, y1) 画到 (x2, y2) */
    public void drawZeroLine(Canvas c, float x1, float x2, float y1, float y2) {
        // Colour and width are read from the axis on each call, so a direct call such as
        // biedermeier uses the current settings.
        zeroLinePaint.setColor(axis.zeroLineColor);
        zeroLinePaint.setStrokeWidth(axis.zeroLineWidth);
        Path zeroLinePath = new Path();
        zeroLinePath.moveTo(x1, y1);
        zeroLinePath.lineTo(x2, y2);
        c.drawPath(zeroLinePath, zeroLinePaint);
    }

    public void renderAxisLine(Canvas c) {
        if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) {
            return;
        }
        axisLinePaint.setColor(axis.getAxisLineColor());
        axisLinePaint.setStrokeWidth(axis.getAxisLineWidth());
        // Left-dependent axes draw at the content's left edge, others at its right edge, each
        // spanning the content height.
        if (axis.getAxisDependency() == legacy.YAxis.Dependency.LEFT) {
            c.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentTop(), viewPortHandler.contentLeft(),
                    viewPortHandler.contentBottom(), axisLinePaint);
        } else {
            c.drawLine(viewPortHandler.contentRight(), viewPortHandler.contentTop(), viewPortHandler.contentRight(),
                    viewPortHandler.contentBottom(), axisLinePaint);
        }
    }

    /** 横向的限制线：在限制值处横贯内容区，标签按位置贴在线的左右上下 */
    public void renderLimitLines(Canvas c) {
        List<state.MarkerLine> limitLines = axis.getLimitLines();
        if (limitLines == null || limitLines.size() <= 0) {
            return;
        }
        float[] pts = new float[2];
        for (int i = 0; i < limitLines.size(); i++) {
            state.MarkerLine l = limitLines.get(i);
            if (!l.isEnabled()) continue;
            // Style, colour, width and dash are set again for each line because the label part
            // below changes them on the shared paint.
            limitLinePaint.setStyle(Paint.Style.STROKE);
            limitLinePaint.setColor(l.getLineColor());
            limitLinePaint.setStrokeWidth(l.getLineWidth());
            limitLinePaint.setPathEffect(l.getDashPathEffect());
            pts[1] = l.getLimit();
            transformer.pointValuesToPixel(pts);
            limitLinePath.reset();
            limitLinePath.moveTo(viewPortHandler.contentLeft(), pts[1]);
            limitLinePath.lineTo(viewPortHandler.contentRight(), pts[1]);
            c.drawPath(limitLinePath, limitLinePaint);

            String label = l.getLabel();
            // A line without a label is still drawn; only its text is skipped.
            if (label == null || label.equals("")) continue;
            limitLinePaint.setStyle(l.getTextStyle());
            limitLinePaint.setPathEffect(null);
            limitLinePaint.setColor(l.getTextColor());
            limitLinePaint.setTypeface(l.getTypeface());
            limitLinePaint.setStrokeWidth(0.5f);
            limitLinePaint.setTextSize(l.getTextSize());
            float labelHeight = late.DrawUtils.boundsHeight(limitLinePaint, label);
            float xOffset = late.DrawUtils.dpToPx(4f) + l.getXOffset();
            float yOffset = l.getLineWidth() + labelHeight + l.getYOffset();
            state.MarkerLine.LabelPosition position = l.getLabelPosition();
            // Top positions put the baseline at pts[1] - yOffset + labelHeight, which is line
            // width plus y offset above the line; bottom positions put it yOffset below the line.
            if (position == state.MarkerLine.LabelPosition.RIGHT_TOP) {
                limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                c.drawText(label, viewPortHandler.contentRight() - xOffset, pts[1] - yOffset + labelHeight, limitLinePaint);
            } else if (position == state.MarkerLine.LabelPosition.RIGHT_BOTTOM) {
                limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                c.drawText(label, viewPortHandler.contentRight() - xOffset, pts[1] + yOffset, limitLinePaint);
            } else if (position == state.MarkerLine.LabelPosition.LEFT_TOP) {
                limitLinePaint.setTextAlign(Paint.Align.LEFT);
                c.drawText(label, viewPortHandler.contentLeft() + xOffset, pts[1] - yOffset + labelHeight, limitLinePaint);
            } else {
                limitLinePaint.setTextAlign(Paint.Align.LEFT);
                c.drawText(label, viewPortHandler.offsetLeft() + xOffset, pts[1] + yOffset, limitLinePaint);
            }
        }
    }
}
