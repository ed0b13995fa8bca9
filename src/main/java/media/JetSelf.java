package media;

/** A y-axis label formatter ({@link PanFormatter}) under its machine-given names. */
public abstract class JetSelf implements PanFormatter {

    public abstract String ventrodorsal(float value, legacy.PrimaryPan axis);

    @Override
    public String format(float value, legacy.PanAxis axis) {
        return ventrodorsal(value, axis instanceof legacy.PrimaryPan ? (legacy.PrimaryPan) axis : null);
    }
}
