package on.port.before;

import android.content.Context;
import android.util.AttributeSet;

/** The text view under its machine-given name; it is {@link TintTextView}. */
public class MexicanWife extends TintTextView {

    public MexicanWife(Context context) {
        super(context);
    }

    public MexicanWife(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MexicanWife(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
