/*
 * Shows the struggle.LoadingHelper dialog over the tracker's current activity, and does nothing
 * when there is none.
 */
package true_;

/** 在当前页面上显示加载中对话框（{@link struggle.LoadingHelper}） */
public class LoadingHelper {

    public static void show() {
        android.app.Activity activity = struggle.ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            struggle.LoadingHelper.show(activity);
        }
    }
}
