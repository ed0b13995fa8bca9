/*
 * One callback that takes the clicked position and its medical.Entry.
 */
package car;

/**
 * 列表条目点击回调
 */
public interface ItemClickListener {
    void onItemClick(int position, medical.Entry entry);
}
