/*
 * Runs worker tasks on a supplied Executor and tracks each pending task in its worker, so the
 * whole worker can be cancelled at once. A delayed task uses the executor's own scheduling when it
 * is a ScheduledExecutorService. Otherwise a shared delay thread hands the task over when it is
 * due. Each Task checks its own and its worker's disposed flag before running. While running it
 * records its thread, so dispose can interrupt it when interruptible is true, and when done it
 * removes itself from the worker's set.
 */
package behavior;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 把任务交给一个 {@link Executor} 执行的调度器；executor 不能延时执行时，由一个延时线程到时再交给它。
 * interruptible 为 true 时，取消正在执行的任务会中断它的线程。
 */
public class ExecutorScheduler extends miss.ResistPrivate {

    /**
     * The holder class is initialised only on first use of DELAYER, so the shared delay thread is
     * created only when a delayed task meets an executor without its own scheduling.
     */
    public static final class DelayHolder {
        public static final ScheduledExecutorService DELAYER = Executors.newSingleThreadScheduledExecutor(
                new PrefixThreadFactory("RxExecutorDelay"));
    }

    public final Executor executor;
    public final boolean interruptible;

    public ExecutorScheduler(Executor executor, boolean interruptible) {
        this.executor = executor;
        this.interruptible = interruptible;
    }

    @Override
    public Worker createWorker() {
        return new ExecutorWorker();
    }

    public final class ExecutorWorker extends Worker {
        public final Set<Task> tasks = ConcurrentHashMap.newKeySet();
        public volatile boolean disposed;

        @Override
        public pursue.Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return foot.EmptyDisposable.INSTANCE;
            }
            final Task task = new Task(this, many.Hooks.disassembleScheduler(run));
            // Added before the hand-off so that a worker dispose running at the same time can
            // still reach and cancel the task.
            tasks.add(task);
            // Immediate tasks get no future, so dispose can stop them only through the disposed
            // flag, which run checks before starting.
            if (delay <= 0) {
                executor.execute(task);
            } else if (executor instanceof ScheduledExecutorService) {
                task.future = ((ScheduledExecutorService) executor).schedule(task, delay, unit);
            } else {
                // Here the future belongs to the delay step: cancelling it stops the hand-off, and
                // a task already handed over is stopped by its disposed flag.
                task.future = DelayHolder.DELAYER.schedule(new Runnable() {
                    @Override
                    public void run() {
                        executor.execute(task);
                    }
                }, delay, unit);
            }
            return task;
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                for (Task task : tasks) {
                    task.dispose();
                }
                tasks.clear();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public final class Task implements Runnable, pursue.Disposable {
        public final ExecutorWorker worker;
        public final Runnable run;
        public volatile boolean disposed;
        public volatile Thread runner;
        public volatile Future<?> future;

        public Task(ExecutorWorker worker, Runnable run) {
            this.worker = worker;
            this.run = run;
        }

        @Override
        public void run() {
            if (disposed || worker.disposed) {
                return;
            }
            runner = Thread.currentThread();
            try {
                run.run();
            } catch (Throwable e) {
                many.Hooks.reportError(e);
            } finally {
                runner = null;
                worker.tasks.remove(this);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            worker.tasks.remove(this);
            Future<?> f = future;
            if (f != null) {
                f.cancel(false);
            }
            Thread t = runner;
            if (interruptible && t != null && t != Thread.currentThread()) {
                t.interrupt();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
