package criticism;

import etc.DelegatingExecutor;

import java.util.concurrent.Executor;

/**
 * 任务调度抽象。
 */
public interface TaskDispatcher {

    /** 提交任务到 {@link #serialGate()} 执行 */
    void execute(Runnable task);

    DelegatingExecutor serialGate();

    /** 主线程 Executor，等价于 Handler(mainLooper).post */
    Executor mainExecutor();
}
