package legacy;

/** {@link YAxis} under the name the custom y axes extend; its side is also given as {@link Axis}. */
public class BaseEntry extends YAxis {

    /** 依附的纵轴（同 {@link YAxis.Dependency}） */
    public enum Axis {
        LEFT, RIGHT;

        public YAxis.Dependency dependency() {
            return this == LEFT ? YAxis.Dependency.LEFT : YAxis.Dependency.RIGHT;
        }

        public static Axis of(YAxis.Dependency dependency) {
            return dependency == YAxis.Dependency.LEFT ? LEFT : RIGHT;
        }
    }

    public BaseEntry() {
        super();
    }

    public BaseEntry(Axis axis) {
        super(axis.dependency());
    }

    public BaseEntry(YAxis.Dependency dependency) {
        super(dependency);
    }
}
