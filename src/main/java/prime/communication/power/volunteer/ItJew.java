/*
 * Extends PriceTradeView and keeps a handle to the buy/sell button container once initView has
 * run. Its short-named methods forward to the inherited sell, buy, warning, trade and theme calls.
 */
package prime.communication.power.volunteer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** 图表页底部的买卖按钮（即 {@link PriceTradeView}）在行情图表页所用的名字下 */
public class ItJew extends PriceTradeView {

    // 买卖按钮区（即 chartPriceBtnContainer），提示框指向它
    public View elaboration;

    public ItJew(Context context) {
        super(context);
    }

    public ItJew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItJew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        // This is set only after super.initView, so elaboration stays null until the view has been
        // initialised.
        elaboration = chartPriceBtnContainer;
    }

    public void munich() {
        tradeSell();
    }

    public void hula() {
        tradeBuy();
    }

    public void lanital() {
        showWarn();
    }

    // 带着开仓类型与手数去下单
    public void hulda(String positionType, int num) {
        trade(positionType, num);
    }

    // 夜间模式
    public void helix(boolean night) {
        applyTheme(night);
    }

    public void setTickData(medical.JetSelf item, int position) {
        // A null item is ignored; otherwise nation.JetSelf.tick converts it and the result goes to
        // the inherited overload.
        if (item == null) {
            return;
        }
        setTickData(nation.JetSelf.tick(item), position);
    }
}
