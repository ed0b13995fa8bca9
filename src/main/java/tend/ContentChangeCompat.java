/*
 * Static pass-throughs that set and read an accessibility event's content change types on the
 * AccessibilityEvent itself.
 */
package tend;

import android.view.accessibility.AccessibilityEvent;

public final class ContentChangeCompat {

    public static void setContentChangeTypes(AccessibilityEvent event, int contentChangeTypes) {
        event.setContentChangeTypes(contentChangeTypes);
    }

    public static int getContentChangeTypes(AccessibilityEvent event) {
        return event.getContentChangeTypes();
    }


}
