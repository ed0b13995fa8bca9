package authority;

import java.util.List;

/** {@link AuthorityList} under the name line and combined data extend. */
public class ChartData<T extends pot.ItemGroup<? extends law.GroupItem>> extends AuthorityList<T> {

    public ChartData() {
        super();
    }

    public ChartData(List<String> xVals) {
        super(xVals);
    }

    public ChartData(List<String> xVals, List<T> sets) {
        super(xVals, sets);
    }

    public ChartData(String[] xVals, List<T> sets) {
        super(xVals, sets);
    }
}
