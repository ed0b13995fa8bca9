package atmosphere;

/**
 * Event callback of the event bus; overrides either {@link #accept} or {@link #onEvent}.
 *
 * @param <T> the event type
 */
public interface EventConsumer<T> extends SpinWell<T> {

    @Override
    default void ventrodorsal(T t) throws Exception {
        accept(t);
    }

    default void accept(T t) throws Exception {
        onEvent(t);
    }

    default void onEvent(T t) throws Exception {
    }
}
