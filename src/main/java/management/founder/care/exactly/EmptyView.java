package management.founder.care.exactly;

import android.content.Context;
import android.util.AttributeSet;

/** The empty-list view under the name its callers use; it is {@link GloveResident}. */
public class EmptyView extends GloveResident {

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
