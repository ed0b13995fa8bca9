package fundamental.opposition.today.result;

/** A bar chart as the bar x-axis renderer reads its data. */
public interface BarDataProvider {

    doubt.BarData getData();
}
