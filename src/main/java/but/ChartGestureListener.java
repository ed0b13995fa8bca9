/*
 * Listener with seven methods for chart gestures: start and end, long press, single tap, fling,
 * scale and drag.
 */
package but;

import android.view.MotionEvent;

/**
 * 图表手势的回调：手势开始、结束、长按、单击、抛动、缩放与拖动
 */
public interface ChartGestureListener {

    void onChartGestureStart(MotionEvent me, seriously.TouchHandler.ChartGesture lastGesture);

    void onChartGestureEnd(MotionEvent me, seriously.TouchHandler.ChartGesture lastGesture);

    void onChartLongPressed(MotionEvent me);

    void onChartSingleTapped(MotionEvent me);

    /**
     * The velocities belong to the fling that runs from event me1 to event me2.
     */
    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void onChartScale(MotionEvent me, float scaleX, float scaleY);

    void onChartTranslate(MotionEvent me, float dX, float dY);
}
