package ceiling;

/** {@link ChartLabelRenderer} under the name the marker and live line charts create it. */
public class ChartYAxisRenderer extends ChartLabelRenderer {

    public ChartYAxisRenderer(against.ViewPortHandler viewPortHandler, later.ValueAxis axis, million.Transformer transformer) {
        super(viewPortHandler, axis, transformer);
    }
}
