package on.port.before;

import android.content.Context;
import android.util.AttributeSet;

/** The option text view of the select popup; it is {@link TintTextView}. */
public class OptionTextView extends TintTextView {

    public OptionTextView(Context context) {
        super(context);
    }

    public OptionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
