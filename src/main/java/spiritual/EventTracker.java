package spiritual;

import android.app.Activity;

/** Reports a daily-task action once a day; hands on to {@link CheckInHelper#requestOnce}. */
public final class EventTracker {

    public static void track(Activity activity, String taskId, int actionId) {
        CheckInHelper.requestOnce(activity, taskId, actionId);
    }
}
