/*
 * A single shared thread pool that runs Runnables in the background; submit returns a Future and
 * execute does not.
 */
package captain;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import patient.StringCodec;

public class ThreadPool {
    public static final ThreadPool instance = new ThreadPool();
    /**
     * The work queue has no bound, so ThreadPoolExecutor never creates threads beyond the 9 core
     * threads and the limit of 20 is never reached.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(9, 20, 5, TimeUnit.SECONDS, new LinkedBlockingDeque(), new NamedThreadFactory());

    /**
     * Threads are named with a decoded prefix plus a counter starting at 1. They are non-daemon
     * and have priority 4, one below Thread.NORM_PRIORITY.
     */
    public class NamedThreadFactory implements ThreadFactory {
        public final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, StringCodec.decode("", "") + this.threadCount.getAndIncrement());
            thread.setPriority(4);
            thread.setDaemon(false);
            return thread;
        }
    }

    public static ThreadPool getInstance() {
        return instance;
    }

    public Future<?> submit(Runnable command) {
        return this.executor.submit(command);
    }

    public void execute(Runnable command) {
        this.executor.execute(command);
    }
}
