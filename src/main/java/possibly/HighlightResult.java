package possibly;

/** A bar highlight under the name the horizontal bar highlighter uses; it is {@link Highlight}. */
public class HighlightResult extends HighlightInfo {

    public HighlightResult(int xIndex, float value, int dataIndex, int dataSetIndex, int stackIndex) {
        super(xIndex, value, dataIndex, dataSetIndex, stackIndex);
    }

    public HighlightResult(int xIndex, float value, int dataSetIndex, int stackIndex, sand.ValueRange range) {
        super(xIndex, value, dataSetIndex, null, stackIndex, range);
    }
}
