package pot;

/** A data set that can be highlighted, with its highlight colour; {@link thought.ColoredEntrySet} is one. */
public interface EntryStyle<T> extends escape.DataSet<T> {

    int getHighLightColor();
}
