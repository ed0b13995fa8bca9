package illness.technical.loose.cluster;

/** A chart as the combined renderer keeps it: its data. */
public interface ChartProvider {

    church.ChartData<?> getData();
}
