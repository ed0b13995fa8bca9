package police;

import android.content.Context;
import android.content.Intent;

import boy.WorkScheduler;

import highly.WorkRecord;

import nearby.WorkLogger;

public class AlarmWorkScheduler implements WorkScheduler {

    public static final String TAG = WorkLogger.createTag("SystemAlarmScheduler");

    public final Context context;

    public AlarmWorkScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void schedule(WorkRecord... workSpecs) {
        for (WorkRecord workSpec : workSpecs) {
            scheduleWorkSpec(workSpec);
        }
    }

    public final void scheduleWorkSpec(WorkRecord workSpec) {
        WorkLogger.get().log(TAG,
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
    public boolean hasLimitedConcurrency() {
        return true;
    }
}
