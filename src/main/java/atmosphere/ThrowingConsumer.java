package atmosphere;

/**
 * A functional interface accept a Object without return any thing.
 * But support {@link Exception}
 *
 * @param <T> the type of the input
 */
public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
