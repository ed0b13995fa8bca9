/*
 * One no-argument method, so the callback carries no index or value.
 */
package breathe;

/**
 * 滚轮选中项变化的回调
 */
public interface SelectChangeCallback {
    void onItemSelected();
}
