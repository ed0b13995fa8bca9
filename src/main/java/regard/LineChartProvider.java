package regard;

/** A chart that draws line data, as the line renderer and fill providers read it. */
public interface LineChartProvider extends enterprise.ChartDataProvider {

    be.EntryList getLineData();
}
