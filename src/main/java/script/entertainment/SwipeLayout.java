/*
 * Forwards three SwipePanel hooks to an optional stateListener: drag-state changes, edge touches
 * and crossing the close threshold. With no listener set, these hooks do nothing.
 */
package script.entertainment;

import android.content.Context;

/** 滑动返回布局，带拖动状态监听 */
public class SwipeLayout extends EdgeSwipeLayout {
    public SwipeListener stateListener;

    public SwipeLayout(Context context) {
        super(context);
    }

    public interface SwipeListener {
        /** 拖动状态变化（ViewDragHelper.STATE_*）与当前滑出比例 */
        void onSwipe(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onSwipeOverThreshold();
    }

    public void setSwipeListener(SwipeListener listener) {
        stateListener = listener;
    }

    @Override
    protected void onSwipeState(int state, float percent) {
        if (stateListener != null) {
            stateListener.onSwipe(state, percent);
        }
    }

    @Override
    protected void onEdgeTouched(int edgeFlag) {
        // Does not call super, because SwipePanel's version is empty. SwipeBackLayout calls this
        // method before it sends its own start callback.
        if (stateListener != null) {
            stateListener.onEdgeTouch(edgeFlag);
        }
    }

    @Override
    protected void onOverThreshold() {
        if (stateListener != null) {
            stateListener.onSwipeOverThreshold();
        }
    }
}
