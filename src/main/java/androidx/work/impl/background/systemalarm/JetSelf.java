/*
 * Builds the intents the system-alarm command handler acts on: one schedules a work spec, always
 * at generation 0, and the other stops it by id.
 */
package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.model.WorkGenerationalId;

/** WorkManager 的 {@link CommandHandler} 在闹钟调度里的名字:生成安排与停止任务的 Intent */
public final class JetSelf {

    public static Intent helix(Context context, String workSpecId) {
        return CommandHandler.createScheduleWorkIntent(context, new WorkGenerationalId(workSpecId, 0));
    }

    public static Intent lanital(Context context, String workSpecId) {
        return CommandHandler.createStopWorkIntent(context, workSpecId);
    }
}
