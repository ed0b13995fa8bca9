package management.founder.care.exactly;

import android.content.Context;
import android.util.AttributeSet;

/** The empty-list view under the name its callers use; it is {@link GloveResident} (through {@link EmptyView}, the same view's other name). */
public class EmptyLayout extends EmptyView {

    public EmptyLayout(Context context) {
        super(context);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
