package atmosphere;

/**
 * Event callback of the event bus that receives a result.
 *
 * @param <T> the result type
 */
public interface ResultCallback<T> extends SpinWell<T> {

    @Override
    default void ventrodorsal(T t) throws Exception {
        onResult(t);
    }

    void onResult(T t) throws Exception;
}
