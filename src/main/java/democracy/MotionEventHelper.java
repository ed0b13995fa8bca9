/*
 * Returns getActionMasked, which drops the pointer index bits so that ACTION_POINTER_DOWN compares
 * directly.
 */
package democracy;

import android.view.MotionEvent;

/** 触摸事件的动作（不含触点序号） */
public class MotionEventHelper {

    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }
}
