/*
 * Gets the pointer index from a MotionEvent action; 0x0105 gives (0x0100 >> 8) = 1.
 */
package dining;

import android.view.MotionEvent;

public class ActionUtil {

    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
