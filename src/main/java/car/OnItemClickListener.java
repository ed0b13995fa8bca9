/*
 * One callback that takes the clicked position and its DataItem.
 */
package car;

/**
 * 列表条目点击回调
 */
public interface OnItemClickListener {
    void onItemClick(int position, medical.DataItem item);
}
