/*
 * Lets a TaskScheduler serve wherever an Executor is expected, such as EventSource.subscribeOn;
 * since disposal sits in finally, a throwing task still frees its worker.
 */
package miss;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * 调度器：{@link TaskScheduler}，也可作 {@link Executor} 直接执行一个任务
 * （每个任务用一个新的工作者执行，执行完即取消该工作者）
 */
public abstract class ResistPrivate extends TaskScheduler implements Executor {

    @Override
    public void execute(final Runnable run) {
        final Worker worker = createWorker();
        worker.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    run.run();
                } finally {
                    worker.dispose();
                }
            }
        }, 0, TimeUnit.MILLISECONDS);
    }
}
