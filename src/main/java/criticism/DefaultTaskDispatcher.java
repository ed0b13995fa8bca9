/*
 * Routes submitted tasks through one SerialExecutorImpl built over the supplied executor, so they
 * run one at a time in submission order, and sends main-thread work to a Handler on the main
 * looper.
 */
package criticism;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;

/**
 * 默认实现：主线程任务经 {@link Handler} 投递，其余任务交给内部创建的 {@link SerialExecutorImpl}。
 */
public class DefaultTaskDispatcher implements TaskDispatcher {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SerialExecutorImpl gate;
    /**
     * Lets code that expects an Executor post to the main thread; each command goes through
     * postToMain.
     */
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            postToMain(command);
        }
    };

    public DefaultTaskDispatcher(Executor executor) {
        this.gate = new SerialExecutorImpl(executor);
    }

    @Override
    public void execute(Runnable task) {
        gate.execute(task);
    }

    public void postToMain(Runnable task) {
        mainHandler.post(task);
    }

    @Override
    public SerialExecutorImpl serialGate() {
        return gate;
    }

    @Override
    public Executor mainExecutor() {
        return mainExecutor;
    }
}
