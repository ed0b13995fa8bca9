/*
 * A single-method callback that is handed the finished join.BaseDialog.
 */
package administrator.justice;

/** 对话框关闭时回调 */
public interface OnDoneListener {

    void onDone(join.BaseDialog dialog);
}
