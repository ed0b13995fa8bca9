/*
 * Turns a fling gesture into a wheel call: onFling passes only the vertical velocity to the held
 * WheelView's carpus, ignores the horizontal one, and returns true to consume the event.
 */
package solution;

import android.view.GestureDetector;
import android.view.MotionEvent;

import contrarywind.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.carpus(velocityY);
        return true;
    }
}
