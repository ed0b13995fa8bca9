/*
 * A plain ImageView subclass with only the one- and two-argument constructors and no behaviour of
 * its own.
 */
package equal.assess.original.recovery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IconView extends ImageView {

    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
