/*
 * A single shared cached thread pool, which starts threads on demand and reuses idle ones;
 * background() returns that same instance.
 */
package enter;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务执行的线程：后台线程池
 */
public class TaskSchedulers {

    public static final ExecutorService background = Executors.newCachedThreadPool();

    public static Executor background() {
        return background;
    }
}
