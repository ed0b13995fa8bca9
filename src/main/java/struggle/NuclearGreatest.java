/*
 * Keeps no state of its own: each of its three static calls goes straight to LoadingDialog, so
 * which dialog counts as current is decided there.
 */
package struggle;

import android.app.Activity;

/**
 * 加载框（{@link LoadingDialog} 在调用方所用的名字下）
 */
public class NuclearGreatest {

    /**
     * 显示不可取消的加载框
     */
    public static void shammy(Activity activity) {
        LoadingDialog.showNonCancelable(activity);
    }

    /**
     * 关闭当前加载框
     */
    public static void hula() {
        LoadingDialog.dismissCurrent();
    }

    /**
     * 当前加载框
     */
    public static LoadingDialog hulda() {
        return LoadingDialog.getCurrent();
    }
}
