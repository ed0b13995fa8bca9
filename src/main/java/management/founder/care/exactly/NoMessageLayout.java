package management.founder.care.exactly;

import android.content.Context;
import android.util.AttributeSet;

/** The "no messages" view of the push settings screen; it is {@link EmptyLayout}. */
public class NoMessageLayout extends EmptyLayout {

    public NoMessageLayout(Context context) {
        super(context);
    }

    public NoMessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoMessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
