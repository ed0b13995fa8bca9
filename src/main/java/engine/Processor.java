package engine;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;
import androidx.work.Configuration;
import androidx.work.ForegroundInfo;
import androidx.work.Logger;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WakeLocks;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * Starts, stops and cancels work, and moves running work to the foreground.
 */

public class Processor implements ExecutionListener, ForegroundProcessor {
    /**
     * Guards enqueuedWork, foregroundWork, cancelledWork, executionListeners and wakeLock; every
     * access to them here holds this lock.
     */
    public static final String TAG = Logger.tagWithPrefix("Processor");

    public Context context;
    public Configuration configuration;
    public TaskExecutor taskExecutor;
    public WorkDatabase workDatabase;
    public Map<String, WorkerWrapper> enqueuedWork;
    public Map<String, WorkerWrapper> foregroundWork;
    public List<Scheduler> schedulers;
    public Set<String> cancelledWork;
    public PowerManager.WakeLock wakeLock;

    public final List<ExecutionListener> executionListeners;
    public final Object lock;

    public Processor(
            Context context,
            Configuration configuration,
            TaskExecutor taskExecutor,
            WorkDatabase workDatabase,
            List<Scheduler> schedulers) {

        this.context = context;
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.workDatabase = workDatabase;
        this.enqueuedWork = new HashMap<>();
        this.foregroundWork = new HashMap<>();
        this.schedulers = schedulers;
        this.cancelledWork = new HashSet<>();
        this.executionListeners = new ArrayList<>();
        this.wakeLock = null;
        this.lock = new Object();
    }

    /**
     * Starts the work with no runtime extras.
     */
    public boolean startWork(String workSpecId) {
        return startWork(workSpecId, null);
    }

    /**
     * Returns false without building anything if the id is already in either map. Otherwise the
     * wrapper is registered and then run on the work executor.
     */
    public boolean startWork(
            String workSpecId,
            WorkerParameters.RuntimeExtras runtimeExtras) {
        WorkerWrapper workWrapper;
        WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
        if (workSpec == null) {
            return false;
        }
        synchronized (lock) {
            // Skip work that is already enqueued or running in the foreground.
            if (isEnqueued(workSpecId)) {
                Logger.get().debug(TAG, String.format("Work %s is already enqueued for processing", workSpecId));
                return false;
            }

            workWrapper =
                    new WorkerWrapper.Builder(
                            context,
                            configuration,
                            taskExecutor,
                            this,
                            workDatabase,
                            workSpec,
                            workDatabase.workTagDao().getTagsForWorkSpecId(workSpecId))
                            .withSchedulers(new ArrayList<androidx.work.impl.Scheduler>(schedulers))
                            .withRuntimeExtras(runtimeExtras)
                            .build();

            ListenableFuture<Boolean> future = workWrapper.getFuture();
            // When the future completes, the listener reports back through onExecuted, which
            // removes the entry from enqueuedWork.
            future.addListener(
                    new FutureListener(this, workSpecId, future),
                    taskExecutor.getMainThreadExecutor());
            // Put under the lock before execution, so a second startWork for the same id returns
            // false.
            enqueuedWork.put(workSpecId, workWrapper);
        }
        // Runs outside the lock, so starting the worker does not block other callers of this
        // Processor.
        taskExecutor.getSerialTaskExecutor().execute(workWrapper);
        Logger.get().debug(
                TAG,
                String.format(
                        "%s: processing %s",
                        getClass().getSimpleName(),
                        workSpecId));
        return true;
    }

    /**
     * @param id The {@link String} identifier for a unit of work.
     * @return {@code true} if the {@link Processor} has a {@link WorkerWrapper} associated
     * with the provided {@code workSpecId}; {@code false} otherwise.
     */
    public boolean isEnqueued(String id) {
        synchronized (lock) {
            // startForeground moves an id from one map to the other, so it normally sits in at
            // most one of them.
            return enqueuedWork.containsKey(id) || foregroundWork.containsKey(id);
        }
    }

    /**
     * @param id The {@link String} identifier for a unit of work.
     * @return {@code true} if the {@link Processor} is performing work in the context of a
     * Foreground {@link android.app.Service}; {@code false} otherwise.
     */
    @Override
    public boolean isEnqueuedInForeground(String id) {
        synchronized (lock) {
            return foregroundWork.containsKey(id);
        }
    }

    @Override
    public void onExecuted(String workSpecId, boolean needsReschedule) {
        synchronized (lock) {
            enqueuedWork.remove(workSpecId);
            Logger.get().debug(
                    TAG,
                    String.format(
                            "%s %s executed; reschedule = %s",
                            getClass().getSimpleName(),
                            workSpecId,
                            needsReschedule));

            for (ExecutionListener outerListener : executionListeners) {
                outerListener.onExecuted(workSpecId, needsReschedule);
            }
        }
    }

    @Override
    public void startForeground(String workSpecId,
                                 ForegroundInfo foregroundInfo) {
        synchronized (lock) {
            Logger.get().info(TAG, String.format("Moving WorkSpec (%s) to the foreground", workSpecId));
            // Move it from the enqueued list to the foreground list.
            final WorkerWrapper wrapper = enqueuedWork.remove(workSpecId);
            if (wrapper != null) {
                // The wake lock is acquired once, when the first work moves to the foreground.
                if (wakeLock == null) {
                    wakeLock = WakeLocks.newWakeLock(context, "ProcessorForegroundLck");
                    wakeLock.acquire();
                }

                foregroundWork.put(workSpecId, wrapper);
                Intent intent =
                        SystemForegroundDispatcher.createStartForegroundIntent(context, new WorkGenerationalId(workSpecId, 0), foregroundInfo);
                ContextCompat.startForegroundService(context, intent);
            }
        }
    }

