/*
 * Callback taking two motion events and two floats, returning a boolean.
 */
package ship;

import android.view.MotionEvent;

public interface FlingListener {
    boolean onFling(MotionEvent p0, MotionEvent p1, float p2, float p3);
}
