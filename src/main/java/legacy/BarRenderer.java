/*
 * Draws bar charts from the chart's BarData. initBuffers sizes one BarBuffer per data set.
 * drawData fills each buffer with bar rectangles, converts them to pixels and paints them.
 * drawValues writes labels from those same pixel buffers, and drawHighlighted paints highlighted
 * bars again from their values. drawValues reads the buffers that drawDataSet last converted, so
 * it must run after drawData in the same frame. The buffer array is rebuilt when the set count
 * changes or a set's entries outgrow its buffer.
 */
package legacy;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 画柱状图：每个数据集一块 {@link fantasy.BarBuffer}，可画柱后阴影，堆叠的每段按颜色画，高亮时按高亮透明度盖一层
 */
public class BarRenderer extends hell.DataRenderer {

    public creative.BarChartProvider chart;

    public fantasy.BarBuffer[] buffers = new fantasy.BarBuffer[0];

    public Paint shadowPaint;

    public RectF barRect = new RectF();

    /**
     * strokePaint is switched to FILL because drawHighlighted uses it to fill the highlight
     * rectangle rather than outline it.
     */
    public BarRenderer(creative.BarChartProvider chart, wedding.ChartAnimator animator, against.ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void initBuffers() {
        doubt.BarData barData = chart.getBarData();
        // With no data the array becomes empty, so drawValues, which bounds its loop by
        // buffers.length, draws nothing.
        if (barData == null) {
            buffers = new fantasy.BarBuffer[0];
            return;
        }
        // Each bar takes four floats (left, top, right, bottom), and a stacked set needs four per
        // stack segment: 5 entries with a stack size of 3 need 5 * 4 * 3 = 60 floats.
        buffers = new fantasy.BarBuffer[barData.getDataSetCount()];
        for (int i = 0; i < buffers.length; i++) {
            bother.CollectionItem set = barData.getDataSetByIndex(i);
            int size = set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1);
            buffers[i] = new fantasy.BarBuffer(size, barData.getGroupSpace(), barData.getDataSetCount(), set.isStacked());
        }
    }

