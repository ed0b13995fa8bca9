/*
 * Adds one tickLoaded flag, false at first, to CursorPanelView; nothing in this class changes it.
 */
package collective.lawn.gender.longterm;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 图表页的价格栏（即 {@link CursorPanelView}）：显示产品的最新行情，K 线的光标所指的一根也显示在这里
 */
public class TickChart extends CursorPanelView {

    // 已填入最新行情
    public boolean tickLoaded = false;

    public TickChart(Context context) {
        super(context);
    }

    public TickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
