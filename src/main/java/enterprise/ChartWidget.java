package enterprise;

/** A chart as the renderers compute their visible x range from it; {@link ChartDataProvider} is it. */
public interface ChartWidget {

    int getLowestVisibleXIndex();

    int getHighestVisibleXIndex();

    float getXChartMax();
}
