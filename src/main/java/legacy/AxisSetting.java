package legacy;

/** {@link YAxis} under the name the bar highlighter gives its sides. */
public class AxisSetting extends YAxis {

    /** 纵轴的一侧（同 {@link YAxis.Dependency}） */
    public enum Side {
        LEFT, RIGHT;

        public YAxis.Dependency dependency() {
            return this == LEFT ? YAxis.Dependency.LEFT : YAxis.Dependency.RIGHT;
        }
    }

    public AxisSetting(YAxis.Dependency dependency) {
        super(dependency);
    }
}
