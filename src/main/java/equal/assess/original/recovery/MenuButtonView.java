package equal.assess.original.recovery;

import android.content.Context;
import android.util.AttributeSet;

/** The image view under the name its callers use; it is {@link TintImageView}. */
public class MenuButtonView extends TintImageView {

    public MenuButtonView(Context context) {
        super(context);
    }

    public MenuButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
