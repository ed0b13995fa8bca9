package legacy;

/** {@link YAxis} under the name its callers use (with {@link YAxis.Dependency}). */
public class VerticalAxis extends YAxis {

    public VerticalAxis(YAxis.Dependency dependency) {
        super(dependency);
    }
}
