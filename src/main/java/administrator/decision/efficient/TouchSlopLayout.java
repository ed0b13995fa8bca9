/*
 * A LinearLayout that takes over a touch gesture from its children once the finger moves more than
 * touchSlop pixels away from where it went down. Until then, events pass through to the children,
 * so taps still reach them.
 */
package administrator.decision.efficient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class TouchSlopLayout extends LinearLayout {

    /**
     * The distance in raw pixels, not dp, that a move must exceed on either axis before the layout
     * intercepts.
     */
    public int touchSlop;
    public int downX, downY;

    public TouchSlopLayout(Context context) {
        super(context);
        initTouchSlop();
    }

    public TouchSlopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public TouchSlopLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop();
    }

    public final void initTouchSlop() {
        touchSlop = 10;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN stores screen coordinates, so the offsets do not change if this layout
        // moves. A MOVE past the slop on either axis returns true, and Android then cancels the
        // child's gesture and sends the rest to this layout. Example: down at (100,100) and move
        // to (105,112) give offsets 5 and 12; 12 > 10, so the layout intercepts.
        boolean isMove = false;
        int moveX = (int) ev.getRawX();
        int moveY = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = moveX;
                downY = moveY;
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = moveX - downX;
                int offsetY = moveY - downY;
                if (Math.abs(offsetX) > touchSlop || Math.abs(offsetY) > touchSlop) { // 判断移动距离是否达到最小滑动距离
                    isMove = true; // 拦截滑动事件
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return isMove;
    }
}
