package possibly;

/** A chart highlight under the name its callers use; it is {@link Highlight}. */
public class ChartHighlight extends Highlight {

    public ChartHighlight(int xIndex, float value, int dataSetIndex, int stackIndex) {
        super(xIndex, value, dataSetIndex, stackIndex);
    }

    public ChartHighlight(int xIndex, float value, int dataIndex, int dataSetIndex, int stackIndex) {
        super(xIndex, value, dataIndex, dataSetIndex, stackIndex);
    }

    public ChartHighlight(int xIndex, float value, int dataSetIndex, int stackIndex, sand.ValueRange range) {
        super(xIndex, value, dataSetIndex, stackIndex, range);
    }
}
