/*
 * Decides for a refresh layout whether content may be pulled down or up. The content is asked
 * first, and a pull is refused while it can still scroll that way. Otherwise the visible child
 * under the touch point is found, the point is shifted into that child's coordinates and the same
 * check recurses, so the innermost view under the finger decides. Views that scroll by themselves
 * are not searched inside.
 */
package fewer;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * 滚动判断工具：刷新布局用它判断内容能否继续滚动、是否已到边界
 */
public class ScrollUtils {

    /**
     * @param direction 负数向上，正数向下
     */
    public static boolean canScroll(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    public static boolean isScrollable(View view) {
        // touchedChild does not look inside views of these kinds.
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }

    /**
     * 触摸点 (x, y)（group 坐标）是否落在 child 内；outOffset 得到从 group 坐标到 child 坐标的偏移
     */
    public static boolean isPointInChild(ViewGroup group, View child, float x, float y, PointF outOffset) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Undoes the group's scroll and the child's position and translation; for example, x 100,
        // scrollX 0, left 40 and translationX 10 give localX 50.
        float localX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
        float localY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
        // The left and top edges count as inside; the right and bottom edges do not.
        boolean inside = localX >= 0 && localY >= 0 && localX < child.getWidth() && localY < child.getHeight();
        if (inside && outOffset != null) {
            // Stores child coordinates minus group coordinates, so adding it to a group point
            // gives the matching child point.
            outOffset.set(localX - x, localY - y);
        }
        return inside;
    }

    public static void scrollListBy(AbsListView listView, int y) {
        listView.scrollListBy(y);
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a positive fixed layout height is measured exactly; match_parent, wrap_content or
        // missing params measure unbounded.
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * 内容已滚到顶部（触摸点下的可滚动子视图也已到顶），可以下拉
     */
    public static boolean canPullDown(View content, PointF touch) {
        // Invisible content is not asked, so the decision falls to its children.
        if (content.getVisibility() == View.VISIBLE && canScroll(content, -1)) {
            return false;
        }
        View child = touchedChild(content, touch);
        if (child != null) {
            return moveInto(content, child, touch, true, false);
        }
        return true;
    }

    /**
     * 内容已滚到底部，可以上拉；内容不满一屏时只在 boundaryEnabled 时可以
     */
    public static boolean canPullUp(View content, PointF touch, boolean boundaryEnabled) {
        if (content.getVisibility() == View.VISIBLE && canScroll(content, 1)) {
            return false;
        }
        View child = touchedChild(content, touch);
        if (child != null) {
            return moveInto(content, child, touch, false, boundaryEnabled);
        }
        // With no child under the touch, content that can scroll up but not down is at its end.
        // boundaryEnabled also lets content that cannot scroll at all be pulled.
        return boundaryEnabled || canScroll(content, -1);
    }

    private static View touchedChild(View content, PointF touch) {
        if (!(content instanceof ViewGroup) || touch == null || isScrollable(content)) {
            return null;
        }
        ViewGroup group = (ViewGroup) content;
        PointF offset = new PointF();
        // Searches from the last child, which is drawn on top by default.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (isPointInChild(group, child, touch.x, touch.y, offset)) {
                return child;
            }
        }
        return null;
    }

    private static boolean moveInto(View content, View child, PointF touch, boolean down, boolean boundaryEnabled) {
        PointF offset = new PointF();
        isPointInChild((ViewGroup) content, child, touch.x, touch.y, offset);
        // Shifts the shared touch point for the recursive check and shifts it back afterwards, so
        // the caller's point is left as it was.
        touch.offset(offset.x, offset.y);
        boolean can = down ? canPullDown(child, touch) : canPullUp(child, touch, boundaryEnabled);
        touch.offset(-offset.x, -offset.y);
        return can;
    }
}
