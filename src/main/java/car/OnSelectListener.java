/*
 * Turns each popup PropertyBag click into a TickData and calls onSelect.
 */
package car;

/**
 * 图表菜单条目选择回调：弹出菜单的点击（{@link OnPopupItemClickListener}）交给 onSelect
 */
public interface OnSelectListener extends OnPopupItemClickListener {
    void onSelect(int position, medical.TickData value);

    @Override
    default void onItemClick(int position, medical.PropertyBag item) {
        medical.TickData value = new medical.TickData();
        // A null item still gives an empty TickData, so onSelect never receives null.
        if (item != null) {
            value.values = item.values;
        }
        onSelect(position, value);
    }
}
