/*
 * Moves a pull-to-refresh content view. Its rebound animation scrolls the view that really
 * scrolls, and moveContent translates the content, header and footer by the drag offset. attach
 * finds that scroll target first, then, if a header or footer is given, wraps rootView in a new
 * FrameLayout at the same index of the owner layout and moves the header and footer into it.
 * onTouch keeps targetView on the scrollable child under the finger and passes the touch point to
 * the TargetChecker. allowPullUp and allowPullDown combine the enable flags with that checker.
 * createScrollListener hands this object out as the animator listener only when the target can
 * still scroll that way.
 */
package traditional;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.legacy.widget.Space;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.viewpager.widget.ViewPager;

import incredible.BoundaryChecker;
import incredible.RefreshHost;

import java.util.LinkedList;

import fewer.NestedScrollBinder;
import fewer.ScrollUtils;

/**
 * 刷新助手
 */
public class OverscrollHelper implements judge.ContentHolder, ValueAnimator.AnimatorUpdateListener {
    /**
     * The view that is actually scrolled. It starts as the constructor's view and is replaced by
     * resolveTarget and onTouch.
     */
    public View targetView;

    /**
     * Set by attach and moved by moveContent: the header only for positive offsets, the footer
     * only for negative ones.
     */
    public View headerView;
    public View footerView;

    /**
     * contentView stays the original view, while rootView becomes the wrapping FrameLayout once
     * attach adds a header or footer.
     */
    public View contentView;
    public View rootView;

    public boolean canPullDown = true;
    public boolean canPullUp = true;

    /**
     * setChecker either replaces this checker or installs a delegate inside it, so touchPoint and
     * boundaryEnabled always live here.
     */
    public TargetChecker checker = new TargetChecker();
    /**
     * 上次拖动的偏移量
     */
    public int lastOffset = 0;

    /**
     * 初始化
     */
    public OverscrollHelper(View target) {
        targetView = contentView = rootView = target;
    }

    /**
     * 设置是否可以下拉刷新
     *
     * @param pull 是否可以下拉|上拉
     */
    @Override
    public void setPullEnabled(boolean pull,boolean load) {
        canPullDown = pull;
        canPullUp = load;
    }

    @Override
    public AnimatorUpdateListener createScrollListener(int offset) {
        // Returns null (no scrolling during the rebound) when there is no target, no offset, or
        // the target cannot scroll further in that direction.
        if (targetView == null || offset == 0) {
            return null;
        }
        // A negative offset needs canScroll in direction 1, a positive one in direction -1. For
        // example, offset -120 on a list that can still scroll stores lastOffset = -120, so the
        // first animation frame scrolls only by the change from there.
        if (offset < 0 && ScrollUtils.canScroll(targetView, 1)) {
            lastOffset = offset;
            return this;
        } else if (offset > 0 && ScrollUtils.canScroll(targetView, -1)) {
            lastOffset = offset;
            return this;
        }
        return null;
    }

    @Override
    public void onTouch(MotionEvent e) {
        //记录触摸位置
        PointF touchPoint = new PointF(e.getX(), e.getY());
        // Converts the event position into rootView coordinates by subtracting its left and top.
        touchPoint.offset(-rootView.getLeft(), -rootView.getTop());
        if (targetView != rootView) {
            targetView = findTouchedView(rootView, touchPoint, targetView);
        }
        // With no inner target, the checker gets a null point; otherwise it judges pulls at the
        // finger's position.
        if (targetView == rootView) {
            checker.touchPoint = null;
        } else {
            checker.touchPoint = touchPoint;
        }
    }

