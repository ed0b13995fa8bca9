package bother;

/** A bar data set as the bar highlighter reads it; {@link BarDataSet} is one. */
public interface BarSet {

    boolean isStacked();

    maintain.StackedEntry getEntryForIndex(int index);

    legacy.YAxis.Dependency getAxisSide();
}
