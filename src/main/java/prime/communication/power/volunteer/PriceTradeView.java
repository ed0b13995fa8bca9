/*
 * A price bar view, inflated from chart_price_btn into itself, with sell and buy buttons, a spread
 * label and a price-alert button. setTickData stores the current TickData and fills in the prices.
 * Clicks go through onClick to tradeSell, tradeBuy or showWarn, which share the tickData and
 * locked fields and the ClickGuard check. A trade must pass checkTradable before TradeNavigator
 * opens the order screen, and a ChartActivity host is then flagged as trading. The casts of the
 * context require the host to be a FragmentActivity, or an Activity for showWarn.
 */
package prime.communication.power.volunteer;

import administrator.plant.line.ChartActivity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import data.MessageConfig;
import data.TradeSettings;

import hyh.ph.bn.R;

import like.nerve.want.express.PriceTextView;

import medical.TickData;

import sell.WarnPopup;

public class PriceTradeView extends RelativeLayout implements View.OnClickListener {
    /**
     * Index stored by setTickData alongside the tick data.
     */
    public int position = 0;

    public Context context;

    public View contentLayout;
    public LinearLayout chartPriceBtnContainer;
    public RelativeLayout sellPriceLayout;
    public RelativeLayout buyPriceLayout;
    public TextView sellPriceTitle;
    public TextView buyPriceTitle;
    public TextView spreedView;
    public TextView warnSet;
    public View dividerView;
    public PriceTextView buyPrice;
    public PriceTextView sellPrice;
    public View priceTipsLayout;


    /**
     * All three constructors end in initView, so the child views exist whichever constructor the
     * layout inflater uses.
     */
    public PriceTradeView(Context context) {
        super(context);
        initView(context);
    }

    public PriceTradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PriceTradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Looks up the dialog text by key in the MessageConfig messages.
     */
    public final void showTip(String msg) {
        mine.Dialogs.createMessageDialog((FragmentActivity) getContext(), "", MessageConfig.getInstance().getMessages().optString(msg)).show();
    }

