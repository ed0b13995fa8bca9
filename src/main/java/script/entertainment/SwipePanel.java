/*
 * Wraps an activity's content view and lets the user drag it sideways from an enabled screen edge
 * with a ViewDragHelper. The touch methods record where the finger went down, and the drag
 * callback captures the content only when that point lies in an enabled edge strip. Each move
 * updates contentLeft and scrollPercent, fires the move and threshold hooks, and finishes once the
 * content is fully out. On release the content settles either back to 0 or beyond the edge plus
 * the shadow width. Subclasses listen by overriding the empty protected hooks.
 */
package script.entertainment;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 滑动返回布局：包住activity的内容，从启用的边缘拖动内容，拖过阈值或快速滑动即把内容滑出屏幕并通知结束。
 * SwipePanel / EdgeSwipeLayout / SwipeLayout / SwipeBackLayout 是同一个布局的几个名字（依次继承）。
 */
public class SwipePanel extends FrameLayout {
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    /**
     * Fraction of the content width past which a release with zero velocity carries on out instead
     * of settling back. Crossing it during a drag fires onOverThreshold.
     */
    public static final float SCROLL_THRESHOLD = 0.3f;

    public View content;
    public ViewDragHelper dragHelper;
    public boolean enableGesture = true;
    /**
     * Width in pixels of the touch strip along each enabled edge; it starts at the ViewDragHelper
     * default.
     */
    public int edgeSize;
    public int trackingEdges = EDGE_LEFT;
    /**
     * Edge of the current drag, set on capture or by scrollToFinish. It decides the direction of
     * clamping and settling and which shadow is used.
     */
    public int draggingEdge;
    public float downX;
    /**
     * Kept so that onLayout can restore the offset after a relayout; its sign picks the shadow
     * side in drawChild.
     */
    public int contentLeft;
    public float scrollPercent;
    public boolean overThreshold;
    /**
     * Cleared only on capture, so finishSwipe fires the done hook at most once per captured drag.
     */
    public boolean finished;
    public Drawable shadowLeft, shadowRight;

    public SwipePanel(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        edgeSize = dragHelper.getEdgeSize();
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        trackingEdges = edgeFlags;
    }

    public void setShadow(int resId, int edgeFlag) {
        Drawable shadow = ContextCompat.getDrawable(getContext(), resId);
        if ((edgeFlag & EDGE_LEFT) != 0) {
            shadowLeft = shadow;
        }
        if ((edgeFlag & EDGE_RIGHT) != 0) {
            shadowRight = shadow;
        }
        invalidate();
    }

