/*
 * Adds nothing to ImageView; it provides only the constructors that code and XML layout inflation
 * need.
 */
package equal.assess.original.recovery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ThreeAnniversary extends ImageView {

    public ThreeAnniversary(Context context) {
        super(context);
    }

    public ThreeAnniversary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
