/*
 * One callback that takes the selected position and its DataItem.
 */
package car;

/**
 * 列表条目选中回调
 */
public interface ItemSelectCallback {
    void onItemSelected(int position, medical.DataItem item);
}
