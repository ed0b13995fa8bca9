/*
 * Holds two numeric inputs for take-profit and stop-loss and keeps their allowed ranges in step
 * with the order parameters. setProductInfo or updatePrices stores the parameters and calls
 * updateRange, which fills rangeModel and limits both inputs for the current mode. Switching
 * between price and point mode converts whatever is typed through MoneyCalc. Each text change
 * calls the page's ErrorCheckListener, the page then calls checkInput for a message, and release
 * drops the listeners when the page goes away.
 */
package collective.lawn.improve;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import balance.MoneyCalc;

import equal.vote.parking.IdeaUtility;

import hyh.ph.bn.R;

import java.util.HashMap;

import prime.communication.anniversary.prosecutor.TogetherLayer;

/**
 * 止盈止损输入：止盈、止损两个数字输入框，按价格或按点数填写（{@link #setPriceTypeView} 的两个标题切换）。
 * 可填的范围由下单参数（{@link hat.JetSelf}，balance.JetSelf 按行情算出的价格档位）给出：
 * 止盈在 highLow 至 highHigh，止损在 lowLow 至 lowHigh，点数由 {@link MoneyCalc} 与价格互换。
 */
public class TradeInputView extends LinearLayout {

    /** 各商品上次所下的止损、止盈点数 */
    public static final HashMap<Integer, String[]> stopPoints = new HashMap<>();

    /** 止盈、止损输入框 */
    public TogetherLayer winAnchorView;
    public TogetherLayer lossAnchorView;
    public TextView priceTypeView;
    public TextView pointTypeView;

    /** true：按点数填写 */
    public boolean pointType = false;
    /**
     * Null until setProductInfo runs. While it is null, updateRange does nothing, checkInput
     * treats the order as a buy, and the getters return the raw text.
     */
    public hat.JetSelf params;
    public medical.PropertyBag config;
    public FromType fromType;
    /**
     * updateRange fills this in place, and its bounds stay empty strings until then.
     */
    public TradeRangeModel rangeModel = new TradeRangeModel();
    public ErrorCheckListener errorCheckListener;

    public TradeInputView(Context context) {
        super(context);
        initView(context);
    }

    public TradeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Final because the constructors call it. Both inputs share one watcher that reads
     * errorCheckListener only when text changes, so a listener set later still fires, and with
     * none set nothing is called.
     */
    public final void initView(Context context) {
        setOrientation(VERTICAL);
        winAnchorView = new TogetherLayer(context);
        lossAnchorView = new TogetherLayer(context);
        winAnchorView.getNumericInput().setHint(R.string.order_item_title_profit);
        lossAnchorView.getNumericInput().setHint(R.string.order_item_title_loss);
        addView(winAnchorView);
        addView(lossAnchorView);
        IdeaUtility.NuclearGreatest watcher = new IdeaUtility.NuclearGreatest() {
            @Override
            public void ventrodorsal(EditText editText, Editable editable) {
                if (errorCheckListener != null) {
                    errorCheckListener.onErrorCheck();
                }
            }
        };
        winAnchorView.setAfterTextChangedListener(watcher);
        lossAnchorView.setAfterTextChangedListener(watcher);
    }

