package doubt;

/** Chart data as the marker chart counts its x values; {@link church.ChartData} is it. */
public interface XValueChartData {

    int getXValueCount();
}
