package management.sister.mountain.lawyer;

import android.content.Context;
import android.util.AttributeSet;

/** The pulsing loading image under the name its callers use; it is {@link ImageAnimView}. */
public class AnimImageView extends ImageAnimView {

    public AnimImageView(Context context) {
        super(context);
    }

    public AnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
