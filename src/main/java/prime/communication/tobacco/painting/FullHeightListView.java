package prime.communication.tobacco.painting;

import android.content.Context;
import android.util.AttributeSet;

/** The list that shows all its rows under the name its callers use; it is {@link NoScrollListView}. */
public class FullHeightListView extends NoScrollListView {

    public FullHeightListView(Context context) {
        super(context);
    }

    public FullHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
