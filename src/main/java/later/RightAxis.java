package later;

/** {@link ValueAxis} on the right of the time-share chart. */
public class RightAxis extends ValueAxis {

    public RightAxis() {
        super(legacy.BaseEntry.Axis.RIGHT);
    }
}
