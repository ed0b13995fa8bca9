package church;

import java.util.List;

/** {@link ChartData} under the name bar, line, candle and scatter data extend. */
public class GroupedList<T extends escape.DataSet<?>> extends ChartData<T> {

    public GroupedList() {
        super();
    }

    public GroupedList(List<String> xVals) {
        super(xVals);
    }

    public GroupedList(List<String> xVals, List<T> sets) {
        super(xVals, sets);
    }

    public GroupedList(String[] xVals, List<T> sets) {
        super(xVals, sets);
    }
}
