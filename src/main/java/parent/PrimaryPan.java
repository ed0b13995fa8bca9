/*
 * Runs tasks in one of two places: on the main thread, through a Handler on the main looper that
 * is created on first use, or on a fixed pool of two background threads for disk work.
 */
package parent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 默认任务执行器
 * 主线程任务交给主线程 Handler，磁盘IO任务交给后台线程池
 */
public class PrimaryPan extends TaskExecutor {
    public final Object lock = new Object();
    public final ExecutorService diskIO = Executors.newFixedThreadPool(2);
    public volatile Handler mainHandler;

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // Double-checked locking: the volatile field and the lock make sure that concurrent first
        // callers create only one Handler, and later calls skip the lock.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }
}
