/*
 * A TextView under its own name; both constructors only pass their arguments to TextView and add
 * nothing.
 */
package like.nerve.want.express;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PriceTextView extends TextView {

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
