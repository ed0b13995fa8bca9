package church;

/** Bar data as the bar highlighters read it; {@link doubt.BarData} is it. */
public interface BarChartData {

    int getDataSetCount();

    float getGroupSpace();

    boolean isGrouped();

    escape.ChartDataSet getDataSetByIndex(int index);
}
