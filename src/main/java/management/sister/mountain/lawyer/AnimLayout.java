package management.sister.mountain.lawyer;

import android.content.Context;
import android.util.AttributeSet;

/** The pulsing loading image under the name its callers use; it is {@link ImageAnimView}. */
public class AnimLayout extends ImageAnimView {

    public AnimLayout(Context context) {
        super(context);
    }

    public AnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
