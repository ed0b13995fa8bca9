/*
 * Each worker owns a one-thread scheduled pool built from the given factory, so its tasks run one
 * after another on that thread; dispose shuts the pool down with shutdownNow.
 */
package behavior;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 在一个由 threadFactory 生成的线程上执行任务的 {@link miss.TaskScheduler.Worker}；
 * 每个任务包成 {@link ScheduledTask}，取消工作者时关闭线程
 */
public class ThreadWorker extends miss.TaskScheduler.Worker {

    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ThreadWorker(ThreadFactory threadFactory) {
        executor = Executors.newScheduledThreadPool(1, threadFactory);
    }

    @Override
    public pursue.Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            return foot.EmptyDisposable.INSTANCE;
        }
        ScheduledTask task = new ScheduledTask(many.Hooks.disassembleScheduler(run), null);
        Future<?> future = delay <= 0
                ? executor.submit((Callable<Object>) task)
                : executor.schedule((Callable<Object>) task, delay, unit);
        // Set after submission because the future exists only once the pool has accepted the task.
        task.setFuture(future);
        return task;
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            // shutdownNow interrupts the running task and drops the queued ones, and the disposed
            // flag makes later schedule calls return the empty disposable.
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
