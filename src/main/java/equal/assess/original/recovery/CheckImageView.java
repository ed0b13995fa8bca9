package equal.assess.original.recovery;

import android.content.Context;
import android.util.AttributeSet;

/** The image view under the name its callers use; it is {@link TintImageView}. */
public class CheckImageView extends TintImageView {

    public CheckImageView(Context context) {
        super(context);
    }

    public CheckImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
