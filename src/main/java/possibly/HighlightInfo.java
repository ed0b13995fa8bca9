package possibly;

/** A bar highlight (with the data set it lies in) under the name the bar highlighter uses; it is {@link Highlight}. */
public class HighlightInfo extends ChartHighlight {

    public escape.ChartDataSet dataSet;

    public HighlightInfo(int xIndex, float value, int dataSetIndex, escape.ChartDataSet dataSet) {
        super(xIndex, value, dataSetIndex, -1);
        this.dataSet = dataSet;
    }

    public HighlightInfo(int xIndex, float value, int dataSetIndex, escape.ChartDataSet dataSet, int stackIndex) {
        super(xIndex, value, dataSetIndex, stackIndex);
        this.dataSet = dataSet;
    }

    public HighlightInfo(int xIndex, float value, int dataSetIndex, escape.ChartDataSet dataSet, int stackIndex, sand.ValueRange range) {
        super(xIndex, value, dataSetIndex, stackIndex, range);
        this.dataSet = dataSet;
    }

    public HighlightInfo(int xIndex, float value, int dataIndex, int dataSetIndex, int stackIndex) {
        super(xIndex, value, dataIndex, dataSetIndex, stackIndex);
    }
}
