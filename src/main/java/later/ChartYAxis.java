package later;

/** {@link ValueAxis} under the name the marker and live line charts create it by side. */
public class ChartYAxis extends ValueAxis {

    public ChartYAxis(legacy.YAxis.Dependency dependency) {
        super(legacy.BaseEntry.Axis.of(dependency));
    }
}
