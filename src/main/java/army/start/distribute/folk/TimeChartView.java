/*
 * Configures a full-day line chart by replacing the x axis and all three axis renderers in init
 * and choosing its own y-axis classes in createYAxis; the overridden getters narrow the return
 * types, and their casts rely on those replacements.
 */
package army.start.distribute.folk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 分时图：整个交易日一屏画完（{@link FixedRangeChart}），左轴价格、右轴相对昨收的涨跌幅；
 * 价格线与均价线由 {@link period.TimeChartHelper} 给出
 */
public class TimeChartView extends chartlib.charts.line.base.BaseLineChart implements FixedRangeChart {

    public TimeChartView(Context context) {
        super(context);
    }

    public TimeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();
        // These are set after super.init(), so they override whatever the base assigned; the
        // renderers take viewPortHandler, the transformers and the axes as they stand at this
        // point.
        xAxis = new courage.ChartXAxis();
        xAxisRenderer = new approach.ChartXAxisRenderer(viewPortHandler, (courage.ChartXAxis) xAxis, leftTransformer, this);
        leftAxisRenderer = new ceiling.ChartYAxisRenderer(viewPortHandler, (later.ValueAxis) axisLeft, leftTransformer);
        rightAxisRenderer = new ceiling.ChartYAxisRenderer(viewPortHandler, (later.ValueAxis) axisRight, rightTransformer);
    }

    @Override
    public legacy.YAxis createYAxis(legacy.YAxis.Dependency dependency) {
        // LEFT yields extremely.LeftAxis and any other dependency later.RightAxis; the casts to
        // later.ValueAxis in init and the getter casts depend on this choice.
        return dependency == legacy.YAxis.Dependency.LEFT ? new extremely.LeftAxis() : new later.RightAxis();
    }

    @Override
    public courage.ChartXAxis getXAxis() {
        return (courage.ChartXAxis) super.getXAxis();
    }

    @Override
    public extremely.LeftAxis getAxisLeft() {
        return (extremely.LeftAxis) super.getAxisLeft();
    }

    @Override
    public later.RightAxis getAxisRight() {
        return (later.RightAxis) super.getAxisRight();
    }
}
