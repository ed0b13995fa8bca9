/*
 * Installs the line renderer once base initialisation is done and gives a one-point series an x
 * range one unit wide. It hands the shared chartData out cast to line data.
 */
package chartlib.charts.line.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 折线图：数据为折线数据（{@link be.EntryList}），由 {@link diversity.LineRenderer} 画出
 */
public class BaseLineChart extends fundamental.opposition.today.result.BaseChart implements regard.LineChartProvider {

    public BaseLineChart(Context context) {
        super(context);
    }

    public BaseLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();
        // Assigned after super.init, so the line renderer is the one in place when initialisation
        // returns.
        renderer = new diversity.LineRenderer(this, animator, viewPortHandler);
    }

    /** 只有一个点时横轴也留出一格 */
    @Override
    public void calcMinMax() {
        super.calcMinMax();
        // Example: a single point at x index 3 gives deltaX 0, so the range becomes 3 to 4.
        if (deltaX == 0f && chartData != null && chartData.getYValCount() > 0) {
            calcXRange(xChartMin, xChartMin + 1f);
        }
    }

    @Override
    public be.EntryList getLineData() {
        // Throws ClassCastException if chartData holds anything other than an EntryList.
        return (be.EntryList) chartData;
    }

    /** 数据变了后刷新 */
    public void refreshChart() {
        notifyDataSetChanged();
    }
}
