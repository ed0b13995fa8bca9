/*
 * Lets a refresh layout drive any header view: the layout reads the header's height and view, then
 * pushes state changes, tip text, part visibility and the arrow animation.
 */
package face;

import android.view.View;
import android.view.animation.Animation;

/**
 * 下拉刷新的头部
 */
public interface RefreshHeader {
    int getHeaderHeight();

    View getView();

    void onStateChanged(int state, boolean change);

    void setArrowVisibility(int visibility);

    void setProgressVisibility(int visibility);

    void setTipVisibility(int visibility);

    void setTip(String tip);

    void updateView();

    void startArrowAnimation(Animation animation);
}
