package management.founder.care.exactly;

import android.content.Context;
import android.util.AttributeSet;

/** The empty-list view under the name its callers use; it is {@link GloveResident} (the history pages share one layout, so it is each of their names). */
public class EmptyStateView extends EmptyLayout {

    public EmptyStateView(Context context) {
        super(context);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
