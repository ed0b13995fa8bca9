package bother;

/** A bar data set as the horizontal bar buffer reads it; {@link BarDataSet} is one. */
public interface EntrySet {

    int size();

    maintain.Entry getEntry(int index);
}
