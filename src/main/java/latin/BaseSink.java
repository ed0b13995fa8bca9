/*
 * Sink base whose offer is final and always throws UnsupportedOperationException.
 */
package latin;

public abstract class BaseSink<T> implements constitutional.Sink<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
