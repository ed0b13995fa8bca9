/*
 * Inflates the home tab's PullHeaderLayout and gives it its refresh header, text and progress
 * views. With the scroll status set to false, a long downward drag must not call the refresh
 * listener, whose calls are counted in a one-element array.
 */
package park.including.breast;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's pull-to-refresh root (fragment_main_home), joined to its header as the home tab joins it. */
@RunWith(RobolectricTestRunner.class)
public class PullHeaderLayoutTest {

    /**
     * Each event uses the same down time and event time at x = 100, goes through the normal
     * dispatch path, and is recycled afterwards.
     */
    static void touch(PullHeaderLayout view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aLongPullWhileTheHomeListIsScrolledUpDoesNotRefresh() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PullHeaderLayout root = (PullHeaderLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_main_home, null);
        root.setView(root.findViewById(R.id.rl_refresh_head), root.findViewById(R.id.tv_refresh_head),
                root.findViewById(R.id.pb_refresh_head));
        int[] refreshes = {0};
        root.setOnScrollChangeListener(() -> refreshes[0]++);
        // the app bar is collapsed: the home tab turns pull-to-refresh off
        root.setScrollStatus(false);

        // Example: the pointer goes down at y = 10, moves 1990 pixels to 2000 and is released at
        // 4000.
        touch(root, MotionEvent.ACTION_DOWN, 10);
        touch(root, MotionEvent.ACTION_MOVE, 2000);
        touch(root, MotionEvent.ACTION_UP, 4000);

        assertEquals(0, refreshes[0]);
    }
}
