package creative;

/** A bar chart as the bar highlighters read it; its transformers are also asked for by side. */
public interface BarChartProvider extends BarHost, enterprise.ChartDataProvider {

    default million.Transformer getTransformer(legacy.AxisSetting.Side side) {
        return getTransformer(side.dependency());
    }

    default million.Transformer getTransformer(legacy.ChartAxis.Side side) {
        return getTransformer(side.dependency());
    }
}
