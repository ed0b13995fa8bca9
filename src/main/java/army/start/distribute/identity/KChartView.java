/*
 * Adapts KLineChart to the order page: thin methods rename inherited calls, and two of them
 * convert highlight arrays or skip empty order lists.
 */
package army.start.distribute.identity;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.List;

/** {@link KLineChart} under the names the order page's chart uses. */
public class KChartView extends KLineChart {

    /** 手指是否按在图上 */
    public static boolean touching = false;

    /** 价格的小数位数 */
    public int digits;

    public KChartView(Context context) {
        super(context);
    }

    public KChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void highlightValues(possibly.HighlightPoint[] highlights) {
        // A null array clears the highlight; the cast to Highlight[] selects the other overload
        // instead of calling this method again.
        if (highlights == null) {
            highlightValues((possibly.Highlight[]) null);
            return;
        }
        possibly.Highlight[] h = new possibly.Highlight[highlights.length];
        for (int i = 0; i < highlights.length; i++) {
            // Each element must actually be a Highlight, or the cast throws ClassCastException.
            h[i] = (possibly.Highlight) highlights[i];
        }
        highlightValues(h);
    }

    /** 点击时不高亮（抬手即取消） */
    public void setClickResetEnabled(boolean enabled) {
        // Enabling click reset turns tap highlighting off, and disabling it turns it back on.
        setHighlightPerTapEnabled(!enabled);
    }

    public void refreshData() {
        toluate();
    }

    /** 委托价格线与止损止盈（同 {@link #setOrderData}） */
    public void setOrderLines(List<HashMap<String, String>> orders, float firstWin, float firstProfit, float secondWin, float secondProfit) {
        // Null or empty orders clear the orders field and skip setOrderData, so the four values
        // are ignored.
        if (orders == null || orders.isEmpty()) {
            this.orders = null;
            return;
        }
        setOrderData(orders, firstWin, firstProfit, secondWin, secondProfit);
    }

    public void setHighlight(possibly.Highlight h) {
        highlightValue(h, false);
    }

    public void clearData() {
        clear();
    }

    public void moveToLatest() {
        moveToEnd();
    }
}
