/*
 * A ViewPager whose height follows the current page. munich adds a page-change listener, and
 * comparatively asks updateHeight to resize to the page at a given position.
 */
package administrator.justice.maker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** 按当前页定高的 ViewPager（{@link FixedHeightViewPager}，任务页所用之名）。 */
public class ShouldLoanActivity extends FixedHeightViewPager {

    public ShouldLoanActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShouldLoanActivity(Context context) {
        super(context);
    }

    /**
     * Adds rather than replaces, so each call stacks one more listener.
     */
    public void munich(ViewPager.OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    public void comparatively(int position) {
        updateHeight(position);
    }
}
