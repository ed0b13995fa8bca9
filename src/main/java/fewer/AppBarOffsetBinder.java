/*
 * When given a CoordinatorLayout, turns off the host page's scroll controller. It then reports, on
 * each offset change of every AppBarLayout directly inside it, whether that bar is fully expanded
 * and whether it is fully collapsed. Any other view is ignored, and any error is printed rather
 * than thrown.
 */
package fewer;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import incredible.PageHost;

/**
 * 监听CoordinatorLayout中AppBarLayout的偏移，回调是否完全展开或完全收起
 */
public class AppBarOffsetBinder {

    public static void bind(View coordinatorLayout, final PageHost context, final judge.AppBarStateListener listener) {
        try {
            if (coordinatorLayout instanceof CoordinatorLayout) {
                context.getScrollController().setEnabled(false);
                CoordinatorLayout coord = (CoordinatorLayout) coordinatorLayout;
                for (int i = coord.getChildCount() - 1; i >= 0; --i) {
                    final View child = coord.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // Offset is 0 when expanded and minus the scroll range when
                                // collapsed: with a range of 200, an offset of -200 gives isBottom
                                // true.
                                boolean isTop = verticalOffset >= 0;
                                boolean isBottom = (verticalOffset + appBarLayout.getTotalScrollRange()) <= 0;
                                listener.onStateChanged(isTop, isBottom);
                            }
                        });
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }
}
