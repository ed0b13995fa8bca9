package church;

/** Chart data as the marker chart keeps it; {@link ChartData} is it. */
public interface BaseChartData {

    int getDataSetCount();
}
