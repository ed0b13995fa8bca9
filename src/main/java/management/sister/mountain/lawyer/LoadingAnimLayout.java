package management.sister.mountain.lawyer;

import android.content.Context;
import android.util.AttributeSet;

/** The pulsing loading image under the name its callers use; it is {@link ImageAnimView}. */
public class LoadingAnimLayout extends ImageAnimView {

    public LoadingAnimLayout(Context context) {
        super(context);
    }

    public LoadingAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
