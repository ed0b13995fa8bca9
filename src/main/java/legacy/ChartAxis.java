package legacy;

/** {@link YAxis} under the name the horizontal bar highlighter gives its sides: the primary side is the left one. */
public class ChartAxis extends YAxis {

    /** 纵轴的一侧：PRIMARY 左，SECONDARY 右 */
    public enum Side {
        PRIMARY, SECONDARY;

        public YAxis.Dependency dependency() {
            return this == PRIMARY ? YAxis.Dependency.LEFT : YAxis.Dependency.RIGHT;
        }
    }

    public ChartAxis(YAxis.Dependency dependency) {
        super(dependency);
    }
}
