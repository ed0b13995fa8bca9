/*
 * Builds a WorkManager Processor over an in-memory work database and a task executor that only
 * queues, so started work never runs. It then checks startWork, isEnqueued, cancel and isCancelled
 * against one stored RefreshWorker spec.
 */
package engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import park.jew.easy.unlikely.RefreshWorker;

@RunWith(RobolectricTestRunner.class)
public class ProcessorTest {

    @Test
    public void aWorkIsStartedOnceWhileEnqueuedAndCancellingRemovesIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run runs database work on the calling thread, and true requests the in-memory
        // test database.
        WorkDatabase db = WorkDatabase.create(context, Runnable::run, true);
        String id = UUID.randomUUID().toString();
        db.workSpecDao().insertWorkSpec(new WorkSpec(id, RefreshWorker.class.getName()));
        // the work executor only queues, so the work stays enqueued
        List<Runnable> queued = new ArrayList<>();
        Processor processor = new Processor(context, new Configuration.Builder().build(),
                new WorkManagerTaskExecutor(queued::add), db, new ArrayList<Scheduler>());

        // The first start succeeds; the second returns false because the work is still enqueued.
        assertTrue(processor.startWork(id));
        assertFalse(processor.startWork(id));
        assertTrue(processor.isEnqueued(id));
        // An id with no stored spec cannot start.
        assertFalse(processor.startWork("no-such-work"));

        // Cancelling marks the work cancelled and takes it out of the enqueued set.
        assertTrue(processor.cancel(id));
        assertTrue(processor.isCancelled(id));
        assertFalse(processor.isEnqueued(id));
    }
}
