package management.sister.mountain.lawyer;

import android.content.Context;
import android.util.AttributeSet;

/** The pulsing loading image under the name its callers use; it is {@link ImageAnimView}. */
public class LoadingAnimView extends ImageAnimView {

    public LoadingAnimView(Context context) {
        super(context);
    }

    public LoadingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
