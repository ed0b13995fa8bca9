/*
 * Bubble-chart data: groups of chart entries over x labels, with all handling left to ChartData.
 */
package vacation;

import java.util.List;

/**
 * 气泡图的数据
 */
public class BubbleData extends authority.ChartData<pot.ItemGroup<law.ChartEntry>> {

    public BubbleData() {
        super();
    }

    public BubbleData(List<String> xVals, List<pot.ItemGroup<law.ChartEntry>> sets) {
        super(xVals, sets);
    }
}
