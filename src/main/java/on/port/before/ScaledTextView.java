/*
 * Adds no behavior to equal.detect.effectively.hear.IconTextView. Its one- and two-argument
 * constructors let it be built in code or inflated from layout XML.
 */
package on.port.before;

import android.content.Context;
import android.util.AttributeSet;

/** 品种选择页的产品名（即 {@link equal.detect.effectively.hear.IconTextView}），在该页所用的名字下。 */
public class ScaledTextView extends equal.detect.effectively.hear.IconTextView {

    public ScaledTextView(Context context) {
        super(context);
    }

    public ScaledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
