package breath.airport.must.peer;

import android.content.Context;
import android.util.AttributeSet;

/** The search input under the name its callers use; it is {@link ClearEditText}. */
public class SearchEditText extends ClearEditText {

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
