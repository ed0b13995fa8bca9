/*
 * Only show needs an activity; dismiss takes none and closes whatever LoadingDialog holds as
 * current.
 */
package struggle;

import android.app.Activity;

/** 加载中对话框 {@link LoadingDialog} 的显示与关闭 */
public class LoadingHelper {

    public static void show(Activity activity) {
        LoadingDialog.showDefault(activity);
    }

    public static void dismiss() {
        LoadingDialog.dismissCurrent();
    }
}
