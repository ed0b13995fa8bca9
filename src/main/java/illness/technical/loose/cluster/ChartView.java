package illness.technical.loose.cluster;

/** A chart as the linked-chart gesture listener syncs it: its view port, whether it shows, its highlights. */
public interface ChartView {

    against.ViewPortHandler getViewPortHandler();

    int getVisibility();

    void highlightValues(possibly.Highlight[] highlights);
}
