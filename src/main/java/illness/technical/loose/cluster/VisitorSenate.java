package illness.technical.loose.cluster;

/** A chart linked to another by the K-line chart manager; {@link ChartView} is it. */
public interface VisitorSenate extends ChartView {
}
