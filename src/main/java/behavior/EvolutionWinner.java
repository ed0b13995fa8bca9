/*
 * Scheduler whose tasks all run on one named thread; cancelling a running task does not interrupt
 * it.
 */
package behavior;

import java.util.concurrent.Executors;

/** 单线程调度器：所有任务依次在同一个线程上执行 */
public final class EvolutionWinner extends ExecutorScheduler {

    public EvolutionWinner() {
        super(Executors.newSingleThreadScheduledExecutor(new PrefixThreadFactory("RxSingleScheduler", Thread.NORM_PRIORITY)), false);
    }
}
