/*
 * Exposes the chart's largest X value and its Y minimum and maximum.
 */
package department;

/**
 * <p>图表坐标范围</p >
 */
public interface ChartRange {

    float getXChartMax();

    float getYChartMax();
    float getYChartMin();
}
