/*
 * Declares the chart's state callbacks with empty defaults, so a page overrides only what it
 * needs; among the methods declared here, only onTouch has no default. Several callbacks forward
 * to another: mark start and finish go to the cursor callbacks, moved-from-end goes to arrow
 * visibility, visible time goes to range change, and position goes to highlight index.
 */
package contrast;

import android.view.MotionEvent;

import weekend.active.though.explode.OneK;
import weekend.active.though.explode.PriceBar;

/**
 * K线图状态回调：图表按事件回调，页面按需覆写
 */
public interface OnChartStateListener extends dirt.OnChartMoveListener {

    void onTouch(MotionEvent event);

    default void onSwitchIndicator() {
    }

    default void onHighlight(possibly.HighlightPoint[] highlights) {
    }

    default void onHighlightMoved(possibly.JetSelf[] highlights) {
    }

    default void onCursorMove(double scale, OneK oneK) {
    }

    default void onBarSelected(double openPrice, PriceBar bar) {
    }

    default void onLoadMore(int viewId) {
    }

    // 需要更多数据
    default void onRequestMore() {
        // Asks with 0; when the chart scrolls to its start, onScrollToStart passes the position
        // instead.
        onLoadMore(0);
    }

    // 已滑到最早的一根
    @Override
    default void onScrollToStart(int position) {
        onLoadMore(position);
    }

    default void onItemClick(int position, int type) {
    }

    default void onHighlightIndex(int index) {
    }

    default void onPositionChanged(int index) {
        onHighlightIndex(index);
    }

    default void onRangeChanged(String timeStart, String timeEnd) {
    }

    default void onVisibleTimeChanged(String timeStart, String timeEnd) {
        onRangeChanged(timeStart, timeEnd);
    }

    default void onVisibleRangeChanged(int start, int count) {
    }

    default void onCursorChanged(boolean focused) {
    }

    default void onMarkStarted(boolean marked) {
        onCursorChanged(marked);
    }

    default void onCursorHidden() {
    }

    default void onMarkFinished() {
        onCursorHidden();
    }

    default void onArrowVisible(boolean visible) {
    }

    default void onMovedFromEnd(boolean moved) {
        onArrowVisible(moved);
    }
}
