/*
 * One callback that takes the clicked position and its MineItem.
 */
package car;

/**
 * 我的页菜单条目点击回调
 */
public interface OnMineItemClickListener {
    void onItemClick(int position, medical.MineItem item);
}
