/*
 * Builds RefreshWorker through WorkManager's default factory with hand-made parameters, puts a new
 * account value into the app state, runs the worker and checks that it reports success and that
 * the app configuration's account now holds that value. Both executors handed to the parameters
 * run each task on the calling thread, and the five-second bound on the result keeps a worker that
 * never completes from hanging the test.
 */
package park.jew.easy.unlikely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefreshWorkerTest {

    @Test
    public void theWorkerMadeByWorkManagerRefreshesTheAppDataAndSucceeds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Runs each task at once on the calling thread; it serves as the background executor and
        // under the task executor, so no thread pool or looper is needed.
        Executor direct = Runnable::run;
        // Random id, empty input data, no tags, default runtime extras and a first run attempt;
        // the worker factory is the same default one used on the next line.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // The default factory falls back to building the class by its name, as WorkManager does
        // when no custom factory is registered.
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(context, RefreshWorker.class.getName(), params);

        // the account the app state holds now, not yet read into the app configuration
        data.ChairHand.laparotome().backstairs = "refreshed-account";
        // Without this precondition the last assertion could pass even if the worker read nothing.
        assertNotEquals("refreshed-account", data.AppConfig.instance.account);

        // A failure inside the work surfaces here as an exception from get, so the test fails
        // instead of reading a result.
        ListenableWorker.Result result = worker.startWork().get(5, TimeUnit.SECONDS);

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals("refreshed-account", data.AppConfig.instance.account);
    }
}
