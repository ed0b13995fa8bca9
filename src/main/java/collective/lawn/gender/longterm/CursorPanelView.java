package collective.lawn.gender.longterm;

import android.content.Context;
import android.util.AttributeSet;

/** The price bar ({@link ChartPriceBar}) the K-line tab shows its cursor's prices in; hidden while no cursor shows. */
public class CursorPanelView extends ChartPriceBar {

    public boolean hidden = true;

    public CursorPanelView(Context context) {
        super(context);
    }

    public CursorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
