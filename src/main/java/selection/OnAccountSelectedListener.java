/*
 * A callback that gives both the chosen row's position and its account item.
 */
package selection;

/** 账号选择框里选中了一个账号。 */
public interface OnAccountSelectedListener {
    void onAccountSelected(int position, model.AccountItem user);
}
