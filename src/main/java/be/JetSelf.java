package be;

import java.util.List;

/** {@link EntryList} (line data) under its machine-given name. */
public class JetSelf extends EntryList {

    public JetSelf() {
        super();
    }

    public JetSelf(List<String> xVals, List<? extends appreciate.EntryDataSet> sets) {
        super(xVals, (List<appreciate.EntryDataSet>) sets);
    }

    // 数据点总数
    public int counterboy() {
        return getYValCount();
    }
}
