package discussion;

/** Where the filled area under a line ends (its base line); {@link seriously.ZeroLineProvider} is the default. */
public interface FillLineProvider {

    float getFillLinePosition(appreciate.DataSet dataSet, regard.LineChartProvider provider);
}
