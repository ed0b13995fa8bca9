package strength;

/** A {@link SelectionDetail} under the name the chart highlighter collects; it may lie in one segment of a stack. */
public class HighlightCandidate extends SelectionDetail {

    public int stackIndex = -1;

    public HighlightCandidate(float y, float value, int dataSetIndex, escape.ChartDataSet set) {
        super(y, value, dataSetIndex, set);
    }

    public HighlightCandidate(float y, float value, int dataIndex, int dataSetIndex, escape.ChartDataSet set) {
        super(y, value, dataIndex, dataSetIndex, set);
    }
}
