package doubt;

/** Bar data as the horizontal bar axis renderer reads it; {@link BarData} is it. */
public interface ChartData {

    int getDataSetCount();

    float getGroupSpace();
}
