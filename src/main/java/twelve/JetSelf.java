package twelve;

/** {@link EntrySet} under its machine-given name. */
public interface JetSelf<T> extends EntrySet<T> {
}
