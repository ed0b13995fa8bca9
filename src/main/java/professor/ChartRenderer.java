package professor;

import android.graphics.Color;

/**
 * Base renderer holding the colors of a chart and the range of x-indices
 * that has to be drawn.
 */
public abstract class ChartRenderer {

    /** main chart view */
    public against.ChartView chartView;

    /** color used for the labels */
    public int labelColor = Color.parseColor(
            patient.Strings.decode("", ""));

    /** color used for the chart grid */
    public int gridColor = Color.parseColor(
            patient.Strings.decode("", ""));

    /** color used for highlighting values */
    public int highlightColor = Color.parseColor(
            patient.Strings.decode("", ""));

    /** the entry index of the chart from which on data has to be drawn */
    public int minX = 0;

    /** the entry index up until which data has to drawn */
    public int maxX = 0;

    /** flag that indicates if rendering is enabled or not */
    public boolean enabled = true;

    /**
     * Constructor - takes a reference to the chart that is rendered.
     */
    public ChartRenderer(against.ChartView chartView) {
        this.chartView = chartView;
    }

    /**
     * Computes the minimum and maximum x-index to be drawn, aligned to the
     * given step.
     */
    public void computeMinMax(enterprise.ChartWidget chart, int step) {

        int lowerBnd = chart.getLowestVisibleXIndex();
        int upperBnd = chart.getHighestVisibleXIndex();

        int zeroX = (lowerBnd % step == 0) ? step : 0;

        minX = Math.max((lowerBnd / step) * step - zeroX, 0);

        maxX = Math.min(
                (upperBnd / step) * step + step, (int) chart.getXChartMax());
    }

    /**
     * Sets the color for the chart grid lines.
     */
    public void setGridColor(int color) {
        this.gridColor = color;
    }

    /**
     * Returns the color that is currently used for the chart grid liens.
     */
    public int getGridColor() {
        return gridColor;
    }

    /**
     * Returns the minimum x-index from which the data has to be drawn.
     */
    public int getMinX() {
        return minX;
    }

    /**
     * Returns the color that is currently used for highlighting.
     */
    public int getHighlightColor() {
        return highlightColor;
    }

    /**
     * Returns the color that is currently used for the labels.
     */
    public int getLabelColor() {
        return labelColor;
    }

    /**
     * Returns the maximum x-index up until which data has to be drawn.
     */
    public int getMaxX() {
        return maxX;
    }

    /**
     * Sets the color that is used for highlighting.
     */
    public void setHighlightColor(int color) {
        this.highlightColor = color;
    }

    /**
     * Sets the color that is used for the labels.
     */
    public void setLabelColor(int color) {
        this.labelColor = color;
    }
}
