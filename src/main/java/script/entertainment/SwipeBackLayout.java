/*
 * Turns the panel's hooks into calls on one optional SwipeListener. An edge touch reports a start,
 * each content move reports its offset and fraction, and the finish hook reports the final offset.
 */
package script.entertainment;

import android.content.Context;

/** 滑动返回布局，带开始/进度/完成监听（完成时由监听者关闭页面） */
public class SwipeBackLayout extends SwipeLayout {
    public SwipeListener swipeListener;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public interface SwipeListener {
        /** 内容已完全滑出，dxPx 为内容的最终位移 */
        void onSwipeFinished(int dxPx);

        /** 拖动中：内容位移与滑出比例 */
        void onSwipeProgress(int dxPx, float percent);

        void onSwipeStarted();
    }

    /**
     * This takes this class's own SwipeListener type, not SwipeLayout's, so both setters exist
     * side by side and fill separate fields.
     */
    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    @Override
    protected void onEdgeTouched(int edgeFlag) {
        // The parent hook runs first, so SwipeLayout's state listener hears about the edge touch
        // before the start callback fires.
        super.onEdgeTouched(edgeFlag);
        if (swipeListener != null) {
            swipeListener.onSwipeStarted();
        }
    }

    @Override
    protected void onSwipeMoved(int left, float percent) {
        if (swipeListener != null) {
            swipeListener.onSwipeProgress(left, percent);
        }
    }

    @Override
    protected void onSwipeDone(int left) {
        if (swipeListener != null) {
            swipeListener.onSwipeFinished(left);
        }
    }
}
