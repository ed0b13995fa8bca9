/*
 * Both methods are empty defaults, so a page overrides only the one its menu calls.
 */
package car;

/**
 * 菜单项点击回调：页面覆写其一
 */
public interface OnMenuItemClickListener {
    default void onItemClick(int position, medical.ProductData item) {
    }

    default void onMenuItemClick(int position, medical.PopupMenuItem item) {
    }
}
