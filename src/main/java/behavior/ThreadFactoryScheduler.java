package behavior;

import java.util.concurrent.ThreadFactory;

/**
 * Scheduler that creates a new {@link ThreadWorker} for each call to {@link #createWorker()}.
 */
public final class ThreadFactoryScheduler extends miss.TaskScheduler {

    public static final PrefixThreadFactory DEFAULT_THREAD_FACTORY;

    static {
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));

        DEFAULT_THREAD_FACTORY = new PrefixThreadFactory("RxNewThreadScheduler", priority);
    }

    public final ThreadFactory threadFactory;

    public ThreadFactoryScheduler() {
        this(DEFAULT_THREAD_FACTORY);
    }

    /**
     * @param threadFactory thread factory to use for creating worker threads
     */
    public ThreadFactoryScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Worker createWorker() {
        return new ThreadWorker(threadFactory);
    }
}
