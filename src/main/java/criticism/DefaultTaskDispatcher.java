package criticism;

import android.os.Handler;
import android.os.Looper;

import etc.DelegatingExecutor;

import java.util.concurrent.Executor;

/**
 * 默认实现：主线程任务经 {@link Handler} 投递，其余任务交给内部创建的 {@link DelegatingExecutor}。
 */
public class DefaultTaskDispatcher implements TaskDispatcher {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DelegatingExecutor gate;
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            postToMain(command);
        }
    };

    public DefaultTaskDispatcher(Executor executor) {
        this.gate = new DelegatingExecutor(executor);
    }

    @Override
    public void execute(Runnable task) {
        gate.execute(task);
    }

    public void postToMain(Runnable task) {
        mainHandler.post(task);
    }

    @Override
    public DelegatingExecutor serialGate() {
        return gate;
    }

    @Override
    public Executor mainExecutor() {
        return mainExecutor;
    }
}
