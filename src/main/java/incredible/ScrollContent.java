/*
 * Wraps the content view of a refresh layout. It exposes the view and its scrollable child, and
 * answers scroll and load-more questions through a pluggable ScrollChecker. It also receives
 * scroll offsets with header and footer heights, and is linked to the kernel and views by
 * onAttachKernel.
 */
package incredible;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public abstract interface ScrollContent
{
    public abstract View getView();

    public abstract View getScrollableView();

    public abstract boolean isScrollable();

    public abstract void setEnableNestedScroll(boolean enabled);

    public abstract void setScrollChecker(ScrollChecker checker);

    public abstract boolean isLoadMoreEnabled();

    public abstract ValueAnimator.AnimatorUpdateListener createUpdateListener(int i);

    public abstract void onScroll(int i, int headerHeight, int footerHeight);

    public abstract void onAttachKernel(LayoutKernel layout, View header, View footer);

    public abstract void handleTouch(MotionEvent event);
}
