package on.port.before;

import android.content.Context;
import android.util.AttributeSet;

/** The K-line tab's indicator button (the indicator's name, selectable): it is {@link TintTextView}. */
public class IndicatorButton extends TintTextView {

    public IndicatorButton(Context context) {
        super(context);
    }

    public IndicatorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
