/*
 * A single-method callback that receives the chosen join.OptionMenu entry itself.
 */
package administrator.justice;

/** 指标菜单里选了一项 */
public interface OnMenuClickListener {
    void onMenuClick(join.OptionMenu optionMenu);
}
