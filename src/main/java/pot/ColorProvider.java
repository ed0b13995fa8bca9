package pot;

/** A data set's highlight colour under the name {@link thought.ColoredEntrySet} gives it. */
public interface ColorProvider<T> extends ItemGroup<T> {

    int getColor();
}
