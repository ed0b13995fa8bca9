/*
 * Single callback; implementers receive both flags together in one call.
 */
package judge;

/**
 * AppBarLayout 偏移变化的回调：是否完全展开(isTop)、是否完全收起(isBottom)
 */
public interface AppBarStateListener {
    void onStateChanged(boolean isTop, boolean isBottom);
}
