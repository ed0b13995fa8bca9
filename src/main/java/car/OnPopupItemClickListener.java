/*
 * One callback that takes the clicked position and its PropertyBag.
 */
package car;

/**
 * 弹出菜单条目点击回调
 */
public interface OnPopupItemClickListener {
    void onItemClick(int position, medical.PropertyBag item);
}
