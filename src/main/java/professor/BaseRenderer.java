/*
 * Base for chart renderers: it holds one viewport under three names, and the range of x indexes to
 * draw.
 */
package professor;

/**
 * 渲染器的公共部分：视口（各渲染器以 viewPortHandler、viewPort、viewport 之名读它）与要画的横轴序号区间。
 * 同 {@link ChartRenderer}，但不取它用隐藏文字解析的颜色（解析不出，构造即失败）。
 */
public abstract class BaseRenderer {

    public final against.ViewPortHandler viewPortHandler;
    public final against.ViewPortHandler viewPort;
    public final against.ViewPortHandler viewport;

    /** 要画的第一个与最后一个横轴序号 */
    public int minX = 0;
    public int maxX = 0;

    public boolean enabled = true;

    public BaseRenderer(against.ChartView viewPortHandler) {
        // Throws ClassCastException unless the ChartView passed is also a ViewPortHandler.
        this.viewPortHandler = (against.ViewPortHandler) viewPortHandler;
        this.viewPort = this.viewPortHandler;
        this.viewport = this.viewPortHandler;
    }

    /** 按图表的可见范围、以 step 对齐，算出要画的横轴序号区间 */
    public void computeMinMax(enterprise.ChartWidget chart, int step) {
        int lowerBnd = chart.getLowestVisibleXIndex();
        int upperBnd = chart.getHighestVisibleXIndex();
        // Example with step 5 and visible range 10..23: 10 is a multiple, so minX = 10 - 5 = 5,
        // and maxX = 20 + 5 = 25, capped by the chart's max x. A lower bound of 12 gives minX =
        // 10. Step must be nonzero.
        int zeroX = (lowerBnd % step == 0) ? step : 0;
        minX = Math.max((lowerBnd / step) * step - zeroX, 0);
        maxX = Math.min((upperBnd / step) * step + step, (int) chart.getXChartMax());
    }

    public int getMinX() {
        return minX;
    }

    public int getMaxX() {
        return maxX;
    }
}
