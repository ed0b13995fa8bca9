package management.founder.care.exactly;

import android.content.Context;
import android.util.AttributeSet;

/** The empty-list view under the name its callers use; it is {@link GloveResident} (the history pages share one layout, so it is each of their names). */
public class EmptyStateLayout extends EmptyStateView {

    public EmptyStateLayout(Context context) {
        super(context);
    }

    public EmptyStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
