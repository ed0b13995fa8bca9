/*
 * Shows the default loading dialog over an activity, or closes the current one; hide and dismiss
 * do exactly the same.
 */
package struggle;

import android.app.Activity;

/** 加载中对话框 {@link LoadingDialog} 的显示与关闭，在部分调用方所用的名字下 */
public class Loading {

    public static void show(Activity activity) {
        LoadingDialog.showDefault(activity);
    }

    public static void hide() {
        LoadingDialog.dismissCurrent();
    }

    public static void dismiss() {
        LoadingDialog.dismissCurrent();
    }
}
