/*
 * Delivers one fixed value to one subscriber, either pushed on the first valid request or pulled
 * once through poll; the inherited int holds the state that every path reads and writes.
 */
package cycle;

import constitutional.QueueSubscription;
import shine.Subscriber;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 包装单值订阅类
 *
 * @param <T> the value type
 */
public final class ScalarSubscription<T> extends AtomicInteger implements QueueSubscription<T> {
    public final T value;

    public final Subscriber<? super T> subscriber;

    public ScalarSubscription(Subscriber<? super T> subscriber, T value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    // 状态：0 未请求，1 已发出或已清空，2 已取消
    @Override
    public void request(long n) {
        // The compare-and-set from 0 to 1 lets only the first valid request emit; later requests,
        // or requests after poll, clear or cancel, do nothing.
        if (RequestValidator.validate(n) && compareAndSet(0, 1)) {
            Subscriber<? super T> actual = subscriber;
            actual.onNext(value);
            // 判断值是否取消
            if (get() != 2) {
                actual.onComplete();
            }
        }
    }

    @Override
    public T poll() {
        // Hands out the value once; after that, or after cancel or clear, it returns null.
        if (get() == 0) {
            lazySet(1);
            return value;
        }
        return null;
    }

    @Override
    public void cancel() {
        lazySet(2);
    }

    @Override
    public void clear() {
        lazySet(1);
    }

    @Override
    public boolean isEmpty() {
        return get() != 0;
    }

    @Override
    public int requestFusion(int requestedMode) {
        // Keeps only the lowest bit of the requested mode, so 3 gives 1 and 2 gives 0.
        return requestedMode & 1;
    }

    @Override
    public boolean offer(T e) {
        // 不支持，应该永远不会发生
        throw new UnsupportedOperationException("Should not be called!");
    }

}
