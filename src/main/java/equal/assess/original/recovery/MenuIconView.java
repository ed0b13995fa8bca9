package equal.assess.original.recovery;

import android.content.Context;
import android.util.AttributeSet;

/** The image view under the name its callers use; it is {@link TintImageView}. */
public class MenuIconView extends TintImageView {

    public MenuIconView(Context context) {
        super(context);
    }

    public MenuIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
