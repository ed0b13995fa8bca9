package fantasy;

import fundamental.opposition.today.result.ChartView;

/** {@link BarXAxisRenderer} under the name the horizontal bar chart's x-axis renderer extends, with its chart. */
public class AxisRenderer extends BarXAxisRenderer {

    public ChartView chart;

    public AxisRenderer(against.ViewPort viewPort, perfectly.ChartAxis axis, million.Transformer transformer, ChartView chart) {
        super((against.ViewPortHandler) viewPort, axis, transformer, chart);
        this.chart = chart;
    }
}
