package legacy;

/** A y axis as the label formatters see it; {@link YAxis} is it. */
public interface PanAxis {

    YAxis.Dependency getAxisDependency();
}
