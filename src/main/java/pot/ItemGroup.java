package pot;

/** A data set of a bar, line, candle, scatter or bubble chart; {@link thought.ColoredEntrySet} is one. */
public interface ItemGroup<T> extends EntryStyle<T> {
}
