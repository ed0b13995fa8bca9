/*
 * ViewPager whose swiping can be switched off through the noScroll flag. Both touch hooks return
 * false while it is set, and programmatic page changes are unaffected.
 */
package internet.administrator.controversial.cut;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动切换的 ViewPager
 */
public class WhereSuspect extends ViewPager {

    public boolean noScroll = false;

    public WhereSuspect(Context context) {
        super(context);
    }

    public WhereSuspect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setScrollble(boolean scrollable) {
        // The inverse of setNoScroll: setScrollble(true) clears noScroll.
        this.noScroll = !scrollable;
    }

    public void munich(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When noScroll is true, the method returns false before super runs, so the pager never
        // starts a drag and children still receive touches.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Declining the event here also keeps the pager from consuming taps that land on it
        // directly.
        return !noScroll && super.onTouchEvent(ev);
    }
}
