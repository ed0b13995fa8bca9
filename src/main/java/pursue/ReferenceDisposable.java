/*
 * Disposable that holds a non-null value in its atomic reference, where null means disposed; the
 * first dispose hands the value to onDispose.
 */
package pursue;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    @Override // pursue.Disposable
    public final void dispose() {
        T value;
        // getAndSet lets only one of several racing callers receive the value, so onDispose runs
        // at most once; the plain get first skips the write when already disposed.
        if (get() == null || (value = getAndSet(null)) == null) {
            return;
        }
        onDispose(value);
    }

    public ReferenceDisposable(T value) {
        super(inquiry.Checks.checkNotNull(value, "value is null"));
    }

    @Override // pursue.Disposable
    public final boolean isDisposed() {
        return get() == null;
    }

    public abstract void onDispose(T value);
}
