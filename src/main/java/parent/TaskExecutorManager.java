/*
 * Process-wide TaskExecutor that forwards main-thread checks, main-thread posting and disk-IO
 * submission to activeDelegate, which the constructor sets to a new PrimaryPan. getInstance
 * creates the single instance lazily with double-checked locking on the volatile field. The two
 * static Executor adapters look up the instance on each execute call, so code needing a
 * java.util.concurrent.Executor reaches whichever delegate is active then.
 */
package parent;

import java.util.concurrent.Executor;

/**
 * 任务执行器管理器
 * 管理应用的任务执行逻辑，包括主线程和磁盘IO操作
 * 使用单例模式确保全局统一的任务执行管理
 */
public class TaskExecutorManager extends TaskExecutor {
    /**
     * volatile lets the unlocked read in getInstance see a fully constructed object.
     */
    public static volatile TaskExecutorManager instance; // 单例实例

    public TaskExecutor delegate; // 委托的任务执行器
    /**
     * All three overrides read activeDelegate, not delegate; both start as the same PrimaryPan, so
     * reassigning activeDelegate redirects every call.
     */
    public TaskExecutor activeDelegate; // 活动的任务执行器

    /**
     * 主线程执行器
     * 将任务提交到主线程执行
     */
    public static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // getInstance is resolved on each execute, creating the singleton on first use if
            // needed.
            TaskExecutorManager.getInstance().postToMainThread(command);
        }
    };

    /**
     * 磁盘IO执行器
     * 将任务提交到磁盘IO线程执行
     */
    public static final Executor diskIOExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            TaskExecutorManager.getInstance().executeOnDiskIO(command);
        }
    };

    /**
     * 构造函数
     * 初始化任务执行器
     */
    public TaskExecutorManager() {
        delegate = new PrimaryPan();
        activeDelegate = delegate; // 设置活动执行器
    }

    /**
     * 获取单例实例
     * 使用双重检查锁定确保线程安全
     *
     * @return TaskExecutorManager实例
     */
    public static TaskExecutorManager getInstance() {
        // Fast path: once created, callers return without taking the lock.
        if (instance != null) {
            return instance;
        } else {
            synchronized (TaskExecutorManager.class) {
                // Second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = new TaskExecutorManager();
                }
            }
            return instance;
        }
    }

    /**
     * 获取磁盘IO执行器
     *
     * @return 磁盘IO执行器
     */
    public static Executor getDiskIOExecutor() {
        return diskIOExecutor;
    }

    /**
     * 检查是否为主线程
     * 委托给活动执行器处理
     *
     * @return 是否为主线程
     */
    @Override
    public boolean isMainThread() {
        return activeDelegate.isMainThread();
    }

    /**
     * 将任务提交到主线程
     * 委托给活动执行器处理
     *
     * @param runnable 要执行的任务
     */
    @Override
    public void postToMainThread(Runnable runnable) {
        activeDelegate.postToMainThread(runnable);
    }

    /**
     * 将任务提交到磁盘IO线程
     * 委托给活动执行器处理
     *
     * @param runnable 要执行的任务
     */
    @Override
    public void executeOnDiskIO(Runnable runnable) {
        activeDelegate.executeOnDiskIO(runnable);
    }
}
