package engine;

import androidx.work.impl.model.WorkSpec;

/**
 * Schedules work specs and cancels scheduled work.
 */

public interface Scheduler extends androidx.work.impl.Scheduler {

    /**
     * Schedules work with the given {@code workSpecs}.
     * @param workSpecs The {@link WorkSpec}s to schedule.
     */
    void schedule(WorkSpec... workSpecs);

    /**
     * Cancels work with the given {@code workSpecId}.
     * @param workSpecId The id with which to identify the work
     */
    void cancel(String workSpecId);

    boolean isLimited();
}
