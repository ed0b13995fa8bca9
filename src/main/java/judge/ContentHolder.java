/*
 * Interface only. It declares what a refresh layout needs from its content: the view and scroll
 * target, pull and load switches, a boundary checker, attachment to the host, moving by an offset,
 * and whether pulling up or down is allowed right now.
 */
package judge;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import incredible.BoundaryChecker;
import incredible.RefreshHost;

/**
 * 刷新布局中的内容：随拖动移动，并判断能否下拉或上拉
 */
public interface ContentHolder {
    View getView();

    View getTargetView();

    void setPullEnabled(boolean pull, boolean load);

    ValueAnimator.AnimatorUpdateListener createScrollListener(int offset);

    void onTouch(MotionEvent e);

    void setChecker(BoundaryChecker checker);

    void moveContent(int offset, int head, int foot);

    void attach(RefreshHost host, View header, View footer);

    void setBoundaryEnabled(boolean enabled);

    boolean allowPullUp();

    boolean allowPullDown();
}
