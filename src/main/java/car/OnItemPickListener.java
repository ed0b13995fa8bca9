/*
 * Both methods are empty defaults, so an implementer overrides only the one it receives.
 */
package car;

/**
 * 选项选择回调：页面覆写其一
 */
public interface OnItemPickListener {
    default void onItemPicked(int position, medical.DataMap item) {
    }

    default void onItemPick(int position, medical.ParamMap item) {
    }
}
