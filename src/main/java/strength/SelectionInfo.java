package strength;

/** A {@link SelectionDetail} under the name the bar highlighter uses. */
public class SelectionInfo extends SelectionDetail {

    public SelectionInfo(float value, int dataSetIndex, escape.ChartDataSet set) {
        super(value, dataSetIndex, set);
    }
}
