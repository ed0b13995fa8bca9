/*
 * Renames the chart state callbacks: each default here forwards a parent callback to a K-line-tab
 * name, converting arguments where needed. Implementers supply the renamed methods and the ones
 * re-declared abstract, and for every method overridden here the parent's default is bypassed.
 */
package contrast;

import android.view.MotionEvent;

import weekend.active.though.explode.KLineBar;
import weekend.active.though.explode.OneK;
import weekend.active.though.explode.PriceBar;

/**
 * The K-line chart's state callbacks ({@link OnChartStateListener}) under the names the K-line tab handles them by.
 */
public interface ChartStateListener extends OnChartStateListener {

    void onIndicatorSwitch();

    void onViewDataChanged(possibly.KViewData[] highlights);

    void onTimeRange(String preTime, String nextTime);

    void onCursorChanged(double value, KLineBar data);

    void onCursorReleased();

    void onCursorHidden(boolean hidden);

    void onRangeChanged(int count, int index);

    @Override
    void onTouch(MotionEvent event);

    /**
     * Re-declared without a body, so the parent's default that forwards to onHighlightIndex no
     * longer applies and implementers must handle positions directly.
     */
    @Override
    void onPositionChanged(int count);

    /**
     * Made abstract again, which removes the parent's empty default; the parent's onRequestMore
     * and onScrollToStart still reach it.
     */
    @Override
    void onLoadMore(int count);

    @Override
    void onArrowVisible(boolean visible);

    @Override
    default void onSwitchIndicator() {
        onIndicatorSwitch();
    }

    @Override
    default void onHighlightMoved(possibly.JetSelf[] highlights) {
        onViewDataChanged(highlights);
    }

    @Override
    default void onRangeChanged(String timeStart, String timeEnd) {
        onTimeRange(timeStart, timeEnd);
    }

    @Override
    default void onVisibleRangeChanged(int start, int count) {
        onRangeChanged(start, count);
    }

    @Override
    default void onCursorMove(double scale, OneK oneK) {
        // Cursor moves and bar selections both end in onCursorChanged, with the bar converted by
        // KLineBar.of.
        onCursorChanged(scale, KLineBar.of(oneK));
    }

    @Override
    default void onBarSelected(double openPrice, PriceBar bar) {
        onCursorChanged(openPrice, KLineBar.of(bar));
    }

    @Override
    default void onCursorChanged(boolean focused) {
        // Inverted: a focused value of true becomes hidden false.
        onCursorHidden(!focused);
    }

    @Override
    default void onCursorHidden() {
        onCursorReleased();
    }
}
