/*
 * I/O scheduler on a cached pool that adds threads on demand and reuses idle ones; cancelling
 * never interrupts.
 */
package behavior;

import java.util.concurrent.Executors;

/** 读写文件、网络用的调度器：按需增加线程、空闲线程复用的线程池 */
public final class PrimaryPan extends ExecutorScheduler {

    public PrimaryPan() {
        super(Executors.newCachedThreadPool(new PrefixThreadFactory("RxCachedThreadScheduler", Thread.NORM_PRIORITY)), false);
    }
}
