/*
 * Static pass-throughs to AccessibilityRecord: each forwards its arguments unchanged to the
 * matching setter for scroll limits or a virtual-descendant source.
 */
package tend;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class RecordCompat {

    public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
        record.setMaxScrollY(maxScrollY);
    }

    public static void setSource(AccessibilityRecord record, View root, int virtualDescendantId) {
        record.setSource(root, virtualDescendantId);
    }

    public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
        record.setMaxScrollX(maxScrollX);
    }
}
