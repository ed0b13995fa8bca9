package management.sister.mountain.lawyer;

import android.content.Context;
import android.util.AttributeSet;

/** The pulsing loading image under the name its callers use; it is {@link ImageAnimView}. */
public class BitDangerous extends ImageAnimView {

    public BitDangerous(Context context) {
        super(context);
    }

    public BitDangerous(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BitDangerous(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
