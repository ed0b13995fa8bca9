/*
 * One callback that takes the chosen position and the account DataItem.
 */
package car;

/** 切换账户列表里选了一个账户 */
public interface OnAccountSelectListener {
    void onAccountSelected(int position, medical.DataItem account);
}
