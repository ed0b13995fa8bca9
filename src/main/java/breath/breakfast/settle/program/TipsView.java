package breath.breakfast.settle.program;

import android.content.Context;
import android.util.AttributeSet;

/** The tips text under the name the account panel uses; it is {@link CompatTextView}. */
public class TipsView extends CompatTextView {

    public TipsView(Context context) {
        super(context);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
