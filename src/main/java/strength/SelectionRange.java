package strength;

/** A {@link SelectionDetail} under the name the horizontal bar highlighter uses. */
public class SelectionRange extends SelectionDetail {

    public SelectionRange(float value, int dataIndex, int dataSetIndex, escape.ChartDataSet set) {
        super(Float.NaN, value, dataIndex, dataSetIndex, set);
    }
}
