package collective.concern.birthday.meter;

import android.content.Context;
import android.util.AttributeSet;

/** The quote row view ({@link RequireShout}) under the name the quote lists use. */
public class ProductItemView extends RequireShout {

    public ProductItemView(Context context) {
        super(context);
    }

    public ProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