    /** 把activity的内容移入本布局，本布局放进DecorView */
    public void attachToActivity(Activity activity) {
        // Gives the moved content view the theme's window background so that it has its own fill
        // when dragged aside.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // The view must leave the decor before addView, because a view can have only one parent.
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    /** 把内容滑出屏幕（朝启用的边缘方向）后结束 */
    public void scrollToFinish() {
        // With no content or no measured width there is nothing to animate, so the done hook fires
        // at once with offset 0.
        if (content == null || content.getWidth() == 0) {
            finishSwipe(0);
            return;
        }
        // The left edge takes precedence when both edges are enabled.
        draggingEdge = (trackingEdges & EDGE_LEFT) != 0 ? EDGE_LEFT : EDGE_RIGHT;
        // The slide goes past the width by the shadow width: 1080 px of content with a 20 px left
        // shadow gives a target left of 1100.
        int width = content.getWidth() + shadowWidth(draggingEdge == EDGE_LEFT ? shadowLeft : shadowRight);
        dragHelper.smoothSlideViewTo(content, draggingEdge == EDGE_LEFT ? width : -width, 0);
        invalidate();
    }

    /** 拖动状态变化（ViewDragHelper.STATE_*） */
    protected void onSwipeState(int state, float percent) {
    }

    /** 手指按在启用的边缘上开始拖动 */
    protected void onEdgeTouched(int edgeFlag) {
    }

    /** 拖动中越过关闭阈值 */
    protected void onOverThreshold() {
    }

    /** 拖动中内容的位置 */
    protected void onSwipeMoved(int left, float percent) {
    }

    /** 内容已完全滑出 */
    protected void onSwipeDone(int left) {
    }

    public void finishSwipe(int left) {
        if (!finished) {
            finished = true;
            onSwipeDone(left);
        }
    }

    public int touchedEdge() {
        // Checked against the last down position. The left edge wins if both strips contain it,
        // and 0 means no enabled edge was hit. With edgeSize 40 and width 1080, a downX of 1050
        // hits the right strip (1050 >= 1040).
        if ((trackingEdges & EDGE_LEFT) != 0 && downX <= edgeSize) {
            return EDGE_LEFT;
        }
        if ((trackingEdges & EDGE_RIGHT) != 0 && downX >= getWidth() - edgeSize) {
            return EDGE_RIGHT;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded here as well as in onTouchEvent, so touchedEdge has the down position
            // whichever path leads the helper to try a capture.
            downX = ev.getX();
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (content != null) {
            // super.onLayout puts the child back at its laid-out position, and this offset moves
            // it back to contentLeft so a relayout mid-swipe does not snap it home.
            content.offsetLeftAndRight(contentLeft - content.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        // Drives the settle animations started by a release or by scrollToFinish, requesting
        // another frame while they are still moving.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);
        // No shadow is drawn at offset 0. With the content at left 300 and a 20 px shadow, the
        // left shadow spans x 280 to 300.
        if (child == content && contentLeft != 0) {
            Drawable shadow = contentLeft > 0 ? shadowLeft : shadowRight;
            int w = shadowWidth(shadow);
            if (w > 0) {
                if (contentLeft > 0) {
                    shadow.setBounds(child.getLeft() - w, child.getTop(), child.getLeft(), child.getBottom());
                } else {
                    shadow.setBounds(child.getRight(), child.getTop(), child.getRight() + w, child.getBottom());
                }
                shadow.draw(canvas);
            }
        }
        return ret;
    }

    public static int shadowWidth(Drawable shadow) {
        // A negative intrinsic width, as reported by drawables with no size, counts as 0.
        return shadow == null ? 0 : Math.max(shadow.getIntrinsicWidth(), 0);
    }

    public class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the wrapped content can be captured. A capture resets the threshold and finish
            // state for the new gesture.
            if (child != content) {
                return false;
            }
            int edge = touchedEdge();
            if (edge == 0) {
                return false;
            }
            draggingEdge = edge;
            overThreshold = false;
            finished = false;
            SwipePanel.this.onEdgeTouched(edge);
            return true;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return trackingEdges & (EDGE_LEFT | EDGE_RIGHT);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int width = getWidth();
            // Left-edge drags stay in [0, width] and right-edge drags in [-width, 0]. With width
            // 1080, a left-edge drag to -50 is held at 0.
            return draggingEdge == EDGE_LEFT ? Math.min(width, Math.max(left, 0)) : Math.min(0, Math.max(left, -width));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            // For example, left 540 on 1080 px of content gives 0.5.
            scrollPercent = Math.abs((float) left / changedView.getWidth());
            invalidate();
            // Falling back below the threshold rearms it. The hook fires only on an upward
            // crossing during an active drag, not while settling.
            if (scrollPercent < SCROLL_THRESHOLD) {
                overThreshold = false;
            } else if (!overThreshold && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                overThreshold = true;
                onOverThreshold();
            }
            onSwipeMoved(left, scrollPercent);
            // Reaching a full width ends the swipe, including a settle that passes it to cover the
            // shadow, since the clamp applies only while dragging.
            if (scrollPercent >= 1) {
                finishSwipe(left);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            int target = 0;
            // Any rightward fling from the left edge, or a still release past 0.3, sends the
            // content out beyond its shadow. Otherwise target stays 0 and the content slides back,
            // so a leftward fling returns it even past the threshold.
            if (draggingEdge == EDGE_LEFT && (xvel > 0 || xvel == 0 && scrollPercent > SCROLL_THRESHOLD)) {
                target = width + shadowWidth(shadowLeft);
            } else if (draggingEdge == EDGE_RIGHT && (xvel < 0 || xvel == 0 && scrollPercent > SCROLL_THRESHOLD)) {
                target = -width - shadowWidth(shadowRight);
            }
            dragHelper.settleCapturedViewAt(target, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            onSwipeState(state, scrollPercent);
        }
    }
}
