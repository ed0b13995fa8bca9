package legacy;

/** {@link YAxis} under the name its callers use (with {@link YAxis.Dependency}). */
public class YAxisBase extends YAxis {

    public YAxisBase(YAxis.Dependency dependency) {
        super(dependency);
    }
}
