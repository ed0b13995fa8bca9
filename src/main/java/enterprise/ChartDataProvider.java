/*
 * Adds the x minimum, the visible-count limit, per-axis inversion and the viewport handler to what
 * a chart exposes.
 */
package enterprise;

/**
 * 坐标轴图表对渲染器与高亮器给出的部分：数据、各纵轴的换算、可见的横轴范围、数值范围与视口
 */
public interface ChartDataProvider extends department.ChartRange, AxisChart {

    float getXChartMin();

    int getMaxVisibleCount();

    boolean isInverted(legacy.YAxis.Dependency dependency);

    against.ViewPortHandler getViewPortHandler();
}
