package equal.detect.effectively.hear;

import android.content.Context;
import android.util.AttributeSet;

/** The icon view ({@link equal.assess.original.recovery.IconView}) under the name the calculator's layout uses. */
public class IconView extends equal.assess.original.recovery.IconView {

    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
