/*
 * Adapts KLineChart for the K-line tab through thin renames: touch, the current-price line and
 * order lines are toggled, and another chart's highlights can be mirrored.
 */
package army.start.distribute.identity;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.List;

/** {@link KLineChart} under the names the K-line tab uses. */
public class KLineChartView extends KLineChart {

    /** 手指是否按在图上 */
    public static boolean isTouching = false;

    /** 价格的小数位数 */
    public int priceDigits;

    public KLineChartView(Context context) {
        super(context);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 委托价格线与止损止盈（同 {@link #setOrderData}） */
    public void setTailData(List<HashMap<String, String>> orders, float firstWin, float firstProfit, float secondWin, float secondProfit) {
        // Null or empty orders clear the orders field and skip setOrderData, so the four values
        // are ignored.
        if (orders == null || orders.isEmpty()) {
            this.orders = null;
            return;
        }
        setOrderData(orders, firstWin, firstProfit, secondWin, secondProfit);
    }

    public void refreshData() {
        toluate();
    }

    /** 冻结时不响应触摸 */
    public void setFrozen(boolean frozen) {
        // setFrozen and setLoading both set the one touch flag, so the later call decides.
        setTouchEnabled(!frozen);
    }

    public void moveToLast() {
        moveToEnd();
    }

    /** 跟着另一张图高亮同样的点 */
    public void syncViewData(possibly.KViewData[] highlights) {
        if (highlights == null) {
            // A null array clears every highlight instead of being copied.
            highlightValues(null);
            return;
        }
        possibly.Highlight[] h = new possibly.Highlight[highlights.length];
        for (int i = 0; i < highlights.length; i++) {
            // Each KViewData is cast to Highlight, so the other chart must pass Highlight
            // instances; the copy keeps length and order.
            h[i] = (possibly.Highlight) highlights[i];
        }
        highlightValues(h);
    }

    public void reset() {
        clear();
    }

    /** 停牌时不画现价线 */
    public void setSustaining(boolean sustaining) {
        // Suspended trading hides the now-price line; resuming shows it again.
        setShowNowPrice(!sustaining);
    }

    /** 加载中不响应触摸 */
    public void setLoading(boolean loading) {
        setTouchEnabled(!loading);
    }

    public void highlight(possibly.Highlight h) {
        highlightValue(h, false);
    }
}
