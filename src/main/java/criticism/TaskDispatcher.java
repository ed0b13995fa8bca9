package criticism;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;

/**
 * 任务调度抽象。
 */
public interface TaskDispatcher {

    /** 提交任务到 {@link #serialGate()} 执行 */
    void execute(Runnable task);

    SerialExecutorImpl serialGate();

    /** 主线程 Executor，等价于 Handler(mainLooper).post */
    Executor mainExecutor();
}
