package on.confident.economist.today;

import android.content.Context;
import android.util.AttributeSet;

/** The moving-aware list under the name its callers use; it is {@link QuoteRecyclerView}. */
public class ProductRecyclerView extends QuoteRecyclerView {

    public ProductRecyclerView(Context context) {
        super(context);
    }

    public ProductRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
