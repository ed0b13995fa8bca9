/*
 * One callback that takes the selected position and its DataMap.
 */
package car;

/**
 * 选项选择回调
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position, medical.DataMap item);
}
