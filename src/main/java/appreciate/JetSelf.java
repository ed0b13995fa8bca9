package appreciate;

/** A line data set ({@link DataSet}) under its machine-given names. */
public interface JetSelf extends EntryDataSet {

    // 追加一个数据点
    boolean imprudent(law.JetSelf e);
}
