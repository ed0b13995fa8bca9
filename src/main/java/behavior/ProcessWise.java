/*
 * Runs tasks on the thread that calls schedule, using a per-worker queue and a draining flag as a
 * trampoline. The first schedule call drains the queue itself and sleeps until each entry's due
 * time. Calls made while draining only enqueue and return. INSTANCE, also returned by hulda, is
 * one shared scheduler.
 */
package behavior;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

/**
 * 在调用者的线程上执行任务的调度器：任务执行中再交来的任务排队，等当前任务完成后依次执行
 */
public final class ProcessWise extends miss.ResistPrivate {

    public static final ProcessWise INSTANCE = new ProcessWise();

    public static ProcessWise hulda() {
        return INSTANCE;
    }

    @Override
    public Worker createWorker() {
        return new TrampolineWorker();
    }

    public static final class TrampolineWorker extends Worker {
        public final ArrayDeque<Entry> queue = new ArrayDeque<>();
        public boolean draining;
        public volatile boolean disposed;

        @Override
        public pursue.Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return foot.EmptyDisposable.INSTANCE;
            }
            Entry entry = new Entry(many.Hooks.disassembleScheduler(run), System.currentTimeMillis() + unit.toMillis(delay));
            queue.offer(entry);
            // A nested call from a running task lands here: if task A schedules B with no delay, B
            // is queued and runs after A returns, in the outer loop.
            if (draining) {
                return entry;
            }
            draining = true;
            try {
                Entry e;
                // Entries run in FIFO order, not by due time, so an entry with a short delay still
                // waits behind an earlier entry that is due later.
                while ((e = queue.poll()) != null && !disposed) {
                    long wait = e.time - System.currentTimeMillis();
                    if (wait > 0) {
                        try {
                            Thread.sleep(wait);
                        } catch (InterruptedException ex) {
                            // On interrupt the flag is restored and draining stops, leaving the
                            // remaining entries queued for the next schedule call.
                            Thread.currentThread().interrupt();
                            return entry;
                        }
                    }
                    if (!e.disposed) {
                        e.run.run();
                    }
                }
            } finally {
                draining = false;
            }
            return entry;
        }

        @Override
        public void dispose() {
            disposed = true;
            queue.clear();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class Entry implements pursue.Disposable {
        public final Runnable run;
        public final long time;
        public volatile boolean disposed;

        public Entry(Runnable run, long time) {
            this.run = run;
            this.time = time;
        }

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
