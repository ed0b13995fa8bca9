package park.numerous.pan;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The quote row view under the name some quote lists use: the one of
 * {@link collective.concern.birthday.meter.ProductItemView} ({@link SomewhereTrick} is a second copy of it).
 */
public class ProductItemView extends collective.concern.birthday.meter.ProductItemView {

    public ProductItemView(Context context) {
        super(context);
    }

    public ProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
