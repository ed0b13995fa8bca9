package military;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import surprising.ResultCallback;

/**
 * class to submit work to a background thread,
 * and then post the result back. The result is posted
 * on the calling thread's Looper when it has one,
 * otherwise on the main Looper.
 */
public class TaskRunner {

    /**
     * do some work in the background and deliver the result to the callback
     * through a handler created on the calling thread.
     */
    public static <T> void runAsync(Executor executor, Callable<T> callable, ResultCallback<T> callback) {
        Handler h = HandlerFactory.create();
        executor.execute(new CallableTask<>(h, callable, callback));
    }

    public static <T> T callWithTimeout(ExecutorService executor, Callable<T> callable, int timeoutMs) throws InterruptedException {
        Future<T> future = executor.submit(callable);
        try {
            return future.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
    }

    /**
     * creates an executor threadpool with a consistent priority and name
     *
     * @param name name of the threads (thread name)
     * @param priority int android priority (for android.os.Process) such as THREAD_PRIORITY_BACKGROUND
     * @param timeout keep-alive time of idle threads in milliseconds
     * @return the configured pool executor
     */
    public static ThreadPoolExecutor newThreadPool(String name, int priority, int timeout) {
        ThreadFactory threadFactory = new NamedThreadFactory(name, priority);
        // core threads is 0 and the maximum is 1, so the executor runs at most one thread,
        // which ends after 'timeout' of idleness
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, timeout, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * callable task to run work on one thread, post result on another.
     *
     * @param <T> the return type of the callable
     */
    public static class CallableTask<T> implements Runnable {
        public Handler handler;
        public Callable<T> callable;
        public ResultCallback<T> callback;

        public CallableTask(Handler handler, Callable<T> callable, ResultCallback<T> callback) {
            this.callable = callable;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            T value = null;
            try {
                value = callable.call();
            } catch (Exception e) {
                // a failed call delivers null
            }
            final ResultCallback<T> target = callback;
            final T result = value;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onResult(result);
                }
            });
        }
    }

    /**
     * thread factory that creates threads with a given priority and name
     */
    public static class NamedThreadFactory implements ThreadFactory {

        public String name;
        public int priority;

        public NamedThreadFactory(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new PriorityThread(runnable, name, priority);
        }

        public static class PriorityThread extends Thread {
            public final int priority;
            public PriorityThread(Runnable runnable, String name, int priority) {
                super(runnable, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }
    }
}
