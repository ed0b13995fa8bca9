package on.confident.economist.today;

import android.content.Context;
import android.util.AttributeSet;

/** The task list under the name the day-task page uses; it is {@link QuoteRecyclerView}. */
public class ListRecyclerView extends QuoteRecyclerView {

    public ListRecyclerView(Context context) {
        super(context);
    }

    public ListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
