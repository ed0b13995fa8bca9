/*
 * A single-method callback taking a platform Dialog rather than a join dialog type.
 */
package administrator.justice;

import android.app.Dialog;

/**
 * 对话框关闭后的回调：交出关闭的对话框
 */
public interface ResultCallback {

    void onResult(Dialog dialog);
}
