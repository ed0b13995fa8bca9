/*
 * Declares a callback for fling gestures that receives two motion events and velocities.
 */
package dining;

import android.view.MotionEvent;

public interface FlingListener {

    /**
     * 触摸手势的监听
     */
    public abstract boolean onFling (MotionEvent event, MotionEvent momentum, float velocityX, float velocityY);

}