    /**
     * 设置刷新检查器
     */
    @Override
    public void setChecker(BoundaryChecker checker) {
        // A TargetChecker replaces the current one; any other BoundaryChecker becomes the delegate
        // of the existing one, keeping its touch point and boundary flag.
        if (checker instanceof TargetChecker) {
            this.checker = (TargetChecker) checker;
        } else {
            this.checker.delegate = checker;
        }
    }
    /**
     * 获取真正滚动的view
     */
    public void resolveTarget(View root, RefreshHost pannet) {
        // In edit mode (layout preview) targets are found but not bound through
        // NestedScrollBinder.
        boolean isEdit = rootView.isInEditMode();
        View preTarget = root;
        View target = null;
        //查找最大的支持嵌套滚动的view
        while (target == null
                || ((target instanceof NestedScrollingParent) && !(target instanceof NestedScrollingChild))) {
            // The first pass may return root itself if it scrolls. Later passes skip the current
            // view and search deeper while it is a nested-scrolling parent that is not a
            // nested-scrolling child.
            preTarget = findScrollable(preTarget, target == null);
            // findScrollable returns its root when nothing deeper scrolls, which ends the descent.
            if (preTarget == target) {
                break;
            }
            if (!isEdit) {
                NestedScrollBinder.bind(preTarget, pannet, this);
            }
            target = preTarget;
        }
        if (target != null) {
            targetView = target;
        }
    }

    @Override
    public void moveContent(int offset, int head, int foot) {
        boolean handled = false;
        //支持头指示器自定义回弹位置
        if (head != -1) {
            View headView = contentView.findViewById(head);
            if (headView != null) {
                if (offset > 0) {
                    handled = true;
                    headView.setTranslationY(offset);
                } else if (headView.getTranslationY() > 0) {
                    headView.setTranslationY(0);
                }
            }
        }
        //支持脚指示器自定义回弹位置
        if (foot != -1) {
            View footView = contentView.findViewById(foot);
            if (footView != null) {
                if (offset < 0) {
                    handled = true;
                    footView.setTranslationY(offset);
                } else if (footView.getTranslationY() < 0) {
                    footView.setTranslationY(0);
                }
            }
        }

        //移动内容视图
        if (!handled) {
            // Example: offset 80 with a head indicator moves that indicator to 80 and pins the
            // content at 0; without one, the content moves to 80.
            contentView.setTranslationY(offset);
        } else {
            contentView.setTranslationY(0);
        }
        // The max and min clamps keep the header following only downward pulls and the footer only
        // upward ones.
        if (headerView != null) {
            headerView.setTranslationY(Math.max(0, offset));
        }
        if (footerView != null) {
            footerView.setTranslationY(Math.min(0, offset));
        }
    }

