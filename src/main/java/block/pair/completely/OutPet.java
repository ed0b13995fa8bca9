/*
 * Index trend line chart that turns a comprehensive.JetSelf record list into ChartData and hands
 * it to LineChartView.
 */
package block.pair.completely;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 指数走势折线（即 {@link LineChartView}），数据页所用的名字：记录列表交给 LineChartView 画出
 */
public class OutPet extends LineChartView {

    public OutPet(Context context) {
        super(context);
    }

    public OutPet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataItemResult(comprehensive.JetSelf list) {
        comprehensive.ChartData data = new comprehensive.ChartData();
        // Each entry becomes one ChartItem with the same values, in list order, so an empty list
        // adds no items before the data is handed on.
        for (medical.JetSelf entry : list.entries) {
            medical.ChartItem item = new medical.ChartItem();
            item.values = entry.values;
            data.add(item);
        }
        setDataItemResult(data);
    }

    // 刷新
    public void ventrodorsal() {
        refresh();
    }
}