    /**
     * Switches the text, background and divider colours and the alert icon between night and day
     * resources. Call it only after initView, since it uses the bound views.
     */
    public void applyTheme(boolean usingNightModeResource) {
        if (usingNightModeResource) {
            spreedView.setTextColor(getResources().getColor(R.color.color_night_btn_text));
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_night_btn_bg_dark));
            dividerView.setBackgroundColor(getResources().getColor(R.color.color_night_line));
            warnSet.setTextColor(getResources().getColor(R.color.color_night_btn_text));
            warnSet.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.mipmap.a_icon_waring, 0, 0);
        } else {
            spreedView.setTextColor(getResources().getColor(R.color.color_b));
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            dividerView.setBackgroundColor(getResources().getColor(R.color.color_a));
            warnSet.setTextColor(getResources().getColor(R.color.color_b));
            warnSet.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.mipmap.a_icon_waring1, 0, 0);
        }
    }

    /**
     * Returns silently while ClickGuard blocks clicks or locked is set. Otherwise, once
     * checkTradable passes, it marks tradeRequested and opens the trade screen with 1 as the
     * direction argument; tradeSell passes 2.
     */
    public void tradeBuy() {
        if (campus.ClickGuard.isBlocked() || locked) {
            return;
        }
        if (!checkTradable()) {
            return;
        }
        TradeSettings.getInstance().tradeRequested = true;
        data.TradeNavigator.openTrade((FragmentActivity) getContext(), tickData, 1, 1);
        if (context instanceof ChartActivity) {
            ((ChartActivity) context).setTrading(true);
        }

    }

    /**
     * Unlike tradeBuy and tradeSell, this path does not consult ClickGuard or locked and leaves
     * tradeRequested unchanged; it still requires checkTradable.
     */
    public void trade(String positionType, int num) {
        if (!checkTradable()) {
            return;
        }
        data.TradeNavigator.openPositionTrade((FragmentActivity) getContext(), tickData, positionType, num, 1);
        if (context instanceof ChartActivity) {
            ((ChartActivity) context).setTrading(true);
        }
    }

    public void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true the layout is added inside this RelativeLayout, so the returned
        // view is this view itself and findViewById searches its children.
        View view = layoutInflater.inflate(R.layout.chart_price_btn, this, true);
        contentLayout = view.findViewById(R.id.content_layout);
        chartPriceBtnContainer = (LinearLayout) view.findViewById(R.id.chart_price_btn_container);
        sellPriceLayout = (RelativeLayout) view.findViewById(R.id.sell_price_layout);
        buyPriceLayout = (RelativeLayout) view.findViewById(R.id.buy_price_layout);
        sellPriceTitle = (TextView) view.findViewById(R.id.sell_price_title);
        buyPriceTitle = (TextView) view.findViewById(R.id.buy_price_title);
        sellPrice = (PriceTextView) view.findViewById(R.id.sell_price);
        buyPrice = (PriceTextView) view.findViewById(R.id.buy_price);
        spreedView = (TextView) view.findViewById(R.id.spreed_view);
        warnSet = (TextView) view.findViewById(R.id.warn_set);
        dividerView = view.findViewById(R.id.divider_view);
        priceTipsLayout = view.findViewById(R.id.price_tips_layout);

        // This view handles its own clicks, and onClick tells the three targets apart by view id.
        sellPriceLayout.setOnClickListener(this);
        buyPriceLayout.setOnClickListener(this);
        warnSet.setOnClickListener(this);
        // The shared price typeface is optional; without it the price fields keep their layout
        // font.
        if (TradeSettings.getInstance().priceTypeface != null) {
            sellPrice.setTypeface(TradeSettings.getInstance().priceTypeface);
            buyPrice.setTypeface(TradeSettings.getInstance().priceTypeface);
        }
    }

    /**
     * Has three outcomes. A logged-out user gets the account prompt. A logged-in user with account
     * state 2 gets WarnPopup. Any other logged-in state opens the price-alert screen with a value
     * read from tickData.
     */
    public void showWarn() {
        if (campus.ClickGuard.isBlocked() || locked) {
            return;
        }
        if (define.LoginState.isLoggedIn()) {
            if (TradeSettings.getInstance().getAccountState() == 2) {
                WarnPopup popup = new WarnPopup((Activity) context);
                popup.show(1, patient.StringDecoder.decode("", ""));
            } else {
                data.TradeNavigator.openPriceWarn((Activity) context, false, 0, tickData.getValue(patient.StringDecoder.decode("", "")), null);
            }
        } else {
            data.TradeNavigator.showAccountPrompt((FragmentActivity) getContext(), 203, 3);
        }
    }

    public void tradeSell() {
        if (campus.ClickGuard.isBlocked() || locked) {
            return;
        }
        if (!checkTradable()) {
            return;
        }
        TradeSettings.getInstance().tradeRequested = true;
        data.TradeNavigator.openTrade((FragmentActivity) getContext(), tickData, 2, 1);
        if (context instanceof ChartActivity) {
            ((ChartActivity) context).setTrading(true);
        }
    }

    @Override
    public void onClick(View v) {
        // The sell and buy buttons each record a tracking event before starting the trade; the
        // alert button does not.
        if (v.getId() == R.id.sell_price_layout) {
            suggest.EventTracker.getInstance().track(patient.StringDecoder.decode("", ""), true, false);
            tradeSell();
        } else if (v.getId() == R.id.buy_price_layout) {
            suggest.EventTracker.getInstance().track(patient.StringDecoder.decode("", ""), true, false);
            tradeBuy();
        } else if (v.getId() == R.id.warn_set) {
            showWarn();
        }
    }

    /**
     * Holds the last data passed to setTickData and stays null until then, which makes
     * checkTradable refuse trades.
     */
    public TickData tickData;

    /**
     * 填充更新数据
     */
    public void setTickData(TickData tickData, int position) {
        // A null update is ignored, so the previous prices and tickData stay shown.
        if (null == tickData) {
            return;
        }
        this.position = position;
        this.tickData = tickData;
        sellPrice.setText(tickData.getText(patient.StringDecoder.decode("", "")));
        // The colour-mode setting picks the sell background here, and the buy side below picks its
        // own with a second comparison.
        if (TradeSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))) {
            sellPriceLayout.setBackgroundResource(R.drawable.app_img_jy_red_act);
        } else {
            sellPriceLayout.setBackgroundResource(R.drawable.app_img_jy_green_act_otation);
        }
        buyPrice.setText(this.tickData.getText(patient.StringDecoder.decode("", "")));
        if (TradeSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))) {
            buyPriceLayout.setBackgroundResource(R.drawable.app_green_right);
        } else {
            buyPriceLayout.setBackgroundResource(R.drawable.app_red_right);
        }

        // Account state 0 hides the spread entirely; any other state shows it with text from
        // tickData.
        if (0 == TradeSettings.getInstance().getAccountState()) {
            spreedView.setVisibility(GONE);
        } else {
            spreedView.setVisibility(VISIBLE);
            spreedView.setText(this.tickData.getText(patient.StringDecoder.decode("", "")));
        }
    }

    /**
     * 交易前的校验
     */
    public final boolean checkTradable() {
        // Checks run in order. Missing tick data shows a tip, and account state 0 opens the
        // account prompt. Only after both pass does TradeChecker decide, using two values read
        // from tickData.
        if (null == tickData) {
            showTip(patient.StringDecoder.decode("", ""));
            return false;
        }
        if (TradeSettings.getInstance().getAccountState() == 0) {
            data.TradeNavigator.showAccountPrompt((FragmentActivity) getContext(), 203, 3);
            return false;
        }
        return balance.TradeChecker.check((FragmentActivity) getContext(), tickData.getValue(patient.StringDecoder.decode("", "")), tickData.getValue(patient.StringDecoder.decode("", "")), true);
    }

    /**
     * When true, tradeBuy, tradeSell and showWarn return without doing anything; trade ignores it.
     */
    public boolean locked = false;
}
