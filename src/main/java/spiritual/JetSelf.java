package spiritual;

import android.app.Activity;

/** {@link CheckInHelper}'s daily-task steps under their machine-given names. */
public final class JetSelf {

    /** 执行签到动作（{@link CheckInHelper#requestCheckIn}） */
    public static void hula(Activity activity, String taskId, int actionId, String stageAreaId) {
        CheckInHelper.requestCheckIn(activity, taskId, actionId, stageAreaId);
    }

    /** 当天未做过时执行动作（{@link CheckInHelper#requestOnce}） */
    public static void hulda(Activity activity, String taskId, int actionId) {
        CheckInHelper.requestOnce(activity, taskId, actionId);
    }

    /** 未解锁时执行解锁请求（{@link CheckInHelper#tryUnlock}） */
    public static void munich(Activity activity, String taskId, int actionId) {
        CheckInHelper.tryUnlock(activity, taskId, actionId);
    }

    public static boolean helix(String key) {
        return CheckInHelper.isFlagSet(key);
    }

    public static String nombles(int level) {
        return CheckInHelper.levelName(level);
    }

    public static int shamoy(int level) {
        return CheckInHelper.levelDrawable(level);
    }

    public static String ventrodorsal(String endTime) {
        return CheckInHelper.formatCountdown(endTime);
    }
}
