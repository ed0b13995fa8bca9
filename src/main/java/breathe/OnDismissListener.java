/*
 * One method; the picker is typed Object, so implementers must cast it themselves.
 */
package breathe;

/**
 * 选择器关闭的回调，参数为关闭的选择器
 */
public interface OnDismissListener {
    void onDismiss(Object picker);
}
