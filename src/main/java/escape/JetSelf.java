package escape;

/** A data set under its machine-given name, as the selection details keep it; {@link DataSet} is it. */
public interface JetSelf {

    int getEntryCount();
}
