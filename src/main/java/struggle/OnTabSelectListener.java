/*
 * Has a single abstract method, so a lambda can be passed for it.
 */
package struggle;

/** 选中了一个选项卡（按其控件 id）。 */
public interface OnTabSelectListener {
    void onTabSelected(int id);
}
