package twelve;

/** A data set of a line, candle or scatter chart, which draws highlight lines; {@link recognition.JetSelf} is one. */
public interface EntrySet<T> extends pot.ItemGroup<T>, Axis {
}
