/*
 * Computation scheduler on a scheduled pool sized to the processor count, never below one thread;
 * cancelling a running task does not interrupt it.
 */
package behavior;

import java.util.concurrent.Executors;

/** 计算用的调度器：线程数与处理器数相同的线程池 */
public final class ByMexican extends ExecutorScheduler {

    public ByMexican() {
        super(Executors.newScheduledThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors()),
                new PrefixThreadFactory("RxComputationThreadPool", Thread.NORM_PRIORITY)), false);
    }
}
