package behavior;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Wraps a Runnable task submitted to an Executor and manages the execution and
 * cancellation/disposal states.
 * Slot 0 holds the parent container, slot 1 the Future and slot 2 the running thread.
 */
public final class ScheduledTask extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, pursue.Disposable {

    public final Runnable task;

    public static final Object DISPOSED = new Object();

    public static final Object CANCELLED = new Object();
    public static final Object INTERRUPTED = new Object();
    public static final Object DONE = new Object();

    /**
     * @param run the action to call when run
     * @param parent the container to remove this task from when it finishes or is disposed
     */
    public ScheduledTask(Runnable run, foot.TaskContainer parent) {
        super(3);
        this.task = run;
        lazySet(0, parent);
    }

    @Override
    public void dispose() {
        for (;;) {
            Object o = get(1);
            if (o == DONE || o == CANCELLED || o == INTERRUPTED) {
                break;
            }

            boolean mayInterruptIfRunning = (get(2) != Thread.currentThread());

            Object r = mayInterruptIfRunning ? INTERRUPTED : CANCELLED;
            if (compareAndSet(1, o, r)) {
                if (o != null) {
                    ((Future<?>)o).cancel(mayInterruptIfRunning);
                }
                break;
            }
        }

        for (;;) {
            Object o = get(0);
            if (o == DONE || o == DISPOSED || o == null) {
                return;
            }
            if (compareAndSet(0, o, DISPOSED)) {
                ((foot.TaskContainer)o).remove(this);
                return;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        Object o = get(0);
        return o == DISPOSED || o == DONE;
    }

    @Override
    public void run() {
        lazySet(2, Thread.currentThread());
        try {
            task.run();
        } catch (Throwable ex) {
            many.Hooks.reportError(ex);
        } finally {
            lazySet(2, null);
            Object o = get(0);
            if (o != DISPOSED && compareAndSet(0, o, DONE) && o != null) {
                ((foot.TaskContainer)o).remove(this);
            }

            for (;;) {
                Object f = get(1);
                if (f == CANCELLED || f == INTERRUPTED || compareAndSet(1, f, DONE)) {
                    break;
                }
            }
        }
    }

    /**
     * Sets the Future this task is running on.
     * @param f the future
     */
    public void setFuture(Future<?> f) {
        for (;;) {
            Object o = get(1);
            if (o == DONE) {
                return;
            }
            if (o == CANCELLED) {
                f.cancel(false);
                return;
            }
            if (o == INTERRUPTED) {
                f.cancel(true);
                return;
            }
            if (compareAndSet(1, o, f)) {
                return;
            }
        }
    }

    @Override
    public Object call() {
        run();
        return null;
    }
}
