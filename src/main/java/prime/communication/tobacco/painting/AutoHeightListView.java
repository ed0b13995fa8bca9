package prime.communication.tobacco.painting;

import android.content.Context;
import android.util.AttributeSet;

/** The list that shows all its rows under the name its callers use; it is {@link NoScrollListView}. */
public class AutoHeightListView extends NoScrollListView {

    public AutoHeightListView(Context context) {
        super(context);
    }

    public AutoHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
