package management.mouse.professional.lack;

import android.content.Context;
import android.util.AttributeSet;

/** The no-network view under the name its callers use; it is {@link DressFifteen}. */
public class NetErrorView extends DressFifteen {

    public NetErrorView(Context context) {
        super(context);
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
