package equal.assess.original.recovery;

import android.content.Context;
import android.util.AttributeSet;

/** The image view under the name its callers use; it is {@link TintImageView} (as {@link MenuButtonView}). */
public class ProductMenuView extends MenuButtonView {

    public ProductMenuView(Context context) {
        super(context);
    }

    public ProductMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
