package androidx.viewpager.widget;

import android.view.View;

/** The child view that holds a pager's page: children stand in the order they were added, not by page, and the page each holds is known only here. */
public final class PagerPages {
    public static View childFor(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            ViewPager.ItemInfo info = pager.infoForChild(child);
            if (info != null && info.position == position) {
                return child;
            }
        }
        return null;
    }
}
