package axis;

/** {@link legacy.YAxis} under the name the live line chart uses (with its {@code Dependency}). */
public class BaseYAxis extends legacy.YAxis {

    public BaseYAxis(legacy.YAxis.Dependency dependency) {
        super(dependency);
    }
}
