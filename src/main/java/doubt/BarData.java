/*
 * Bar chart data that keeps its group space in the inherited weight field as a fraction of one bar
 * width.
 */
package doubt;

import java.util.List;

/**
 * 柱状图的数据：多个数据集时按组排列，组与组之间空出 groupSpace（{@link ItemCollection#weight}）
 */
public class BarData extends ItemCollection implements ChartData, church.BarChartData {

    public BarData() {
        super();
    }

    public BarData(List<String> xVals, List<bother.CollectionItem> sets) {
        super();
        setData(xVals, sets);
    }

    public BarData(List<String> xVals, bother.CollectionItem set) {
        this(xVals, church.ChartData.single(set));
    }

    @Override
    public float getGroupSpace() {
        return getWeight();
    }

    /** 组间距，占一个柱宽的百分比 */
    public void setGroupSpace(float percent) {
        // The percent becomes a fraction: 80 gives weight 0.8, which getGroupSpace returns
        // unchanged.
        weight = percent / 100f;
    }

    @Override
    public boolean isGrouped() {
        return hasMultiple();
    }
}
