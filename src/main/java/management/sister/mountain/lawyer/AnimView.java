package management.sister.mountain.lawyer;

import android.content.Context;
import android.util.AttributeSet;

/** The pulsing loading image under the name its callers use; it is {@link ImageAnimView}. */
public class AnimView extends ImageAnimView {

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