    public View findTouchedView(View root, PointF touchPoint, View preTouchView) {
        if (root instanceof ViewGroup && touchPoint != null) { //root是viewGroup，并且触摸点不为空。
            ViewGroup group = (ViewGroup) root;
            int childCount = group.getChildCount();
            PointF oldPoint = new PointF();
            // Children are tested from last to first, so the child drawn on top wins when children
            // overlap.
            for (int i = childCount; i > 0; i--) {
                View child = group.getChildAt(i - 1);
                //判断触摸的区域
                if (ScrollUtils.isPointInChild(group, child, touchPoint.x, touchPoint.y, oldPoint)) {
                    // The first hit child that scrolls and is not a ViewPager becomes the target;
                    // other hit children are searched recursively.
                    if (!(child instanceof ViewPager) && ScrollUtils.isScrollable(child)) {
                        return child;
                    }
                    // Shifts the point into the child's coordinates using the offset that
                    // isPointInChild wrote into oldPoint, then shifts it back. Only the topmost
                    // hit child is searched, and its result is returned even when that is just
                    // preTouchView.
                    touchPoint.offset(oldPoint.x, oldPoint.y);
                    child = findTouchedView(child, touchPoint, preTouchView);
                    touchPoint.offset(-oldPoint.x, -oldPoint.y);
                    return child;
                }
            }
        }
        return preTouchView;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values. Each frame scrolls by the change since the
        // last frame, scaled by the target's scaleY.
        int value = (int) animation.getAnimatedValue();
        try {
            // Example: lastOffset -120 and value -90 give scrollY 30 at scale 1.
            float scrollY = (value - lastOffset) * targetView.getScaleY();
            //直接转换成int类型，小于1会直接返回0，丢失滚动距离
            if (targetView instanceof AbsListView) {
                // AbsListView is scrolled through ScrollUtils.scrollListBy rather than scrollBy.
                ScrollUtils.scrollListBy((AbsListView) targetView, (int) scrollY);
            } else {
                targetView.scrollBy(0, (int) scrollY);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Updated even when scrolling threw, so the next frame measures from this value.
        lastOffset = value;
    }

    /**
     * 添加头或尾
     */
    @Override
    public void attach(RefreshHost pannet, View header, View footer) {
        // Resolves the target before wrapping, while rootView is still in the owner layout.
        resolveTarget(rootView, pannet);
        if (header != null || footer != null) {
            this.headerView = header;
            this.footerView = footer;
            //创建一个新的容器装原来rootView
            FrameLayout newRoot = new FrameLayout(rootView.getContext());
            // rootView is swapped for a FrameLayout at the same index of the owner layout, and
            // rootView fills that FrameLayout (-1 is MATCH_PARENT).
            int index = pannet.getOwner().getLayout().indexOfChild(rootView);
            pannet.getOwner().getLayout().removeView(rootView);
            newRoot.addView(rootView, 0, new ViewGroup.LayoutParams(-1, -1));
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            pannet.getOwner().getLayout().addView(newRoot, index, params);
            rootView = newRoot;
            //添加头部
            if (header != null) {
                header.setTag(patient.StringCodec.decode("", ""));
                params = header.getLayoutParams();
                // The header must already sit in a ViewGroup. A Space of its measured height takes
                // its old place so the original layout keeps its spacing.
                ViewGroup parent = (ViewGroup) header.getParent();
                index = parent.indexOfChild(header);
                parent.removeView(header);
                params.height = ScrollUtils.measureHeight(header);
                parent.addView(new Space(rootView.getContext()), index, params);
                // Both views are added at index 1, above the content; when both exist, the footer
                // goes in last and pushes the header to index 2.
                newRoot.addView(header, 1, params);
            }
            //添加脚部
            if (footer != null) {
                footer.setTag(patient.StringCodec.decode("", ""));
                params = footer.getLayoutParams();
                ViewGroup parent = (ViewGroup) footer.getParent();
                index = parent.indexOfChild(footer);
                parent.removeView(footer);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(params);
                params.height = ScrollUtils.measureHeight(footer);
                parent.addView(new Space(rootView.getContext()), index, params);
                // A copy of the footer's layout params with bottom gravity keeps it pinned to the
                // bottom of the new root.
                lp.gravity = Gravity.BOTTOM;
                newRoot.addView(footer, 1, lp);
            }
        }
    }

    /**
     * 获取最大的滚动视图
     */
    public View findScrollable(View root, boolean smart) {
        LinkedList<View> views = new LinkedList<>();
        views.add(root);
        while (views.size() > 0) {
            View view = views.poll();
            if (view != null) {
                if ((!smart && view == root) || !ScrollUtils.isScrollable(view)) {
                    if (view instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) view;
                        for (int i = 0; i < group.getChildCount(); i++) {
                            views.add(group.getChildAt(i));
                        }
                    }
                    continue;
                }
                return view;
            }
        }
        return root;
    }

    @Override
    public View getTargetView() {
        return targetView;
    }


    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setBoundaryEnabled(boolean releasable) {
        // Stored on the checker, which passes it only to the pull-up test.
        checker.boundaryEnabled = releasable;
    }

    @Override
    public boolean allowPullUp() {
        // Both the enable flag and the checker must allow the pull. The checker receives rootView,
        // which is the wrapping FrameLayout after attach.
        return canPullUp && checker.checkPullUp(rootView);
    }

    @Override
    public boolean allowPullDown() {
        return canPullDown && checker.checkPullDown(rootView);
    }

}
