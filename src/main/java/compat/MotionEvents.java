package compat;

import android.view.MotionEvent;

/** Reads a touch event's action under the name its callers use. */
public final class MotionEvents {

    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }
}