    @Override
    public void drawData(Canvas c) {
        doubt.BarData barData = chart.getBarData();
        if (barData == null) {
            return;
        }
        // The set count may change between frames; rebuilding here keeps buffers[i] in step with
        // data set i.
        if (buffers.length != barData.getDataSetCount()) {
            initBuffers();
        }
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            bother.CollectionItem set = barData.getDataSetByIndex(i);
            // Hidden, empty and non-bar sets are skipped but keep their index, so buffer i still
            // belongs to set i.
            if (set.isVisible() && set.getEntryCount() > 0 && set instanceof bother.BarDataSet) {
                drawDataSet(c, (bother.BarDataSet) set, i);
            }
        }
    }

    public void drawDataSet(Canvas c, bother.BarDataSet set, int index) {
        million.Transformer trans = chart.getTransformer(set.getAxisDependency());
        shadowPaint.setColor(set.getBarShadowColor());

        fantasy.BarBuffer buffer = buffers[index];
        // Entries may have been added since the buffers were sized; all buffers are rebuilt and
        // this one is fetched again.
        if (buffer.size() < set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1)) {
            initBuffers();
            buffer = buffers[index];
        }
        buffer.setScale(animator.getPhaseX(), animator.getPhaseY());
        buffer.setInset(set.getBarSpace());
        buffer.setGroupOffset(index);
        buffer.setReverse(chart.isInverted(set.getAxisDependency()));
        buffer.computeBars(set);

        // After this call the buffer holds screen pixels, which drawValues later reads.
        trans.pointValuesToPixel(buffer.buffer);

        for (int j = 0; j + 3 < buffer.size(); j += 4) {
            float left = buffer.buffer[j];
            float top = buffer.buffer[j + 1];
            float right = buffer.buffer[j + 2];
            float bottom = buffer.buffer[j + 3];
            // A rectangle of all zeros is treated as an empty slot and skipped.
            if (left == 0f && right == 0f && top == 0f && bottom == 0f) {
                continue;
            }
            // Bars left of the content are skipped, and the first bar past the right edge ends the
            // loop, which relies on bars coming in left-to-right order.
            if (!viewPortHandler.isInBoundsLeft(right)) {
                continue;
            }
            if (!viewPortHandler.isInBoundsRight(left)) {
                break;
            }
            // When chart.isPinned() is true, a full-height shadow is painted behind the bar from
            // content top to content bottom.
            if (chart.isPinned()) {
                c.drawRect(left, viewPortHandler.contentTop(), right, viewPortHandler.contentBottom(), shadowPaint);
            }
            fillPaint.setStyle(Paint.Style.FILL);
            // Colour is chosen by bar index j / 4; min and max keep the rectangle valid whether
            // the axis is inverted or the value is negative.
            fillPaint.setColor(set.getColor(j / 4));
            c.drawRect(left, Math.min(top, bottom), right, Math.max(top, bottom), fillPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        doubt.BarData barData = chart.getBarData();
        if (barData == null || !passesCheck(chart)) {
            return;
        }
        float offset = late.DrawUtils.dpToPx(4.5f);
        for (int i = 0; i < barData.getDataSetCount() && i < buffers.length; i++) {
            bother.CollectionItem set = barData.getDataSetByIndex(i);
            // Stacked sets get no value labels here.
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0 || set.isStacked()) {
                continue;
            }
            applyTextStyle(set);
            float[] pts = buffers[i].buffer;
            for (int j = 0; j < set.getEntryCount() && j * 4 + 3 < pts.length; j++) {
                float x = (pts[j * 4] + pts[j * 4 + 2]) / 2f;
                if (!viewPortHandler.isInBoundsRight(x)) break;
                if (!viewPortHandler.isInBoundsLeft(x)) continue;
                maintain.BarEntry e = set.getEntryForIndex(j);
                float top = Math.min(pts[j * 4 + 1], pts[j * 4 + 3]);
                float bottom = Math.max(pts[j * 4 + 1], pts[j * 4 + 3]);
                // Non-negative values sit 4.5 dp above the bar top; negative ones sit 4.5 dp below
                // the bar bottom plus the height of a digit, so the text clears the bar.
                float y = e.getVal() >= 0 ? top - offset : bottom + offset + late.DrawUtils.boundsHeight(textPaint, "8");
                drawLabel(c, set.getValueFormatter(), e.getVal(), e, i, x, y, set.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, possibly.Highlight[] highlights) {
        doubt.BarData barData = chart.getBarData();
        if (barData == null) {
            return;
        }
        int setCount = barData.getDataSetCount();
        for (possibly.Highlight h : highlights) {
            escape.DataSet found = highlightedSet(chart, barData, h);
            if (!(found instanceof bother.BarDataSet) || !found.isHighlightEnabled()) {
                continue;
            }
            bother.BarDataSet set = (bother.BarDataSet) found;
            int index = h.getXIndex();
            maintain.BarEntry e = set.getEntryForXIndex(index);
            // The x index check rejects any returned entry that belongs to another x index.
            if (e == null || e.getXIndex() != index) {
                continue;
            }
            float groupSpace = barData.getGroupSpace();
            // Bars are laid out by group. For x index 2 of set 1, with 3 sets and group space 0.8,
            // this gives 2*3 + 1 + 0.4 + 1.6 = 9.0, the bar's centre in value units.
            float x = index * setCount + barData.getIndexOfDataSet(set) + groupSpace / 2f + groupSpace * index;
            float y = e.getVal();
            float from = 0f;
            // For a highlighted stack segment the rectangle spans its range from..to; otherwise it
            // runs from 0 to the entry value.
            if (h.getStackIndex() >= 0 && h.getRange() != null) {
                from = h.getRange().from;
                y = h.getRange().to;
            }
            float space = set.getBarSpace() / 2f;
            // Half the bar space is trimmed from each side, and both y ends scale with the
            // animation phase so the highlight grows with the bars.
            barRect.set(x - 0.5f + space, y * animator.getPhaseY(), x + 0.5f - space, from * animator.getPhaseY());
            chart.getTransformer(set.getAxisDependency()).rectValueToPixel(barRect);
            strokePaint.setColor(set.getHighLightColor());
            strokePaint.setAlpha(set.getHighLightAlpha());
            c.drawRect(barRect, strokePaint);
        }
    }
}