    /** 按价格、按点数两个标题：点击切换填写方式 */
    public void setPriceTypeView(TextView priceView, TextView pointView) {
        priceTypeView = priceView;
        pointTypeView = pointView;
        priceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPointType(false);
            }
        });
        pointView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPointType(true);
            }
        });
        // The titles show the mode that is current when they are attached.
        priceView.setSelected(!pointType);
        pointView.setSelected(pointType);
    }

    /** 换填写方式，已填的值随之换算 */
    public void setPointType(boolean point) {
        // Both values are read before pointType flips, because each getter converts only when the
        // mode differs from the one asked for; after the flip they would return the raw text.
        if (point != pointType) {
            String win = point ? getWinPoint() : getWinPrice();
            String loss = point ? getLossPoint() : getLossPrice();
            pointType = point;
            winAnchorView.setText(win);
            lossAnchorView.setText(loss);
        }
        if (priceTypeView != null) {
            priceTypeView.setSelected(!point);
            pointTypeView.setSelected(point);
        }
        // This runs even when the mode is unchanged, so tapping the current title again reapplies
        // the limits.
        updateRange();
    }

    public boolean getPointType() {
        return pointType;
    }

    public void setFocusChange(OnFocusChangeListener listener) {
        winAnchorView.getNumericInput().setOnFocusChangeListener(listener);
        lossAnchorView.getNumericInput().setOnFocusChangeListener(listener);
    }

    public void setErrorCheckLisenter(ErrorCheckListener listener) {
        errorCheckListener = listener;
    }

    public void setFromType(FromType type) {
        fromType = type;
    }

    public void setProductInfo(hat.JetSelf params, String lots, medical.PropertyBag config) {
        this.params = params;
        this.config = config;
        updateRange();
    }

    public void setProductInfo(hat.JetSelf params, String lots, medical.PropertyBag config, String extra) {
        setProductInfo(params, lots, config);
    }

    /** 行情变化：重算可填的范围 */
    public void updatePrices(hat.JetSelf params, String lots, medical.PropertyBag config) {
        setProductInfo(params, lots, config);
    }

    /** 按下单参数算出止盈、止损的价格区间与点数区间，并限定输入框 */
    public void updateRange() {
        // Nothing happens until order parameters have been set.
        if (params == null) {
            return;
        }
        TradeRangeModel m = rangeModel;
        m.winPriceLow = params.highLow;
        m.winPriceHigh = params.highHigh;
        m.lossPriceLow = params.lowLow;
        m.lossPriceHigh = params.lowHigh;
        // The point range comes from the take-profit price bounds alone, and the stop-loss input
        // uses that same range.
        double a = roll.Num.parse(MoneyCalc.sellProfit(params.highLow, params));
        double b = roll.Num.parse(MoneyCalc.sellProfit(params.highHigh, params));
        // min and max put the two converted values in order, since the conversion can reverse
        // them; results of 30 and 10 give low 10 and high 30.
        m.pointLow = roll.Num.format(Math.min(a, b), 1);
        m.pointHigh = roll.Num.format(Math.max(a, b), 1);
        // Point mode limits both inputs with one digit; price mode uses each side's own price
        // bounds and the product's scale.
        if (pointType) {
            limit(winAnchorView, m.pointLow, m.pointHigh, 1);
            limit(lossAnchorView, m.pointLow, m.pointHigh, 1);
        } else {
            limit(winAnchorView, m.winPriceLow, m.winPriceHigh, params.scale);
            limit(lossAnchorView, m.lossPriceLow, m.lossPriceHigh, params.scale);
        }
    }

    public final void limit(TogetherLayer input, String min, String max, int digits) {
        input.setMin(roll.Num.parse(min));
        input.setMax(roll.Num.parse(max));
        // The step is one unit in the last digit: two digits give 0.01, and one digit gives 0.1.
        input.setMinSteps(Math.pow(10, -digits));
        input.setDigits(digits + 9, 8, digits);
    }

    public TradeRangeModel getTradeRangeModel() {
        return rangeModel;
    }

    /** 校验所填止盈止损：超出范围时返回提示，否则返回 "" */
    public String checkInput() {
        TradeRangeModel m = rangeModel;
        // Mode 1, or having no parameters at all, counts as a buy.
        boolean buy = params == null || params.mode == 1;
        String win = winAnchorView.getText();
        String loss = lossAnchorView.getText();
        String msg = buy
                ? MoneyCalc.checkMaxBuy(pointType ? m.pointLow : m.winPriceLow, pointType ? m.pointHigh : m.winPriceHigh, win)
                : MoneyCalc.checkMaxSell(pointType ? m.pointLow : m.winPriceLow, pointType ? m.pointHigh : m.winPriceHigh, win);
        // An empty message means the check passed. The stop-loss is checked only when the
        // take-profit passed, so at most one message is returned.
        if ("".equals(msg)) {
            msg = buy
                    ? MoneyCalc.checkMinBuy(pointType ? m.pointLow : m.lossPriceLow, pointType ? m.pointHigh : m.lossPriceHigh, loss)
                    : MoneyCalc.checkMinSell(pointType ? m.pointLow : m.lossPriceLow, pointType ? m.pointHigh : m.lossPriceHigh, loss);
        }
        return msg;
    }

    // 止盈：点数与价格按 MoneyCalc 的 sellProfit / sellAmount 互换；止损按 buyProfit / buyAmount
    public String getWinPrice() {
        String text = winAnchorView.getText();
        // Returns the text unchanged when already in price mode, when there are no parameters, or
        // when the text is empty; otherwise it converts points to a price. The other three getters
        // follow the same rule.
        return !pointType || params == null || TextUtils.isEmpty(text) ? text : MoneyCalc.sellAmount(text, params);
    }

    public String getWinPoint() {
        String text = winAnchorView.getText();
        return pointType || params == null || TextUtils.isEmpty(text) ? text : MoneyCalc.sellProfit(text, params);
    }

    public String getLossPrice() {
        String text = lossAnchorView.getText();
        return !pointType || params == null || TextUtils.isEmpty(text) ? text : MoneyCalc.buyAmount(text, params);
    }

    public String getLossPoint() {
        String text = lossAnchorView.getText();
        return pointType || params == null || TextUtils.isEmpty(text) ? text : MoneyCalc.buyProfit(text, params);
    }

    /** 订单已有的止损、止盈价 */
    public void setLossValue(String price) {
        // Switching to price mode first converts whatever is typed, and then this field is
        // overwritten with the order's price.
        setPointType(false);
        lossAnchorView.setText(price);
    }

    public void setProfitValue(String price) {
        setPointType(false);
        winAnchorView.setText(price);
    }

    /** 下单成功后记下该商品的止损、止盈点数，下次作为默认值 */
    public void setStopPoints(int productId, String lossPoint, String winPoint) {
        // Shared by every instance for the life of the process. A later call for the same product
        // replaces the pair, which is stored with loss first, then win.
        stopPoints.put(productId, new String[]{lossPoint, winPoint});
    }

    public void setDefaultLoss(int productId) {
        String[] points = stopPoints.get(productId);
        // A product that was never stored leaves the inputs and the mode unchanged.
        if (points == null) {
            return;
        }
        // Point mode is set before filling, so the stored point values are not converted.
        setPointType(true);
        lossAnchorView.setText(points[0]);
        winAnchorView.setText(points[1]);
    }

    public IdeaUtility getWinInput() {
        return winAnchorView.getNumericInput();
    }

    public IdeaUtility getLossInput() {
        return lossAnchorView.getNumericInput();
    }

    /** 获得焦点的输入框显示为选中 */
    public void onFocusChanged(View v, boolean hasFocus) {
        // Compared by identity with the numeric inputs; focus on any other view is ignored.
        if (v == getWinInput()) {
            winAnchorView.setSelected(hasFocus);
        } else if (v == getLossInput()) {
            lossAnchorView.setSelected(hasFocus);
        }
    }

    public void clearInputFocus() {
        getWinInput().clearFocus();
        getLossInput().clearFocus();
    }

    /** 页面销毁：放开页面的视图与回调 */
    public void release() {
        if (priceTypeView != null) {
            priceTypeView.setOnClickListener(null);
            pointTypeView.setOnClickListener(null);
        }
        // Order parameters, typed values and the shared stopPoints are kept.
        setFocusChange(null);
        errorCheckListener = null;
    }

    /** 止盈止损可填的范围：点数，止盈价，止损价 */
    public static class TradeRangeModel {
        public String pointLow = "";
        public String pointHigh = "";
        public String winPriceLow = "";
        public String winPriceHigh = "";
        public String lossPriceLow = "";
        public String lossPriceHigh = "";
    }

    /** 输入变化时请页面重新校验 */
    public interface ErrorCheckListener {
        void onErrorCheck();
    }

    /** 所在的表单 */
    public enum FromType {
        MODIFY_MARKET
    }
}
