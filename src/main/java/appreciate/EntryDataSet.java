package appreciate;

/** A line data set as line data holds it; {@link DataSet} is it. */
public interface EntryDataSet extends DataSet {
}
