/*
 * Base for data renderers: init builds buffers through initBuffers, drawSelections narrows
 * selections to highlights for drawHighlighted, update goes to computeMinMax, and visibleRange
 * reads the minX and maxX fields. highlightedSet and passesCheck are helpers that subclasses call
 * while drawing.
 */
package hell;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 数据渲染器（{@link BaseChartRenderer}）：画数据、数值、额外内容与高亮；画笔 fillPaint 画数据，strokePaint 画高亮，textPaint 画数值
 */
public abstract class DataRenderer extends BaseChartRenderer {

    public final wedding.ChartAnimator animator;

    public DataRenderer(wedding.ChartAnimation animator, against.ChartViewport viewPortHandler) {
        super(animator, viewPortHandler);
        this.animator = (wedding.ChartAnimator) animator;
    }

    /** 准备画数据用的缓冲 */
    public abstract void initBuffers();

    @Override
    public void init() {
        initBuffers();
    }

    public abstract void drawHighlighted(Canvas c, possibly.Highlight[] highlights);

    @Override
    public void drawSelections(Canvas c, possibly.Selection[] selections) {
        // Every selection must be a possibly.Highlight, or the cast throws ClassCastException; an
        // empty array yields an empty highlight array.
        possibly.Highlight[] highlights = new possibly.Highlight[selections.length];
        for (int i = 0; i < selections.length; i++) {
            highlights[i] = (possibly.Highlight) selections[i];
        }
        drawHighlighted(c, highlights);
    }

    /** 按图表的可见范围算出要画的横轴序号区间 */
    public void update(enterprise.AxisChart chart, int step) {
        computeMinMax(chart, step);
    }

    public Paint getRenderPaint() {
        return fillPaint;
    }

    public Paint getPaintHighlight() {
        return strokePaint;
    }

    public Paint getPaintValues() {
        return textPaint;
    }

    // 高亮画笔（机器名）
    public Paint elaboration() {
        return strokePaint;
    }

    /** 数据点个数是否少于图表允许画数值的上限（按横向缩放折算） */
    public boolean passesCheck(enterprise.ChartDataProvider chart) {
        // For example, 300 y values, a maximum of 100 and scaleX 4 give 300 < 400, so values may
        // be drawn.
        return chart.getData().getYValCount() < chart.getMaxVisibleCount() * viewPortHandler.getScaleX();
    }

    /**
     * 高亮所指的数据集，且它属于 own 这份数据（组合图里按 dataIndex 或整体的数据集序号找）；否则为空
     */
    public escape.DataSet highlightedSet(enterprise.ChartDataProvider chart, church.ChartData<?> own, possibly.Highlight h) {
        if (own == null) {
            return null;
        }
        church.ChartData<?> all = chart.getData();
        Object set;
        // In combined data, a non-negative dataIndex picks the sub-data; an index past the list
        // gives null instead of throwing.
        if (all instanceof greatest.CombinedData && h.getDataIndex() >= 0) {
            java.util.List<church.DataContainer> parts = ((greatest.CombinedData) all).getAllData();
            set = h.getDataIndex() < parts.size() ? parts.get(h.getDataIndex()).getDataSetByIndex(h.getDataSetIndex()) : null;
        } else if (all != null) {
            set = all.getDataSetByIndex(h.getDataSetIndex());
        } else {
            set = null;
        }
        // The membership check makes a renderer ignore highlights that point into another
        // renderer's data.
        return set != null && own.getDataSets().contains(set) ? (escape.DataSet) set : null;
    }

    /** 数据集里横轴序号在 [minX, maxX] 内（两端各多取一个）的数据点位置区间 [from, to) */
    public int[] visibleRange(escape.DataSet<?> set) {
        int count = set.getEntryCount();
        int from = 0;
        int to = count;
        if (set instanceof survive.BaseEntrySet) {
            survive.BaseEntrySet<?> s = (survive.BaseEntrySet<?>) set;
            // If getEntryIndex returns 10 for minX and 20 for maxX, the range is [9, 22), with one
            // extra entry on each side.
            from = Math.max(s.getEntryIndex(Math.max(minX, 0)) - 1, 0);
            int last = s.getEntryIndex(maxX);
            to = last < 0 ? count : Math.min(last + 2, count);
        }
        // Math.max stops to from falling below from, so the range never has a negative length.
        return new int[]{from, Math.max(to, from)};
    }
}
