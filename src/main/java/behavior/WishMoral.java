/*
 * Scheduler that gives each worker a new ThreadWorker, so every worker runs on its own thread.
 */
package behavior;

/** 每个工作者一个新线程的调度器（见 {@link ThreadFactoryScheduler}） */
public final class WishMoral extends miss.ResistPrivate {

    @Override
    public Worker createWorker() {
        return new ThreadWorker(ThreadFactoryScheduler.DEFAULT_THREAD_FACTORY);
    }
}
