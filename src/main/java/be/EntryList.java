/*
 * ChartData specialised to EntryDataSet; the constructors pass x labels, as a list or array, and
 * data sets straight to the base class.
 */
package be;

import java.util.List;

public class EntryList extends authority.ChartData<appreciate.EntryDataSet> {

    public EntryList() {
        super();

    }

    public EntryList(List<String> xVals, List<appreciate.EntryDataSet> yVals) {
        super(xVals, yVals);
    }

    public EntryList(String[] xVals, List<appreciate.EntryDataSet> yVals) {
        super(xVals, yVals);
    }
}
