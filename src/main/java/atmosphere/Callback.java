package atmosphere;

/**
 * Event callback of the event bus ({@link EventConsumer}) under the name the message centre uses.
 *
 * @param <T> the event type
 */
public interface Callback<T> extends EventConsumer<T> {
}
