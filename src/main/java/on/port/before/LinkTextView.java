package on.port.before;

import android.content.Context;
import android.util.AttributeSet;

/** The text view under the name its callers use; it is {@link TintTextView}. */
public class LinkTextView extends TintTextView {

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
