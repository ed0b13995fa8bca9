package church;

/** One kind of data inside combined data, as the combined highlighter reads it; {@link ChartData} is it. */
public interface DataContainer {

    int getDataSetCount();

    escape.DataSet getDataSetByIndex(int index);
}
