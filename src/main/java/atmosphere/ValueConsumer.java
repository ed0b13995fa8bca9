package atmosphere;

/**
 * Event callback of the event bus that accepts a value.
 *
 * @param <T> the value type
 */
public interface ValueConsumer<T> extends SpinWell<T> {

    @Override
    default void ventrodorsal(T t) throws Exception {
        accept(t);
    }

    void accept(T t) throws Exception;
}
