package on.port.before;

import android.content.Context;
import android.util.AttributeSet;

/** A two-state tab button of the position page (by product / by order); it is {@link TintTextView}. */
public class SelectableButton extends TintTextView {

    public SelectableButton(Context context) {
        super(context);
    }

    public SelectableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
