package parent;

/**
 * 任务执行器
 * 定义任务执行的基本接口
 * 子类需要实现具体的任务执行逻辑
 */
public abstract class TaskExecutor {
    /**
     * 检查当前是否在主线程
     *
     * @return 是否在主线程
     */
    public abstract boolean isMainThread();

    /**
     * 将任务提交到主线程执行
     *
     * @param runnable 要执行的任务
     */
    public abstract void postToMainThread(Runnable runnable);

    /**
     * 将任务提交到磁盘IO线程执行
     * 用于执行文件读写等IO操作
     *
     * @param runnable 要执行的任务
     */
    public abstract void executeOnDiskIO(Runnable runnable);
}
