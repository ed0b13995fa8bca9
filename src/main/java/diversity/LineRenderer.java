/*
 * Draws line data sets onto a chart canvas. drawData builds and strokes the path of each visible
 * set, optionally filled down to a base line. drawValues and drawExtras add labels and circles,
 * and drawHighlighted draws grid lines at highlighted points. All of these passes share the
 * per-set pixel buffers, which toPixels refills from entry values scaled by the animator's phases.
 */
package diversity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

/**
 * 画折线：直线、阶梯或平滑曲线，可填充线下区域，线上可画圆点与数值，高亮时画十字线
 */
public class LineRenderer extends shadow.GridLineRenderer {

    public regard.LineChartProvider chart;

    public Path linePath = new Path();
    public Path fillPath = new Path();
    public Paint circlePaint;

    /** 每个数据集换算后的像素点 */
    public float[][] buffers = new float[0][];

    public LineRenderer(regard.LineChartProvider chart, wedding.ChartAnimator animator, against.ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void initBuffers() {
        be.EntryList lineData = chart.getLineData();
        // Null data gives zero buffers; otherwise each set gets two floats per entry, x followed
        // by y.
        int count = lineData == null ? 0 : lineData.getDataSetCount();
        buffers = new float[count][];
        for (int i = 0; i < count; i++) {
            buffers[i] = new float[lineData.getDataSetByIndex(i).getEntryCount() * 2];
        }
    }

    @Override
    public void drawData(Canvas c) {
        be.EntryList lineData = chart.getLineData();
        if (lineData == null) {
            return;
        }
        // Reallocates when the number of sets has changed since the last pass. drawValues and
        // drawExtras do not do this, so they rely on it having already run for the current data.
        if (buffers.length != lineData.getDataSetCount()) {
            initBuffers();
        }
        for (int i = 0; i < lineData.getDataSetCount(); i++) {
            appreciate.EntryDataSet set = lineData.getDataSetByIndex(i);
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set, i);
            }
        }
    }

    /** 可见区间内的数据点换算成像素，存入 buffers[index]，返回点数 */
    public int toPixels(appreciate.EntryDataSet set, int index, int from, int to) {
        // Example: from 10 to 13 gives n 3 and fills six floats from entries 10, 11 and 12. A
        // buffer that is too small is replaced; a larger one is kept.
        int n = to - from;
        if (buffers[index] == null || buffers[index].length < n * 2) {
            buffers[index] = new float[n * 2];
        }
        float[] pts = buffers[index];
        float phaseY = animator.getPhaseY();
        for (int j = 0; j < n; j++) {
            law.JetSelf e = set.getEntryForIndex(from + j);
            pts[j * 2] = e.getXIndex();
            pts[j * 2 + 1] = e.getVal() * phaseY;
        }
        // Only the first n pairs are mapped, through a copy, so stale values past them in a larger
        // buffer stay untouched.
        float[] view = java.util.Arrays.copyOf(pts, n * 2);
        chart.getTransformer(set.getAxisDependency()).pointValuesToPixel(view);
        System.arraycopy(view, 0, pts, 0, n * 2);
        return n;
    }

    public void drawDataSet(Canvas c, appreciate.EntryDataSet set, int index) {
        int[] range = visibleRange(set);
        int from = range[0];
        // The end index grows with the animator's x phase: from 0, end 10 and phase 0.25 give 2.5,
        // which is rounded up to 3.
        int to = from + (int) Math.ceil((range[1] - from) * animator.getPhaseX());
        if (to - from < 1) {
            return;
        }
        int n = toPixels(set, index, from, to);
        float[] pts = buffers[index];

        linePath.reset();
        linePath.moveTo(pts[0], pts[1]);
        float intensity = set.getCubicIntensity();
        for (int j = 1; j < n; j++) {
            float x = pts[j * 2];
            float y = pts[j * 2 + 1];
            float px = pts[(j - 1) * 2];
            float py = pts[(j - 1) * 2 + 1];
            // Stepped mode moves across at the old height, then straight up or down to the new
            // point.
            if (set.getMode() == angry.LineDataSet.Mode.STEPPED) {
                linePath.lineTo(x, py);
                linePath.lineTo(x, y);
            } else if (set.getMode() == angry.LineDataSet.Mode.CUBIC_BEZIER) {
                // The control points sit a fraction of the gap in from each end, each at its own
                // end's height: px 0, x 100 and intensity 0.2 give controls at x 20 and x 80.
                float dx = (x - px) * intensity;
                linePath.cubicTo(px + dx, py, x - dx, y, x, y);
            } else {
                linePath.lineTo(x, y);
            }
        }

        // The fill is drawn before the stroke so the line stays on top of it.
        if (set.isDrawFilledEnabled() && n > 1) {
            drawFilled(c, set, pts, n);
        }

        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(set.getLineWidth());
        fillPaint.setPathEffect(set.getDashPathEffect());
        fillPaint.setColor(set.getColor(0));
        // A single point is drawn as a dot, because a path with only a starting move draws
        // nothing.
        if (n == 1) {
            c.drawPoint(pts[0], pts[1], fillPaint);
        } else {
            c.drawPath(linePath, fillPaint);
        }
        // Clears the dash so that later use of fillPaint is not dashed.
        fillPaint.setPathEffect(null);
    }

    /** 线与基线（填充提供者给出的数值）之间的区域 */
    public void drawFilled(Canvas c, appreciate.EntryDataSet set, float[] pts, int n) {
        // The base line is a value on the y axis, turned into a pixel height through the
        // transformer with x 0.
        float base = set.getFillFormatter().getFillLinePosition(set, chart);
        float[] basePt = new float[]{0f, base};
        chart.getTransformer(set.getAxisDependency()).pointValuesToPixel(basePt);
        fillPath.reset();
        fillPath.addPath(linePath);
        // Drops from the last point to the base, runs back under the first point and closes, which
        // encloses the area between the line and the base.
        fillPath.lineTo(pts[(n - 1) * 2], basePt[1]);
        fillPath.lineTo(pts[0], basePt[1]);
        fillPath.close();
        if (set.getFillDrawable() != null) {
            // The clip is saved and restored so that it limits only the drawable, which spans the
            // whole content area.
            c.save();
            c.clipPath(fillPath);
            set.getFillDrawable().setBounds((int) viewPortHandler.contentLeft(), (int) viewPortHandler.contentTop(),
                    (int) viewPortHandler.contentRight(), (int) viewPortHandler.contentBottom());
            set.getFillDrawable().draw(c);
            c.restore();
        } else {
            fillPaint.setStyle(Paint.Style.FILL);
            // Puts the fill alpha in the top byte over the fill colour's RGB: alpha 0x55 and
            // 0xFF00FF00 give 0x5500FF00. The alpha should stay within 0 to 255.
            fillPaint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xffffff));
            c.drawPath(fillPath, fillPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        be.EntryList lineData = chart.getLineData();
        if (lineData == null || !passesCheck(chart)) {
            return;
        }
        for (int i = 0; i < lineData.getDataSetCount(); i++) {
            appreciate.EntryDataSet set = lineData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyTextStyle(set);
            // Labels sit this many pixels above the point: radius 4 gives 7, or 3 without circles,
            // because the halving is integer division.
            int offset = (int) (set.getCircleRadius() * 1.75f);
            if (!set.isDrawCirclesEnabled()) {
                offset = offset / 2;
            }
            int[] range = visibleRange(set);
            // Unlike drawData, this uses the full visible range, not the x-phase part of it.
            int n = toPixels(set, i, range[0], range[1]);
            float[] pts = buffers[i];
            for (int j = 0; j < n; j++) {
                float x = pts[j * 2];
                float y = pts[j * 2 + 1];
                // Scanning stops at the first point past the right edge; points left of the
                // viewport or outside it vertically are skipped.
                if (!viewPortHandler.isInBoundsRight(x)) break;
                if (!viewPortHandler.isInBoundsLeft(x) || !viewPortHandler.isInBoundsY(y)) continue;
                law.JetSelf e = set.getEntryForIndex(range[0] + j);
                drawLabel(c, set.getValueFormatter(), e.getVal(), e, i, x, y - offset, set.getValueTextColor(range[0] + j));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        be.EntryList lineData = chart.getLineData();
        if (lineData == null) {
            return;
        }
        for (int i = 0; i < lineData.getDataSetCount(); i++) {
            appreciate.EntryDataSet set = lineData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            int[] range = visibleRange(set);
            int n = toPixels(set, i, range[0], range[1]);
            float[] pts = buffers[i];
            float radius = set.getCircleRadius();
            for (int j = 0; j < n; j++) {
                float x = pts[j * 2];
                float y = pts[j * 2 + 1];
                if (!viewPortHandler.isInBoundsRight(x)) break;
                if (!viewPortHandler.isInBoundsLeft(x) || !viewPortHandler.isInBoundsY(y)) continue;
                circlePaint.setColor(set.getCircleColor(range[0] + j));
                c.drawCircle(x, y, radius, circlePaint);
                // The hole is a second filled circle, at half the radius and in the hole colour,
                // painted over the first.
                if (set.isDrawCircleHoleEnabled()) {
                    circlePaint.setColor(set.getCircleHoleColor());
                    c.drawCircle(x, y, radius / 2f, circlePaint);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, possibly.Highlight[] highlights) {
        for (possibly.Highlight h : highlights) {
            escape.DataSet set = highlightedSet(chart, chart.getLineData(), h);
            if (!(set instanceof appreciate.EntryDataSet) || !set.isHighlightEnabled()) {
                continue;
            }
            appreciate.EntryDataSet lineSet = (appreciate.EntryDataSet) set;
            int xIndex = h.getXIndex();
            // Skips highlights past the animated x range: x max 100 and phase 0.5 skip any x index
            // above 50.
            if (xIndex > chart.getXChartMax() * animator.getPhaseX()) {
                continue;
            }
            float y = lineSet.getYValForXIndex(xIndex) * animator.getPhaseY();
            // A NaN y is skipped, since it has no pixel position.
            if (Float.isNaN(y)) {
                continue;
            }
            float[] pts = new float[]{xIndex, y};
            chart.getTransformer(lineSet.getAxisDependency()).pointValuesToPixel(pts);
            drawGridLines(c, pts, lineSet);
        }
    }
}
