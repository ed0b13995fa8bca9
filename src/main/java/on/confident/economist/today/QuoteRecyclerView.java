/*
 * Tracks touch and scroll state on a RecyclerView in three public flags that other code can poll
 * before updating rows. touching follows raw touch events, while dragging and scrolling follow the
 * scroll-state callback. A fling therefore keeps scrolling true after the finger lifts.
 */
package on.confident.economist.today;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** A list that knows whether it is touched, dragged or still moving, so that updates can wait for it to rest. */
public class QuoteRecyclerView extends RecyclerView {

    public QuoteRecyclerView(Context context) {
        super(context);
    }

    public QuoteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuoteRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean scrolling;
    public boolean dragging;
    public boolean touching;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The action is masked, so a second finger's down or up does not match. Only the first
        // down sets touching, and only up or cancel clears it.
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        // The flag changes before the event is dispatched, so the list's own handling already sees
        // the new touch state.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        dragging = state == SCROLL_STATE_DRAGGING;
        // Settling after a fling counts as scrolling but not as dragging. Only the idle state
        // clears scrolling.
        scrolling = state != SCROLL_STATE_IDLE;
    }
}
