package on.port.before;

import android.content.Context;
import android.util.AttributeSet;

/** The text view under the name its callers use; it is {@link TintTextView}. */
public class CustomTextView extends TintTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
