/*
 * Builds a ChartList from property bags, one ChartItem per bag, each sharing the bag's values
 * object.
 */
package comprehensive;

import java.util.ArrayList;

/**
 * 图表类型菜单的列表（同 {@link Cart}）
 */
public class ChartList extends ArrayList<medical.ChartItem> {

    /** 菜单条目换作图表条目（共用键值） */
    public static ChartList from(java.util.List<? extends medical.PropertyBag> items) {
        ChartList list = new ChartList();
        // A null input yields an empty list rather than null.
        if (items != null) {
            for (medical.PropertyBag item : items) {
                medical.ChartItem chart = new medical.ChartItem();
                chart.values = item.values;
                list.add(chart);
            }
        }
        return list;
    }
}
