/*
 * A ViewPager whose height is forced to the measured height of the page view registered for the
 * current position, with an option to block rightward swipes. Callers register page views with
 * setObjectForPosition and call updateHeight when the page changes. onMeasure measures the stored
 * view for currentPosition with unbounded height, caches the result in measuredHeight and measures
 * the pager at exactly that height. updateHeight writes that cached height into RelativeLayout
 * params, so the pager must sit in a RelativeLayout. When scrollable is false, dispatchTouchEvent
 * tracks the finger's x position and consumes moves to the right.
 */
package administrator.justice.maker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class FixedHeightViewPager extends ViewPager {

    public HashMap<Integer, View> viewsByPosition;
    public int currentPosition;
    public float lastX;
    public boolean scrollable = true;
    public int measuredHeight = 0;

    public FixedHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewsByPosition = new LinkedHashMap<Integer, View>();
    }

    public FixedHeightViewPager(Context context) {
        super(context);
        viewsByPosition = new LinkedHashMap<Integer, View>();
    }

    public void setObjectForPosition(View view, int position) {
        viewsByPosition.put(position, view);
    }

    public void updateHeight(int position) {
        currentPosition = position;
        // The check compares the count of registered views, not whether this key exists. The
        // height written is the one cached by the last onMeasure, and setLayoutParams then
        // requests a new layout that remeasures for currentPosition.
        if (viewsByPosition.size() > position) {
            // The cast only succeeds when the existing params are RelativeLayout params; any other
            // type throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, measuredHeight);
            } else {
                layoutParams.height = measuredHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    public void setScrollble(boolean b) {
        scrollable = b;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.dispatchTouchEvent(ev);
        }

        // While scrolling is disabled, rightward moves are swallowed here.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dx means the finger moved right since lastX. For example, lastX 100
                // and x 130 give dx 30, so the event is consumed and never reaches the pager.
                // Leftward or zero moves update lastX and pass through.
                float dx = ev.getX() - lastX;
                if (dx > 0) {
                    return true;
                } else {
                    lastX = ev.getX();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewsByPosition.size() > currentPosition) {
            View view = viewsByPosition.get(currentPosition);
            if (view != null) {
                // An UNSPECIFIED height lets the page report its full content height rather than
                // being clipped to the pager's current size.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                measuredHeight = view.getMeasuredHeight();
            }
        }
        //noinspection SuspiciousNameCombination
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        try {
            super.setMeasuredDimension(widthMeasureSpec, newHeightMeasureSpec);
            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
        } catch (Exception ignored) {
        }
    }
}