    /**
     * Attempts to stop and remove a background task.
     *
     * @param id The {@link String} identifier for a unit of work.
     * @return {@code true} if a task existed and was stopped
     */
    public boolean stopBackgroundWork(String id) {
        synchronized (lock) {
            Logger.get().debug(TAG, String.format("Processor stopping background work %s", id));
            WorkerWrapper wrapper = enqueuedWork.remove(id);
            return stopWork(id, wrapper);
        }
    }

    /**
     * Attempts to stop and remove a foreground task.
     *
     * @param id The {@link String} identifier for a unit of work.
     * @return {@code true} if a task existed and was stopped
     */
    public boolean stopForegroundWork(String id) {
        synchronized (lock) {
            Logger.get().debug(TAG, String.format("Processor stopping foreground work %s", id));
            WorkerWrapper wrapper = foregroundWork.remove(id);
            return stopWork(id, wrapper);
        }
    }

    /**
     * Attempts to cancel work.
     *
     * @param workSpecId The {@link String} identifier of the unit of work to cancel
     * @return {@code true} if a task existed and was stopped
     */
    public boolean cancel(String workSpecId) {
        synchronized (lock) {
            Logger.get().debug(TAG, String.format("Processor cancelling %s", workSpecId));
            // Recorded even when no wrapper is found, so isCancelled returns true afterwards.
            // Nothing shown here clears this set.
            cancelledWork.add(workSpecId);
            WorkerWrapper wrapper = foregroundWork.remove(workSpecId);
            boolean isForegroundWork = wrapper != null;
            // Foreground work is looked up first; enqueuedWork is checked only if the id was not
            // found there.
            wrapper = (wrapper == null) ? enqueuedWork.remove(workSpecId) : wrapper;
            boolean success = stopWork(workSpecId, wrapper);
            // Only cancelling foreground work can stop the service, and only if no other
            // foreground work remains.
            if (isForegroundWork) {
                stopForegroundService();
            }
            return success;
        }
    }

    public final void stopForegroundService() {
        synchronized (lock) {
            // Stop foreground service only if foregroundWork is empty.
            if (foregroundWork.isEmpty()) {
                // Since there are no more Foreground workers, we don't need a wakeLock.  But we
                // should still stop the service.
                Intent intent = SystemForegroundDispatcher.createStopForegroundIntent(context);
                try {
                    // A failure to stop the service is only logged.
                    context.startService(intent);
                } catch (Throwable throwable) {
                    Logger.get().error(TAG, "Unable to stop foreground service", throwable);
                }
                // May still be null if no work ever reached the foreground.
                if (wakeLock != null) {
                    wakeLock.release();
                    wakeLock = null;
                }
            }
        }
    }

    /**
     * Leaves the maps alone; callers remove the wrapper under the lock first. A null wrapper
     * returns false.
     */
    public static boolean stopWork(String workSpecId, WorkerWrapper wrapper) {
        if (wrapper != null) {
            wrapper.interrupt();
            Logger.get().debug(TAG, String.format("WorkerWrapper interrupted for %s", workSpecId));
            return true;
        }

        Logger.get().debug(
                TAG,
                String.format(
                        "WorkerWrapper could not be found for %s",
                        workSpecId));
        return false;
    }

    /**
     * @param id The {@link String} identifier for a unit of work.
     * @return {@code true} if the unit of work has been cancelled
     */
    public boolean isCancelled(String id) {
        synchronized (lock) {
            return cancelledWork.contains(id);
        }
    }

    @Override
    public void stopForeground(String workSpecId) {
        synchronized (lock) {
            foregroundWork.remove(workSpecId);
            stopForegroundService();
        }
    }

    /**
     * Adds an execution listener.
     *
     * @param executionListener The {@link ExecutionListener} to use.
     */
    public void addExecutionListener(ExecutionListener executionListener) {
        synchronized (lock) {
            executionListeners.add(executionListener);
        }
    }

    /**
     * Removes an execution listener.
     *
     * @param executionListener The {@link ExecutionListener} to remove.
     */
    public void removeExecutionListener(ExecutionListener executionListener) {
        synchronized (lock) {
            executionListeners.remove(executionListener);
        }
    }

    /**
     * Passes a future's result to the listener's onExecuted.
     */
    public static class FutureListener implements Runnable {

        public ExecutionListener listener;
        public String workSpecId;
        public ListenableFuture<Boolean> future;

        public FutureListener(
                ExecutionListener listener,
                String workSpecId,
                ListenableFuture<Boolean> future) {
            this.listener = listener;
            this.workSpecId = workSpecId;
            this.future = future;
        }

        @Override
        public void run() {
            boolean isEnqueued;
            try {
                // Runs only after the future has completed, so get() returns at once.
                isEnqueued = future.get();
            } catch (InterruptedException | ExecutionException exception) {
                // On failure, the work is reported as needing a reschedule.
                isEnqueued = true;
            }
            // The result is passed as needsReschedule.
            listener.onExecuted(workSpecId, isEnqueued);
        }
    }
}
