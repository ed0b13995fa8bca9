/*
 * Maps touch pixels on a bar chart to a highlighted bar. getBase converts the vertical pixel to a
 * chart value and strips group spacing. From that, getXIndex picks the group and getHighlight
 * picks the data set, clamping both before the inherited range and stack lookups.
 */
package illness;

import bother.BarSeries;
import church.BarChartData;
import creative.BarChartProvider;
import legacy.ChartAxis;
import nut.ChartHighlighter;
import possibly.HighlightResult;
import strength.SelectionRange;

public class BarHighlighter extends ChartHighlighter {

    public BarHighlighter(BarChartProvider chart) {
        super(chart);
    }

    @Override
    public float getBase(float y) {
        float[] pts = new float[2];
        pts[1] = y;
        chart.getTransformer(ChartAxis.Side.PRIMARY).pixelsToValue(pts);
        float yVal = pts[1];

        // remove the spacing of all preceding groups
        int baseNo = (int)(yVal / (chart.getBarData().getDataSetCount() + chart.getBarData().getGroupSpace()));
        float remainder = yVal - chart.getBarData().getGroupSpace() * baseNo;

        return remainder;
    }

    @Override
    public int getXIndex(float x) {
        if (!chart.getBarData().isGrouped()) {
            float[] pts = new float[2];
            pts[1] = x;
            chart.getTransformer(ChartAxis.Side.PRIMARY).pixelsToValue(pts);
            return Math.round(pts[1]);
        }
        else {
            // The cast applies before integer division: continuing the example, (int)7.5=7 and
            // 7/3=2, then the index is clamped to the x-value count.
            int index = (int)getBase(x) / chart.getBarData().getDataSetCount();
            int dataSetIndex = index;

            int setCount = chart.getData().getXValueCount();
            if (dataSetIndex < 0)
                dataSetIndex = 0;
            else if (dataSetIndex >= setCount)
                dataSetIndex = setCount - 1;

            return dataSetIndex;
        }
    }

    @Override
    public HighlightResult getHighlight(float xPx, float yPx) {
        BarChartData chartData = chart.getBarData();

        // Passes the vertical pixel, since getXIndex reads its argument into the y slot.
        int xIndex = getXIndex(yPx); // get the touch x-index

        float yPos = getBase(yPx);
        int bIndex = (int)yPos;
        // Within a group the whole part picks the set, so 7 % 3 = 1; the clamp covers negative
        // values, where % keeps the sign.
        int baseNo = bIndex % chartData.getDataSetCount();
        int setCount = chartData.getDataSetCount();

        if (baseNo < 0)
            baseNo = 0;
        else if (baseNo >= setCount)
            baseNo = setCount - 1;

        SelectionRange range = getSelectionRange(xIndex, yPx, baseNo); // get the range we touched inside the base bar
        if (range == null)
            return null;

        BarSeries bar = (BarSeries)chartData.getDataSetByIndex(baseNo);  // get the corresponding bar
        if (bar.isStacked()) {

            float[] pts = new float[2];
            pts[0] = xPx;
            chart.getTransformer(bar.getAxisDependency()).pixelsToValue(pts);

            return getStackedHighlight(range, bar, xIndex, pts[0]);
        }
        else {
            // Non-stacked bars get -1 in the last slot; stacked bars instead find the touched
            // segment from the horizontal value on the bar's own axis.
            return new HighlightResult(xIndex, range.value, range.dataIndex, range.dataSetIndex, -1);
        }
    }
}
