/*
 * Lets a coordinator layout's app bars decide pulling: bind adds an offset listener to each
 * AppBarLayout child, and every offset change tells the overscroll helper whether pull-down and
 * pull-up are allowed. Any other kind of content is left untouched.
 */
package fewer;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import incredible.RefreshHost;

import traditional.OverscrollHelper;

/**
 * 内容是 CoordinatorLayout 时，按其中 AppBarLayout 的偏移决定能否下拉、上拉：
 * 完全展开时才能下拉，完全收起时才能上拉
 */
public class NestedScrollBinder {

    public static void bind(View content, RefreshHost host, final OverscrollHelper helper) {
        if (!(content instanceof CoordinatorLayout)) {
            return;
        }
        CoordinatorLayout layout = (CoordinatorLayout) content;
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            View child = layout.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // An offset of 0 means fully expanded, so only pull-down is allowed. With
                        // a total range of 200, an offset of -200 gives -200 + 200 = 0, so pull-up
                        // is allowed; an offset of -50 allows neither.
                        helper.setPullEnabled(verticalOffset >= 0,
                                verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                    }
                });
            }
        }
    }
}
