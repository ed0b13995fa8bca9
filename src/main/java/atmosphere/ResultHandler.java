package atmosphere;

/** Event callback of the event bus under the name some callers use; overrides {@link #handle} ({@link EventHandler}). */
public interface ResultHandler<T> extends EventHandler<T> {
}
