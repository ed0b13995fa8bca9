package enterprise;

/** A chart as the combined highlighter and renderer read it; {@link ChartDataProvider} is it. */
public interface AxisChart extends ChartView {
}
