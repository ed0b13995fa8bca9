/*
 * Plain JUnit test of the worker from ThreadFactoryScheduler. It schedules a cancelled delayed
 * task, a delayed task, an immediate task and a throwing task. It then waits on a latch that two
 * of those tasks and the error handler count down. many.Hooks.errorHandler is replaced for the
 * test and set back to null in finally.
 */
package behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ThreadFactorySchedulerTest {

    /**
     * 新线程调度器：任务在带前缀名的后台线程上跑；到点前取消的延时任务不跑；任务抛出的错误交给全局错误处理；
     * 工人销毁后不再接任务
     */
    @Test
    public void tasksRunOnNamedThreadsCancelledOnesDoNotAndErrorsReachTheHandler() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        // The latch needs three count-downs: the delayed task, the immediate task and the error
        // handler.
        CountDownLatch done = new CountDownLatch(3);
        many.Hooks.errorHandler = e -> {
            seen.add("error " + e.getMessage());
            done.countDown();
        };
        try {
            miss.TaskScheduler.Worker worker = new ThreadFactoryScheduler().createWorker();
            pursue.Disposable late = worker.schedule(() -> seen.add("late"), 300, TimeUnit.MILLISECONDS);
            late.dispose();
            // It shares the cancelled task's 300 ms delay, so once the latch reaches zero, the
            // cancelled task's time has passed and its absence means something.
            worker.schedule(done::countDown, 300, TimeUnit.MILLISECONDS); // runs after the cancelled one's time
            worker.schedule(() -> {
                seen.add(Thread.currentThread().getName());
                done.countDown();
            }, 0, TimeUnit.MILLISECONDS);
            worker.schedule(() -> {
                throw new IllegalStateException("boom");
            }, 0, TimeUnit.MILLISECONDS);
            assertTrue(done.await(10, TimeUnit.SECONDS));
            // The thread name must equal the prefix followed by DEFAULT_THREAD_FACTORY.get(). The
            // list must also lack "late".
            assertEquals(List.of("RxNewThreadScheduler-" + ThreadFactoryScheduler.DEFAULT_THREAD_FACTORY.get(), "error boom"), seen);

            worker.dispose();
            assertTrue(worker.isDisposed());
            // After dispose, schedule returns something that is not a ScheduledTask, which is how
            // the test sees that the task was refused.
            assertFalse(worker.schedule(() -> seen.add("after"), 0, TimeUnit.MILLISECONDS) instanceof ScheduledTask);
        } finally {
            many.Hooks.errorHandler = null;
        }
    }
}
