/*
 * Exposes PositionChartDialog through renamed methods. It adapts a struggle.PrimaryPan into the
 * dialog's callback, forwards symbol, theme and refresh calls, and routes both dismiss variants to
 * dismissIfShowing.
 */
package operate;

import android.content.Context;
import android.view.View;

/** 图表页的持仓框（即 {@link PositionChartDialog}）在行情图表页所用的名字下 */
public class JetSelf extends PositionChartDialog {

    public JetSelf(Context context, View headerView, int symbolId) {
        super(context, headerView, symbolId);
    }

    // 持仓框里买卖、警示的点击
    public void grenadier(struggle.PrimaryPan callback) {
        // The callback must not be null, because binding callback::ventrodorsal on null throws
        // NullPointerException immediately.
        setCallback(callback::ventrodorsal);
    }

    public void backstairs(int symbolId) {
        setSymbolId(symbolId);
    }

    // 夜间模式
    public void hulda(boolean night) {
        applyTheme(night);
    }

    public void helix(boolean cache) {
        dismissIfShowing(cache);
    }

    public void ventrodorsal() {
        // Same as helix(false).
        dismissIfShowing(false);
    }

    // 刷新持仓，true 为有持仓
    public boolean imprudent(boolean onlyAdapter) {
        return refresh(onlyAdapter);
    }
}
