/*
 * Sink base that is itself an AtomicInteger; offer is final and always throws
 * UnsupportedOperationException.
 */
package latin;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CountingSink<T> extends AtomicInteger implements constitutional.Sink<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
