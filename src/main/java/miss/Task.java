/*
 * A subscribable task: subscribeActual pushes values into a TaskEmitter, runOn wraps a task so
 * that push runs on an executor, and subscribe gives the observer a Handle first and then feeds it
 * through an emitter that drops everything after dispose or after the first onError or onComplete.
 * The Handle's disposed and done flags are the state shared between the emitting thread and the
 * observer.
 */
package miss;

import java.util.concurrent.Executor;

/**
 * 可订阅的任务：由 {@link Tasks} 生成，{@link #runOn} 指定在哪个线程执行，{@link #subscribe} 订阅
 */
public abstract class Task<T> {

    /**
     * Called by subscribe with the guarded emitter; Tasks.merge calls it directly on inner tasks,
     * so those inner emitters carry no guard of their own.
     */
    public abstract void subscribeActual(TaskEmitter<T> emitter);

    public Task<T> runOn(final Executor executor) {
        final Task<T> source = this;
        return new Task<T>() {
            @Override
            public void subscribeActual(final TaskEmitter<T> emitter) {
                // Only subscribeActual moves to the executor; subscribe has already called onStart
                // on the caller's thread, so onStart comes before any value.
                executor.execute(() -> source.subscribeActual(emitter));
            }
        };
    }

    public void subscribe(final TaskObserver<T> observer) {
        final Handle handle = new Handle();
        // onStart runs before subscribeActual, so the observer already holds the handle and can
        // dispose before the first value.
        observer.onStart(handle);
        subscribeActual(new TaskEmitter<T>() {
            @Override
            public void onNext(T t) {
                // onNext never sets done, so any number of values pass until dispose or a terminal
                // event.
                if (!handle.isDisposed() && !handle.done) {
                    observer.onNext(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!handle.isDisposed() && !handle.done) {
                    // done is set before the observer is called, so a second onError or onComplete
                    // is dropped, even one raised from the observer's own callback.
                    handle.done = true;
                    observer.onError(e);
                }
            }

            @Override
            public void onComplete() {
                if (!handle.isDisposed() && !handle.done) {
                    handle.done = true;
                    observer.onComplete();
                }
            }
        });
    }

    public static final class Handle implements pursue.Disposable {
        public volatile boolean disposed;
        public volatile boolean done;

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
