package atmosphere;

/**
 * A functional interface accept a Object without return any thing.
 * But support {@link Exception}
 *
 * @param <T> the type of the input
 */
public interface ThrowingConsumer<T> extends SpinWell<T> {
    void accept(T t) throws Exception;

    /** As an event bus callback ({@link SpinWell}): hands the value to {@link #accept}. */
    @Override
    default void ventrodorsal(T t) throws Exception {
        accept(t);
    }
}
