/*
 * Tracks the Future of a scheduled Runnable in an atomic reference that holds null, then the
 * Future, then the FINISHED or DISPOSED marker. The two markers are terminal. setFuture and
 * dispose may run in either order, and whichever comes second cancels the Future. Cancellation
 * interrupts only when called from a thread other than runner.
 */
package behavior;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the Future of a scheduled Runnable and cancels it when disposed.
 */
public abstract class DisposableFuture extends AtomicReference<Future<?>> implements pursue.Disposable {

    /**
     * Both markers are compared only by identity.
     */
    public static final FutureTask<Void> FINISHED = new FutureTask<Void>(inquiry.Functions.EMPTY_RUNNABLE, null);
    public static final FutureTask<Void> DISPOSED = new FutureTask<Void>(inquiry.Functions.EMPTY_RUNNABLE, null);

    public final Runnable runnable;
    public Thread runner;

    public DisposableFuture(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        // Once the state gets FINISHED or DISPOSED, it can't transition out of them.
        Future<?> a = get();
        if (a != FINISHED && a != DISPOSED) {
            if (compareAndSet(a, DISPOSED)) {
                if (a != null) {
                    // Interruption is skipped when dispose runs on runner, so a running task does
                    // not interrupt its own thread.
                    a.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }

    public final void setFuture(Future<?> future) {
        // Retries until the Future is stored or a terminal marker is seen; after FINISHED the
        // given Future is left untouched.
        for (;;) {
            Future<?> a = get();
            if (a == FINISHED) {
                return;
            }
            if (a == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(a, future)) {
                return;
            }
        }
    }
}
