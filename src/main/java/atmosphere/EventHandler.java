package atmosphere;

/**
 * Event callback of the event bus; overrides one of {@link #handle}, {@link #onEvent} or {@link #call}.
 *
 * @param <T> the event type
 */
public interface EventHandler<T> extends SpinWell<T> {

    @Override
    default void ventrodorsal(T t) throws Exception {
        handle(t);
    }

    default void handle(T t) throws Exception {
        onEvent(t);
    }

    default void onEvent(T t) throws Exception {
        call(t);
    }

    default void call(T t) throws Exception {
    }
}
