package management.mouse.professional.lack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The no-network view under the name its callers use; it is {@link DressFifteen}. */
public class NetErrorLayout extends DressFifteen {

    public TextView tipView;

    public NetErrorLayout(Context context) {
        super(context);
        tipView = tipsView;
    }

    public NetErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = tipsView;
    }

    public NetErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tipView = tipsView;
    }
}
