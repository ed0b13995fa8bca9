/*
 * Runs tasks on a single background thread: one repeating task at a time, plus one-off tasks that
 * queue on the same thread.
 */
package com.networkbench.agent.impl.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 定时任务：按间隔（秒）反复跑一个任务，也可以立即跑一次。
 */
public class TaskScheduler {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;

    public synchronized void schedule(Runnable task, int intervalSeconds, int delaySeconds) {
        // Cancelling first makes a new schedule replace the old one; a pass already running still
        // finishes, since cancel does not interrupt it.
        cancel();
        // With a fixed delay, each run starts intervalSeconds after the previous one ends; the
        // first run waits delaySeconds.
        future = executor.scheduleWithFixedDelay(task, delaySeconds, intervalSeconds, TimeUnit.SECONDS);
    }

    public synchronized void cancel() {
        if (future != null) {
            future.cancel(false);
            future = null;
        }
    }

    public synchronized boolean isScheduled() {
        return future != null && !future.isDone();
    }

    /**
     * Not synchronized; this shares the thread with the repeating task, so a long-running task
     * delays the other.
     */
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
