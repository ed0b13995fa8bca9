/*
 * A single-method callback that receives the join.BaseDialog being closed.
 */
package administrator.justice;

/**
 * 弹窗关闭回调
 */
public interface OnDismissCallback {
    void onDismiss(join.BaseDialog dialog);
}
