/*
 * Asks whether the content view is at an edge where pull-up loading or pull-down refreshing may
 * start.
 */
package incredible;

import android.view.View;

/**
 * 判断内容是否已滚到边界，可以下拉刷新或上拉加载
 */
public interface BoundaryChecker {
    boolean checkPullUp(View content);

    boolean checkPullDown(View content);
}
