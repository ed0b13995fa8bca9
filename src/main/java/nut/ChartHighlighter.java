package nut;

/**
 * {@link BarHighlighter} under the names the horizontal bar highlighter builds on: the group base of a touch,
 * the value range touched in one bar and the highlight of one segment of a stacked bar.
 */
public class ChartHighlighter extends BarHighlighter {

    public ChartHighlighter(creative.BarChartProvider chart) {
        super(chart);
    }

    /** 去掉前面各组间距后的位置 */
    public float getBase(float position) {
        return toGroupX(position);
    }

    public strength.SelectionRange getSelectionRange(int xIndex, float y, int dataSetIndex) {
        strength.SelectionInfo info = getSelection(xIndex, y, dataSetIndex);
        if (info == null) {
            return null;
        }
        return new strength.SelectionRange(info.value, 0, dataSetIndex, info.dataSet);
    }

    /** 堆叠柱中 yVal 落入的那一段 */
    public possibly.HighlightResult getStackedHighlight(strength.SelectionRange range, bother.BarSeries bar, int xIndex, float yVal) {
        maintain.StackedEntry entry = ((bother.BarSet) bar).getEntryForIndex(xIndex);
        if (entry == null) {
            return null;
        }
        if (entry.getValues() == null) {
            return new possibly.HighlightResult(xIndex, entry.getValue(), range.dataIndex, range.dataSetIndex, -1);
        }
        sand.ValueRange[] ranges = buildStackRanges(entry);
        if (ranges.length == 0) {
            return null;
        }
        int stackIndex = findStackIndex(ranges, yVal);
        return new possibly.HighlightResult(xIndex, entry.getPositiveSum() - entry.getNegativeSum(), range.dataSetIndex,
                stackIndex, ranges[stackIndex]);
    }
}
