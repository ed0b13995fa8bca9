/*
 * Singleton wrapper around a cached thread pool. Once shut down, it silently drops new tasks, and
 * running tasks can call isCancelled to notice interruption or shutdown.
 */
package com.networkbench.agent.impl.floatbtnmanager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 跑网络探测任务的线程池；停下后正在跑的任务被中断，不再收新任务。
 */
public class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();
    private volatile ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        // A shut-down pool turns this into a no-op instead of handing the task on.
        if (!executor.isShutdown()) {
            executor.execute(task);
        }
    }

    /** 中断正在跑的任务 */
    public void shutdown() {
        // shutdownNow interrupts running workers and discards queued tasks. The pool is never
        // recreated, so later execute calls do nothing.
        executor.shutdownNow();
    }

    /** 当前任务是否已被取消（线程被中断，或探测已停下） */
    public static boolean isCancelled() {
        return Thread.currentThread().isInterrupted() || instance.executor.isShutdown();
    }

    public static boolean isStopped() {
        return isCancelled();
    }
}
