/*
 * Implements WorkManager's Scheduler by starting a service with an Intent for each job. schedule
 * takes each given WorkSpec in turn and starts the service with the Intent from JetSelf.helix for
 * its id. cancel does the same with JetSelf.lanital. The application context is stored, so no
 * activity context is held. hasLimitedSchedulingSlots always reports true.
 */
package police;

import android.content.Context;
import android.content.Intent;

import androidx.work.Logger;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;

public class AlarmWorkScheduler implements Scheduler {

    public static final String TAG = Logger.tagWithPrefix("SystemAlarmScheduler");

    public final Context context;

    public AlarmWorkScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void schedule(WorkSpec... workSpecs) {
        for (WorkSpec workSpec : workSpecs) {
            scheduleWorkSpec(workSpec);
        }
    }

    public final void scheduleWorkSpec(WorkSpec workSpec) {
        Logger.get().debug(TAG,
                String.format("Scheduling work with workSpecId %s", workSpec.id));
        Intent scheduleIntent = androidx.work.impl.background.systemalarm.JetSelf.helix(context, workSpec.id);
        context.startService(scheduleIntent);
    }

    @Override
    public void cancel(String workSpecId) {
        Intent cancelIntent = androidx.work.impl.background.systemalarm.JetSelf.lanital(context, workSpecId);
        context.startService(cancelIntent);
    }

    @Override
    public boolean hasLimitedSchedulingSlots() {
        return true;
    }
}
