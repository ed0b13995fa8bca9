/*
 * Callback for a click on a row of the position list, giving the row index and its record.
 */
package listener;

/**
 * 持仓单号列表（{@link positionlist.ItemAdapter}）条目点击回调
 */
public interface OnPositionClickListener {
    void onPositionClick(int position, medical.Record item);
}
