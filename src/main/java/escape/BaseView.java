package escape;

/** A data set under the name the value views extend; {@link DataSet} is it. */
public interface BaseView<T> {

    int getEntryCount();
}
