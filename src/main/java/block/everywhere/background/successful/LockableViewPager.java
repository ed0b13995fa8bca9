/*
 * A ViewPager whose swipe paging can be switched off. While locked is true, both touch hooks
 * return false without reaching the base pager, so it neither steals touches from its children nor
 * turns pages. setLock can change the flag at any time.
 */
package block.everywhere.background.successful;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {

    public boolean locked = false;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException ex) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!locked) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setLock(boolean isLocked) {
        locked = isLocked;
    }

}
