/*
 * Load-error view that adds nothing to DressFifteen; its three constructors pass the context,
 * attributes and style straight to the parent.
 */
package management.mouse.professional.lack;

import android.content.Context;
import android.util.AttributeSet;

/** The web pages' load-error view; it is {@link DressFifteen}. */
public class ErrorLayout extends DressFifteen {

    public ErrorLayout(Context context) {
        super(context);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
