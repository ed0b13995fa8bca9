package tend;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Implements a clickable span that is aware of the accessibility interaction.
 */
public final class AccessibleClickSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityNodeInfoCompat node;
    public final int actionId;

    /**
     * Creates a new instance.
     *
     * @param spanId   The virtual span id.
     * @param node     The node the action is performed on.
     * @param actionId The action to perform to trigger the span.
     */
    public AccessibleClickSpan( int spanId, AccessibilityNodeInfoCompat node, int actionId) {
        this.spanId = spanId;
        this.node = node;
        this.actionId = actionId;
    }

    @Override
    public void onClick( View view ) {
        final Bundle arguments = new Bundle();
        arguments.putInt( "ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId );
        this.node.performAction(this.actionId, arguments );
    }
}
