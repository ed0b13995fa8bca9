package prime.communication.jacket.worried;

import android.content.Context;
import android.util.AttributeSet;

/** The user-info form (a click target) under the name its callers use; it is {@link ObservableScrollView}. */
public class ClickLayout extends ObservableScrollView {

    public ClickLayout(Context context) {
        super(context);
    }

    public ClickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
