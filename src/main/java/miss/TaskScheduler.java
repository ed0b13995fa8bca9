package miss;

import java.util.concurrent.TimeUnit;

/**
 * 任务调度器：{@link #createWorker()} 给出在自己线程上依次执行任务的 {@link Worker}
 */
public abstract class TaskScheduler {

    public abstract Worker createWorker();

    /**
     * 执行任务的工作者，取消后不再执行
     */
    public abstract static class Worker implements pursue.Disposable {

        /** 延迟 delay 后执行 run，返回可取消的任务 */
        public abstract pursue.Disposable schedule(Runnable run, long delay, TimeUnit unit);
    }
}
