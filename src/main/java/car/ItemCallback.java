/*
 * onItemClick passes the click position into onItem as its adapterType argument, unchanged.
 */
package car;

/**
 * 列表条目回调：点击时回调 onItemClick，交给 onItem
 */
public interface ItemCallback {
    void onItem(int adapterType, medical.ItemData data);

    default void onItemClick(int position, medical.ItemData data) {
        onItem(position, data);
    }
}
