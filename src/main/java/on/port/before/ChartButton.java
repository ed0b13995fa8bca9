package on.port.before;

import android.content.Context;
import android.util.AttributeSet;

/** The chart button of a position row; it is {@link TintTextView}, as the chart screen's chart button. */
public class ChartButton extends TintTextView {

    public ChartButton(Context context) {
        super(context);
    }

    public ChartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
