/*
 * Turns a touch point on a bar chart into a highlight. getHighlight maps the pixel x to an x index
 * and a data set, and getSelection looks up that set's value at that index. For stacked sets,
 * buildStackRanges and findStackIndex then find which stack segment the touch y falls in. Grouped
 * charts first pass x through toGroupX, which strips the group spacing so that each group spans
 * one x unit per data set. Every lookup goes through the chart provider given to the base
 * constructor.
 */
package nut;

import legacy.AxisSetting;

public class BarHighlighter extends lot.BaseHighlighter<creative.BarChartProvider> {

    public BarHighlighter(creative.BarChartProvider chart) {
        super(chart);
    }

    //按堆叠值划分正负区间
    public sand.ValueRange[] buildStackRanges(maintain.StackedEntry vertex) {

        float[] vals = vertex.getValues();

        if (vals == null || vals.length == 0)
            return new sand.ValueRange[0];

        int stackSize = vals.length;

        sand.ValueRange[] ranges = new sand.ValueRange[stackSize];
        // Negative segments start at minus the negative sum and climb toward zero, while positive
        // segments start at zero and climb. With a negative sum of 5, the values {2, -1, 3, -4}
        // give [0,2], [-5,-4], [2,5] and [-4,0].
        float bottomValues = -vertex.getNegativeSum();
        float topValues = 0.0f;
 
        for (int k = 0; k < stackSize; k++) {
            float value = vals[k];
 
            if (value < 0) {
                ranges[k] = new sand.ValueRange(bottomValues, bottomValues + Math.abs(value));
                bottomValues += Math.abs(value);
            } else {
                ranges[k] = new sand.ValueRange(topValues, topValues + value);
                topValues += value;
            }
        }
 
        return ranges;
    }
 
    //换算为组内的x值
    public float toGroupX(float x) {
        float[] pts = new float[2];
 
        pts[0] = x;
 
        chart.getTransformer(AxisSetting.Side.LEFT).pixelsToValues(pts);
 
        float xVal = pts[0];
 
        // With 3 data sets and a group space of 0.5, an x value of 7.0 gives 7.0 / 3.5 = 2 full
        // groups. That removes 1.0 of spacing, so 6.0 is returned.
        int setCount = (int) (xVal / (chart.getBarData().getDataSetCount()
                + chart.getBarData().getGroupSpace()));
 
        return xVal - (chart.getBarData().getGroupSpace() * setCount);
    }
 
    @Override
    public strength.SelectionInfo getSelection(int index, float yVal,int setCount) {
 
        // A negative set index is clamped to 0, but an index past the last set returns null
        // instead.
        if (setCount < 0)
            setCount = 0;
        church.BarChartData barData = chart.getBarData();
 
        escape.ChartDataSet set = barData.getDataSetCount() > setCount ? barData
                .getDataSetByIndex(setCount) : null;
 
        if (set == null)
            return null;
 
        float xIndex = set.getValueForIndex(index);
 
        // A NaN value from the set is treated as no selection.
        if (Float.isNaN(xIndex))
            return null;
 
        return new strength.SelectionInfo(xIndex, setCount, set);
    }
 
    @Override
    public int getXIndex(float x) {
 
        church.BarChartData barData = this.chart
                .getBarData();
 
        if (barData.isGrouped()) {
            x = toGroupX(x);
 
            // The cast applies to x before the division, so the truncated x is integer-divided by
            // the set count. With 3 sets, x 6.0 gives index 2, which is then clamped to the range
            // from 0 to xValCount - 1.
            int groupCount = (int) x / barData.getDataSetCount();
            int xIndex = groupCount;
 
            int xValCount = chart.getData().getXValueCount();
            if (xIndex < 0) {
                xIndex = 0;
            } else if (xIndex >= xValCount) {
                xIndex = xValCount - 1;
            }
            return xIndex;
        } else {
            return super.getXIndex(x);
        }
    }
 
    public int findStackIndex(sand.ValueRange[] ranges,float value) {
 
        if (ranges == null || ranges.length == 0)
            return 0;
 
        int stackIndex = 0;
 
        for (sand.ValueRange range : ranges) {
            if (range.contains(value))
                return stackIndex;
            else
                stackIndex++;
        }
 
        // When no range contains the value, a value above the top of the last range maps to the
        // last segment, and any other value maps to segment 0.
        int length = Math.max(ranges.length - 1, 0);
 
        return (value > ranges[length].to) ? length : 0;
    }
 
    public possibly.HighlightInfo buildStackedHighlight(strength.SelectionInfo lastH,
                                    bother.BarSet set, int x,double yVal) {
 
        maintain.StackedEntry vertex = set.getEntryForIndex(x);
 
        if (vertex == null)
            return null;
 
        // An entry without a stack array is highlighted with its single value and no stack index.
        if (vertex.getValues() == null) {
            return new possibly.HighlightInfo(x, vertex.getValue(), lastH.dataSetIndex,
                    lastH.dataSet);
        }
        sand.ValueRange[] ranges = buildStackRanges(vertex);
 
        if (ranges.length > 0) {
 
            int stackIndex = findStackIndex(ranges, (float) yVal);
 
            // The highlight y is the positive sum minus the negative sum and is the same for every
            // segment, so only stackIndex and its range tell the segments apart.
            float yPixel = vertex.getPositiveSum() - vertex.getNegativeSum();
 
            return new possibly.HighlightInfo(x, yPixel, lastH.dataSetIndex,
                    lastH.dataSet, stackIndex, ranges[stackIndex]);
        } else {
            return null;
        }
    }
 
    @Override
    public possibly.HighlightInfo getHighlight(float x, float y) {
 
        church.BarChartData barData = this.chart
                .getBarData();
 
        int groupCount = getXIndex(x);
 
        float xy[] = { 0f, y };
 
        float xPos = toGroupX(x);
 
        // The set index is the truncated group-relative x modulo the set count, clamped below to a
        // valid index.
        int setCount = (int) (xPos) % (int) barData.getDataSetCount();
 
        if (setCount < 0) {
            setCount = 0;
        }
 
        int dataSetCount = barData.getDataSetCount();
        if (setCount >= dataSetCount) {
            setCount = dataSetCount - 1;
        }
 
        strength.SelectionInfo valsAtIndex = getSelection(groupCount, y, setCount);
 
        if (valsAtIndex == null) {
            return null;
        }
 
        bother.BarSet set = (bother.BarSet) barData.getDataSetByIndex(setCount);
 
        if (set.isStacked()) {
            // Only the y value is used after it is converted from pixels using the set's own axis
            // side, so stack segments are compared in chart units.
            this.chart.getTransformer(set.getAxisSide()).pixelsToValues(xy);
            return buildStackedHighlight(valsAtIndex, set, groupCount, xy[1]);
        } else {
            // Non-stacked bars get stack index -1.
            return new possibly.HighlightInfo(groupCount, valsAtIndex.value,
                    valsAtIndex.dataSetIndex, valsAtIndex.dataSet, -1);
        }
    }
}
