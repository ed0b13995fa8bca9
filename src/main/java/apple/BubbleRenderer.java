/*
 * Draws each visible data set of the holder's bubble data as filled circles; drawing values,
 * extras and highlights does nothing. One shared point array is reused for every entry's
 * value-to-pixel conversion, and initBuffers replaces it.
 */
package apple;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 画气泡：每点一个圆，半径为点的数值在数据集最大值中所占的比例乘以内容区较短边的十分之一
 */
public class BubbleRenderer extends hell.DataRenderer {

    public financial.BubbleHolder chart;

    public float[] point = new float[2];

    public BubbleRenderer(financial.BubbleHolder chart, wedding.ChartAnimator animator, against.ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void initBuffers() {
        point = new float[2];
    }

    @Override
    public void drawData(Canvas c) {
        vacation.BubbleData data = chart.getBubbleData();
        if (data == null) {
            return;
        }
        float maxRadius = Math.min(viewPortHandler.contentWidth(), viewPortHandler.contentHeight()) / 10f;
        for (pot.ItemGroup<law.ChartEntry> set : data.getDataSets()) {
            // Skips sets that are hidden, empty or have a maximum of zero, because the radius
            // below divides by getYMax.
            if (!set.isVisible() || set.getEntryCount() == 0 || set.getYMax() == 0f) {
                continue;
            }
            million.Transformer trans = chart.getTransformer(set.getAxisDependency());
            fillPaint.setStyle(Paint.Style.FILL);
            // PhaseX scales how many entries are drawn: with 10 entries and a phase of 0.5, j runs
            // from 0 to 4.
            for (int j = 0; j < set.getEntryCount() * animator.getPhaseX(); j++) {
                law.ChartEntry e = set.getEntryForIndex(j);
                point[0] = e.getXIndex();
                // PhaseY scales the value before it is transformed, so during the animation the
                // circle centre moves out from the zero level.
                point[1] = e.getVal() * animator.getPhaseY();
                trans.pointValuesToPixel(point);
                fillPaint.setColor(set.getColor(j));
                // The radius uses the unscaled value. For example, a 300x500 content area gives
                // maxRadius 30, and a value of 5 in a set whose maximum is 10 gives radius 15. abs
                // keeps negative values at a positive radius.
                c.drawCircle(point[0], point[1], Math.abs(e.getVal() / set.getYMax()) * maxRadius, fillPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, possibly.Highlight[] highlights) {
    }
}
