package seriously;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 图表触摸处理的公共部分：识别出的手势（拖动、缩放、单击……）、当前触摸模式、上次高亮，
 * 手势开始与结束时通知图表的手势监听
 */
public abstract class TouchHandler extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int X_ZOOM = 2;
    public static final int Y_ZOOM = 3;
    public static final int PINCH_ZOOM = 4;
    public static final int POST_ZOOM = 5;
    public static final int ROTATE = 6;

    public ChartGesture lastGesture = ChartGesture.NONE;

    public int touchMode = NONE;

    public possibly.Highlight lastHighlighted;

    public GestureDetector gestureDetector;

    public final fundamental.opposition.today.result.BaseChart chart;

    public TouchHandler(fundamental.opposition.today.result.BaseChart chart) {
        this.chart = chart;
        gestureDetector = new GestureDetector(chart.getContext(), this);
    }

    public void startAction(MotionEvent me) {
        but.ChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureStart(me, lastGesture);
        }
    }

    public void endAction(MotionEvent me) {
        but.ChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureEnd(me, lastGesture);
        }
    }

    public void setLastHighlighted(possibly.Highlight high) {
        lastHighlighted = high;
    }

    public int getTouchMode() {
        return touchMode;
    }

    public ChartGesture getLastGesture() {
        return lastGesture;
    }

    /** 高亮触摸处的数据点；再次点到同一点时取消高亮 */
    public void performHighlight(possibly.Highlight h, MotionEvent e) {
        if (h == null || h.equalTo(lastHighlighted)) {
            chart.highlightValue(null, true);
            lastHighlighted = null;
        } else {
            chart.highlightValue(h, true);
            lastHighlighted = h;
        }
    }

    public static float distance(float eventX, float startX, float eventY, float startY) {
        float dx = eventX - startX;
        float dy = eventY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
