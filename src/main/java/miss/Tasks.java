/*
 * Builds Task instances: create adapts a Source and turns any throwable it throws into onError,
 * and merge subscribes each listed task in list order on the calling thread. merge forwards every
 * value and error to one emitter and completes only after each task has completed once.
 */
package miss;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 生成 {@link Task}：{@link #create} 由代码发出数据，{@link #merge} 合并多个任务，全部完成时完成
 */
public class Tasks {

    public interface Source<T> {
        void subscribe(TaskEmitter<T> emitter);
    }

    public static <T> Task<T> create(final Source<T> source) {
        return new Task<T>() {
            @Override
            public void subscribeActual(TaskEmitter<T> emitter) {
                try {
                    // A throw after the source has already finished still goes to onError; the
                    // guarded emitter from Task.subscribe then drops it.
                    source.subscribe(emitter);
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        };
    }

    public static <T> Task<T> merge(final List<Task<T>> tasks) {
        return new Task<T>() {
            @Override
            public void subscribeActual(final TaskEmitter<T> emitter) {
                // An empty list completes at once, since no task would ever count remaining down
                // to 0.
                if (tasks.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                // Counts down once per task: with three tasks it goes 3, 2, 1, 0, and only the
                // completion that reaches 0 completes the merged task.
                final AtomicInteger remaining = new AtomicInteger(tasks.size());
                for (Task<T> task : tasks) {
                    // 每个任务只计一次完成
                    final AtomicBoolean finished = new AtomicBoolean(false);
                    task.subscribeActual(new TaskEmitter<T>() {
                        @Override
                        public void onNext(T t) {
                            emitter.onNext(t);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are not counted; through Task.subscribe the first one ends
                            // the merged task, and later values and completions are dropped there.
                            emitter.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            // compareAndSet makes a task that completes twice count once, so it
                            // cannot bring remaining to 0 early.
                            if (finished.compareAndSet(false, true) && remaining.decrementAndGet() == 0) {
                                emitter.onComplete();
                            }
                        }
                    });
                }
            }
        };
    }
}
