package administrator.decision.efficient;

import android.content.Context;
import android.util.AttributeSet;

/** The floating window's root layout under the name the quote window uses; it is {@link TouchSlopLayout}. */
public class FloatViewLayout extends TouchSlopLayout {

    public FloatViewLayout(Context context) {
        super(context);
    }

    public FloatViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
