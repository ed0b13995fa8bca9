/*
 * One shared Executor: every command is posted to a Handler on the main Looper, so it runs later
 * on the main thread.
 */
package previous;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs the event bus's deliveries on the main (UI) thread. */
public final class UiScheduler implements Executor {

    public static final UiScheduler instance = new UiScheduler();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static UiScheduler get() {
        return instance;
    }

    public static UiScheduler mainThread() {
        return instance;
    }

    @Override
    public void execute(Runnable command) {
        // The command is queued, not run inline, even when the caller is already on the main
        // thread.
        handler.post(command);
    }
}
