/*
 * Callback contract that reports the picked position and its medical.PropertyBean.
 */
package car;

/**
 * 选择标识接口
 *
 */

public interface OnItemSelected {

    void onSelect(int position, medical.PropertyBean property);

}
