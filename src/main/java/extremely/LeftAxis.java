package extremely;

/** {@link later.ValueAxis} on the left of the time-share chart. */
public class LeftAxis extends later.ValueAxis {

    public LeftAxis() {
        super(legacy.BaseEntry.Axis.LEFT);
    }
}
