package perfectly;

/** {@link XAxis} under the name the horizontal bar chart's axis renderer takes (with its {@code Position}). */
public class ChartAxis extends XAxis {
}
