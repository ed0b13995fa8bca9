package fundamental.opposition.today.result;

/** A horizontal bar chart as its x-axis renderer reads it (its data is bar data). */
public interface ChartView extends BarDataProvider {
}
