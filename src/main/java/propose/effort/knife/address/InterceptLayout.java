/*
 * A RelativeLayout that claims every touch while intercept is true: onInterceptTouchEvent returns
 * true, so children get nothing, and onTouchEvent consumes the events itself.
 */
package propose.effort.knife.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 可挡住触摸的布局：intercept 为真时，触摸不交给里面的图表（数据加载中）
 */
public class InterceptLayout extends RelativeLayout {

    public boolean intercept = false;

    public InterceptLayout(Context context) {
        super(context);
    }

    public InterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If intercept turns on in the middle of a gesture, the children receive ACTION_CANCEL and
        // later events come to onTouchEvent.
        return intercept || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return intercept || super.onTouchEvent(event);
    }
}
