package collective.lawn.gender.longterm;

import android.content.Context;
import android.util.AttributeSet;

/** The price bar ({@link ChartPriceBar}) the order page's chart shows its cursor's prices in, and whether a cursor shows. */
public class CursorInfoView extends ChartPriceBar {

    public boolean cursorShown = false;

    public CursorInfoView(Context context) {
        super(context);
    }

    public CursorInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
