/*
 * Combines a two-mode animation interpolator with static helpers for nested scrolling: dp and px
 * conversion, measuring a view's natural height, hit-testing a touch point against children, and
 * deciding whether the view under a point can still scroll up or down. isScrollableAtPoint and
 * canScrollAtPoint walk down the view tree from the target. They move one shared PointF into each
 * child's coordinates, restore it on the way back, and use isTransformedTouchPointInView for the
 * hit test. flingView and the type checks let callers pass motion on to the standard scrolling
 * view they find.
 */
package fewer;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;

public class ScrollInterpolator implements Interpolator {

    /**
     * Left at 0; any mode other than MODE_DECELERATE uses the viscous-fluid curve.
     */
    public static int MODE_DEFAULT;
    public static int MODE_DECELERATE = 1;

    public int mode;
    /**
     * Read once from the system display metrics when the class loads.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;//屏幕的像素密度
    public static final float scale;
    public static final float offset;

    public ScrollInterpolator(int mode) {
        this.mode = mode;
    }

    /**
     * 将dp转化成px
     */
    public static int dpToPx(float dpValue) {
        // Rounds to the nearest pixel: at density 2.0, 10.3 dp gives 20.6 plus 0.5, truncated to
        // 21.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 将px转化为dp
     */
    public static float pxToDp(int pxValue) {
        return pxValue / density;
    }

    static {
        // viscousFluid(1) is about 0.99942, so scale is about 1.00058 and the curve ends at 1;
        // offset then works out to zero, up to float rounding.
        scale = 1.0f / viscousFluid(1.0f);
        offset = 1.0f - scale * viscousFluid(1.0f);
    }

    /**
     * Stretches x by 8, then follows an exponential approach: below 1 it grows as x minus (1 minus
     * e to the minus x), and above 1 it eases from 1/e toward 1. Input 0.1 becomes 0.8 minus
     * 0.5507, about 0.2493.
     */
    public static float viscousFluid(float x) {
        float VISCOUS_FLUID_SCALE = 8.0f;
        x *= VISCOUS_FLUID_SCALE;
        if (x < 1.0f) {
            x -= (1.0f - (float) Math.exp(-x));
        } else {
            float start = 0.36787945f;// 1/e ==exp(-1)
            x = 1.0f - (float) Math.exp(1.0f - x);
            x = start + x * 0.63212055f;
        }
        return x;
    }

    @Override
    public float getInterpolation(float input) {
        // Quadratic ease-out: input 0.5 gives 1 minus 0.25, which is 0.75.
        if (mode == MODE_DECELERATE) {
            input -= 1.0f;
            return 1.0f - input * input;
        }

        // Example: input 0.5 gives a viscousFluid value of about 0.9685, scaled to about 0.9691.
        final float interpolated = scale * viscousFluid(input);
        if (interpolated > 0) {
            return interpolated + offset;
        }
        return interpolated;
    }

    /**
     * 测量View的高度
     */
    public static int measureHeight(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The width is resolved against a zero-size unspecified parent spec, so only a fixed width
        // in pixels becomes an exact constraint.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // Zero, MATCH_PARENT and WRAP_CONTENT heights are all measured unspecified, so the view
        // reports its full content height.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        v.measure(childWidthSpec, childHeightSpec);
        return v.getMeasuredHeight();
    }

    /**
     * 判断View是否能够继续向上或者向下滚动
     */
    public static boolean canScroll(View target, int direction) {
        // A negative direction asks about scrolling toward the top, a positive one toward the
        // bottom.
        return target.canScrollVertically(direction);
    }

    /**
     * 判断触摸点下的View是否已经不能再向上滚动
     */
    public static boolean isScrollableAtPoint(View target, PointF point) {
        // A visible target that can still scroll up answers false at once, without looking at its
        // children.
        if (canScroll(target, -1) && target.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (target instanceof ViewGroup && point != null) {
            final ViewGroup viewGroup = (ViewGroup) target;
            final int childCount = viewGroup.getChildCount();
            final PointF childrenPoint = new PointF();
            // Children are tried from last to first, so the one drawn on top wins; only the first
            // hit is examined.
            for (int i = childCount; i > 0; --i) {
                final View child = viewGroup.getChildAt(i - 1);
                if (isTransformedTouchPointInView(viewGroup, child, point.x, point.y, childrenPoint)) {
                    // A child tagged with either decoded tag stops the walk and yields false.
                    if (patient.StringDecoder.decode("", "").equals(child.getTag()) || patient.StringDecoder.decode("", "").equals(child.getTag())) {
                        return false;
                    }
                    // Moves the shared point into the child's coordinates for the recursive call,
                    // then restores it so the caller's point ends unchanged.
                    point.offset(childrenPoint.x, childrenPoint.y);
                    final boolean scrollable = isScrollableAtPoint(child, point);
                    point.offset(-childrenPoint.x, -childrenPoint.y);
                    return scrollable;
                }
            }
        }
        // Reached for a view that is not a group, a null point, or a point over no visible child.
        return true;
    }


    /**
     * 判断触摸点是否落在可见的子View内，并输出相对子View的偏移
     */
    public static boolean isTransformedTouchPointInView(View parent, View child, float x, float y, PointF outLocalPoint) {
        if (child.getVisibility() != View.VISIBLE) {//childView是否可见
            return false;
        }
        final float[] localXY = new float[2];
        localXY[0] = x;
        localXY[1] = y;
        // Adds the parent's scroll and subtracts the child's left and top: with x 50, scrollX 0
        // and left 30, the local x is 20 and the stored offset is -30.
        localXY[0] += parent.getScrollX() - child.getLeft();
        localXY[1] += parent.getScrollY() - child.getTop();
        // Edges are half-open, so a point exactly at the child's width or height counts as
        // outside.
        final boolean isInChildView = localXY[0] >= 0 && localXY[1] >= 0 && localXY[0] < child.getWidth() && localXY[1] < child.getHeight();
        if (isInChildView && outLocalPoint != null) {
            outLocalPoint.set(localXY[0] - x, localXY[1] - y);
        }
        return isInChildView;
    }

    /**
     * 按速度让可滚动的View惯性滑动
     */
    public static void flingView(View target, int velocity) {
        // Views of any other type are left untouched; WebView and RecyclerView get the velocity on
        // the vertical axis only.
        if (target instanceof ScrollView) {
            ((ScrollView) target).fling(velocity);
        } else if (target instanceof AbsListView) {
            ((AbsListView) target).fling(velocity);
        } else if (target instanceof WebView) {
            ((WebView) target).flingScroll(0, velocity);
        } else if (target instanceof NestedScrollView) {
            ((NestedScrollView) target).fling(velocity);
        } else if (target instanceof RecyclerView) {
            ((RecyclerView) target).fling(0, velocity);
        }
    }

    public static void scrollList(AbsListView listView, int deltaY) {
        listView.scrollListBy(deltaY);
    }

    /**
     * True for views that scroll their own content; canScrollAtPoint uses it to stop going down
     * into them.
     */
    public static boolean isNativeScrollable(View v) {
        return (v instanceof AbsListView
                || v instanceof ScrollView
                || v instanceof ScrollingView
                || v instanceof WebView
                || v instanceof NestedScrollingChild);
    }

    /**
     * Also counts pagers and nested-scrolling parents, which host scrolling without being native
     * scrollers.
     */
    public static boolean isScrollContainer(View v) {
        return isNativeScrollable(v)
                || v instanceof ViewPager
                || v instanceof NestedScrollingParent;
    }

    /**
     * 判断触摸点下的View是否已经不能再向下滚动
     */
    public static boolean canScrollAtPoint(View target, PointF point, boolean scrollY) {
        // Mirrors isScrollableAtPoint for the downward direction: a visible target that can still
        // scroll down gives false.
        if (canScroll(target, 1) && target.getVisibility() == View.VISIBLE) {
            return false;
        }
        // Unlike isScrollableAtPoint, this does not go down into views that scroll natively,
        // treating each as a single unit.
        if (target instanceof ViewGroup && point != null && !isNativeScrollable(target)) {
            final ViewGroup viewGroup = (ViewGroup) target;
            final int childCount = viewGroup.getChildCount();
            final PointF childrenPoint = new PointF();
            for (int i = childCount; i > 0; --i) {
                final View child = viewGroup.getChildAt(i - 1);
                if (isTransformedTouchPointInView(viewGroup, child, point.x, point.y, childrenPoint)) {
                    if (patient.StringDecoder.decode("", "").equals(child.getTag()) || patient.StringDecoder.decode("", "").equals(child.getTag())) {
                        return false;
                    }
                    point.offset(childrenPoint.x, childrenPoint.y);
                    final boolean scrollable = canScrollAtPoint(child, point, scrollY);
                    point.offset(-childrenPoint.x, -childrenPoint.y);
                    return scrollable;
                }
            }
        }
        // Reached when the target cannot scroll down: the result is true when scrollY is set or
        // the target can still scroll up.
        return scrollY || canScroll(target, -1);
    }
}
