/*
 * A NestedScrollView whose drag interception can be switched off from elsewhere through the shared
 * static flag TouchState.disallowIntercept; while the flag is set, move events stay with the child
 * views.
 */
package park.vs.see;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import army.start.distribute.identity.TouchState;

public class NoInterceptScrollView extends NestedScrollView {
    public NoInterceptScrollView(Context context) {
        super(context);
    }

    public NoInterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Clearing the flag on each down event limits it to one gesture, so whatever sets it must
        // do so after that gesture's down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            TouchState.disallowIntercept = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && TouchState.disallowIntercept) {
            // 标志置位时不拦截滑动事件，直接返回 false
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
