package equal.detect.effectively.hear;

import android.content.Context;
import android.util.AttributeSet;

/** The text view under the name its callers use; it is {@link IconTextView}. */
public class ValueTextView extends IconTextView {

    public ValueTextView(Context context) {
        super(context);
    }

    public ValueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
