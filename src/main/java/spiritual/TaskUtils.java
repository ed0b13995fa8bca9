package spiritual;

import android.app.Activity;
import android.graphics.Bitmap;

/** {@link CheckInHelper}'s task steps under the names the task list uses. */
public final class TaskUtils {

    /** 分享后解锁任务（{@link CheckInHelper#tryUnlock}） */
    public static void recordShare(Activity activity, String taskId, int actionId) {
        CheckInHelper.tryUnlock(activity, taskId, actionId);
    }

    /** 打开外部应用后解锁任务（{@link CheckInHelper#tryUnlock}） */
    public static void recordLaunch(Activity activity, String taskId, int actionId) {
        CheckInHelper.tryUnlock(activity, taskId, actionId);
    }

    public static Bitmap getIcon(int level) {
        return CheckInHelper.levelIcon(level);
    }

    public static String formatTime(String endTime) {
        return CheckInHelper.formatCountdown(endTime);
    }
}
