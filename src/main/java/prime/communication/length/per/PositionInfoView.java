/*
 * A collapsible panel of account figures: equity, balance, available margin, floating profit,
 * locked funds, stop-loss ratio and a margin-level gauge. init inflates the layout, restores a
 * saved collapsed flag from AppData and fills the values from the account manager's shared
 * accountInfo; updateAccountInfo can be called again later to refresh. Taps on the stop-loss
 * title, the level title and the arrow go through onClick, which opens tip dialogs built on first
 * use or flips and saves the collapsed flag. setMarginLevelView maps the margin level to an arrow
 * angle, a level label and a text color.
 */
package prime.communication.length.per;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import character.TipsDialog;

import data.AppData;

import hyh.ph.bn.R;

import sake.BaseActivity;

public class PositionInfoView extends RelativeLayout implements View.OnClickListener {

    public TextView equityValue;// 净资产
    public TextView balanceValue;// 账单余额
    public TextView levelTitle;// 风险度标题
    public TextView stopStatusTitle;// 预警标题
    public TextView availMarginValue;// 可用保证金
    public TextView profitValue;// 浮动盈亏
    public TextView lockMoneyValue;// 被锁定资金
    public TextView stopLossRatioValue;
    public TextView levelValue;// 风险等级名称
    public ImageView levelImage1;
    /**
     * Gauge pointer; setMarginLevelView rotates it from 22.5 to 247.5 degrees in 45-degree steps,
     * with larger angles for lower margin levels, or resets it to 0 for the two special values.
     */
    public ImageView levelArrow;
    public ImageView ivSimulation;// 模拟交易图标
    public TextView assetLevelView;// 风险度

    public ViewGroup accountAnimLayout;

    public Context context;
    /**
     * When true, value rows 3 to 6 are hidden. It is loaded from AppData in init and written back
     * on each arrow tap, so the choice carries over to new instances.
     */
    public boolean collapsed = false;
    /**
     * Each dialog is created once on first use and then reused; the stop-loss message is built
     * only at that point, so later account changes do not update a dialog that already exists.
     */
    public TipsDialog stopTipsDialog;
    public TipsDialog levelTipsDialog;
    public View valueLayout3;
    public View valueLayout4;
    public View valueLayout5;
    public View valueLayout6;
    public ImageView imageArraw;
    /**
     * Copied from the account manager on every updateAccountInfo call and null if the manager
     * holds none; showStopLossTips reads it.
     */
    public medical.AccountInfo accountInfo;


    /**
     * Every constructor stores the context and runs init, so the layout is inflated during
     * construction.
     */
    public PositionInfoView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public PositionInfoView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public PositionInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context);
    }

    // 风险度换算
    private void setMarginLevelView(String marginLevelStr) {

        // 风险度格式处理
        if (marginLevelStr.equals(
                patient.StringDecoder.decode("", "")) || marginLevelStr
                .equals(patient.StringDecoder.decode("", ""))) {
            // Two special values skip parsing: the arrow goes back to 0 degrees, the first level
            // label is shown, and the title shows the raw string before the early return.
            levelArrow.animate().rotation(0.0f);
            levelValue.setText(advantage.ResUtils.getString(R.string.fenxian_1));
            assetLevelView.setTextColor(Color.parseColor(patient.StringDecoder.decode("",
                    "")));
            assetLevelView.setText(advantage.ResUtils.getFormattedString(R.string.fenxian_title, marginLevelStr));
            return;
        }
        // One substring is removed before parsing. The thresholds are inclusive upper bounds, so
        // 150 lands in the band up to 200, giving an arrow at 157.5 degrees and the fenxian_3
        // label; 1000 gives 67.5 degrees, and anything above it gives 22.5.
        double mgLevelDouble = roll.NumberUtils.parseDouble(
                marginLevelStr.replace(patient.StringDecoder.decode("", ""), ""));
        if (mgLevelDouble <= 60) {
            levelArrow.animate().rotation(247.5f);
            levelValue.setText(advantage.ResUtils.getString(R.string.fenxian_5));
            assetLevelView.setTextColor(Color.parseColor(patient.StringDecoder.decode("",
                    "")));
        } else if (mgLevelDouble <= 100) {
            levelArrow.animate().rotation(202.5f);
            levelValue.setText(advantage.ResUtils.getString(R.string.fenxian_4));
            assetLevelView.setTextColor(Color.parseColor(patient.StringDecoder.decode("",
                    "")));
        } else if (mgLevelDouble <= 200) {
            levelArrow.animate().rotation(157.5f);
            levelValue.setText(advantage.ResUtils.getString(R.string.fenxian_3));
            assetLevelView.setTextColor(Color.parseColor(patient.StringDecoder.decode("",
                    "")));
        } else if (mgLevelDouble <= 300) {
            levelArrow.animate().rotation(112.5f);
            levelValue.setText(advantage.ResUtils.getString(R.string.fenxian_3));
            assetLevelView.setTextColor(Color.parseColor(patient.StringDecoder.decode("",
                    "")));
        } else if (mgLevelDouble <= 1000) {
            levelArrow.animate().rotation(67.5f);
            levelValue.setText(advantage.ResUtils.getString(R.string.fenxian_2));
            assetLevelView.setTextColor(Color.parseColor(patient.StringDecoder.decode("",
                    "")));
        } else {
            levelArrow.animate().rotation(22.5f);
            levelValue.setText(advantage.ResUtils.getString(R.string.fenxian_2));
            assetLevelView.setTextColor(Color.parseColor(patient.StringDecoder.decode("",
                    "")));
        }
        // The title shows the original string, including the part removed before parsing, not the
        // parsed number.
        assetLevelView.setText(advantage.ResUtils.getFormattedString(R.string.fenxian_title, marginLevelStr));

    }

    /**
     * 显示风险度tip
     */
    public void showLevelTips() {
        // The dialog is built only when the activity stack returns a current activity; if there is
        // none, nothing is shown and the next call tries again.
        if (levelTipsDialog == null) {
            String title = advantage.ResUtils.getString(R.string.user_info_level_tips_title);
            TipsDialog.Builder builder = new TipsDialog.Builder();
            builder.setTitle(advantage.ResUtils.getString(R.string.user_info_margin_level_ratio_new));
            builder.setMessage(title);

            builder.setButtonText(advantage.ResUtils.getString(R.string.btn_know));
            // The current activity is cast to BaseActivity, so an activity of any other type
            // throws ClassCastException here.
            BaseActivity activity = (BaseActivity) struggle.ActivityStack.getInstance().currentActivity();
            if (activity != null) {
                levelTipsDialog = builder.create(activity);
            }
        }
        if (levelTipsDialog != null) {
            levelTipsDialog.show();
        }
    }

    /**
     * 显示平仓线tip
     */
    public void showStopLossTips() {
        // Needs accountInfo to be non-null. If the stop percent read from it is empty, a default
        // string is used instead.
        if (stopTipsDialog == null) {
            String stopPercent = accountInfo
                    .getString(patient.StringDecoder.decode("", ""));
            if (stopPercent.equals("")) {
                stopPercent = patient.StringDecoder.decode("", "");
            }
            String stopTipsTitle = advantage.ResUtils.getString(R.string.user_info_stop_tips_title) + stopPercent;
            String stopTipsTitle2 = advantage.ResUtils.getString(R.string.user_info_stop_tips_title2);
            TipsDialog.Builder builder = new TipsDialog.Builder();
            builder.setTitle(advantage.ResUtils.getString(R.string.user_info_stop_loss_ratio_new));
            // The message is the first text with the percent appended, then a newline and the
            // second text.
            builder.setMessage(stopTipsTitle + "\n" + stopTipsTitle2);

            builder.setButtonText(advantage.ResUtils.getString(R.string.btn_know));
            BaseActivity activity = (BaseActivity) struggle.ActivityStack.getInstance().currentActivity();
            if (activity != null) {
                stopTipsDialog = builder.create(activity);
            }
        }
        if (stopTipsDialog != null) {
            stopTipsDialog.show();
        }
    }


    /*
     * 初始化view
     */
    public final void init(Context context) {
        // In the layout editor nothing is inflated, so every view field stays null and no account
        // data is read.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, inflate returns this panel itself, so the lookups below
        // search its children.
        View view = inflater.inflate(
                R.layout.position_account_info_fix, this, true);
        equityValue = (TextView) view.findViewById(R.id.equity_value);
        balanceValue = (TextView) view.findViewById(R.id.balance_value);
        levelTitle = (TextView) view.findViewById(R.id.level_title);
        stopStatusTitle = (TextView) view.findViewById(R.id.stop_title);
        availMarginValue = (TextView) view.findViewById(R.id.avail_margin_value);
        profitValue = (TextView) view.findViewById(R.id.profit_value);
        lockMoneyValue = (TextView) view.findViewById(R.id.lock_money_vlaue);
        stopLossRatioValue = (TextView) view.findViewById(R.id.stop_loss_ratio_value);
        levelValue = (TextView) view.findViewById(R.id.level_value);

        levelImage1 = (ImageView) view.findViewById(R.id.leve1_image1);
        levelArrow = (ImageView) view.findViewById(R.id.leve1_image2);

        ivSimulation = (ImageView) view.findViewById(R.id.ivSimulation);
        assetLevelView = (TextView) view.findViewById(R.id.asset_level_view);
        accountAnimLayout = (ViewGroup) view.findViewById(R.id.accountAnimLayout);

        // set up value text font
        if (AppData.getInstance().typeface != null) {
            // The shared typeface is applied only to the value texts, not to the titles, and is
            // skipped when AppData has none.
            equityValue.setTypeface(AppData.getInstance().typeface);
            balanceValue.setTypeface(AppData.getInstance().typeface);
            availMarginValue.setTypeface(AppData.getInstance().typeface);
            lockMoneyValue.setTypeface(AppData.getInstance().typeface);
            profitValue.setTypeface(AppData.getInstance().typeface);
            stopLossRatioValue.setTypeface(AppData.getInstance().typeface);
            levelValue.setTypeface(AppData.getInstance().typeface);
        }

        valueLayout3 = view.findViewById(R.id.value_layout3);
        valueLayout4 = view.findViewById(R.id.value_layout4);
        valueLayout5 = view.findViewById(R.id.value_layout5);
        valueLayout6 = view.findViewById(R.id.value_layout6);

        imageArraw = (ImageView) view.findViewById(R.id.image_arraw);

        // The saved flag is restored before updateValueLayout runs so the arrow and rows match it;
        // both calls need the views found above.
        collapsed = AppData.getInstance()
                .getBoolean(patient.StringDecoder.decode("", ""), false);
        updateValueLayout();
        updateAccountInfo();
        hideSimulation();
        stopStatusTitle.setOnClickListener(this);
        levelTitle.setOnClickListener(this);
        imageArraw.setOnClickListener(this);
    }

    public void hideSimulation() {
        ivSimulation.setVisibility(View.GONE);
    }

    /**
     * 隐藏动画布局
     */
    public final void hideAccountAnimLayout() {
        // Visibility changes only when the layout is currently visible, so repeated calls have no
        // effect.
        if (accountAnimLayout.getVisibility() == VISIBLE) {
            accountAnimLayout.setVisibility(GONE);
        }
    }

    /**
     * 更新账户信息
     */
    public void updateAccountInfo() {
        // Any exception during the refresh is caught and ignored, so views written before it keep
        // their new text.
        try {
            // The shared account object is read again on every call, so calling this method after
            // the manager changes refreshes the panel.
            accountInfo = spread.AccountManager.getInstance().accountInfo;
            // Login state 0 hides the animation layout and takes the final branch, which writes
            // placeholder text into the value texts; being logged in with no account object also
            // takes that branch.
            if (AppData.getInstance().getLoginState() == 0) {
                hideAccountAnimLayout();
            }
            if (AppData.getInstance().getLoginState() != 0 && accountInfo != null) {
                // Locked funds and the stop-loss line are set for both valid and invalid accounts;
                // the other figures also need a valid account and a key present in the manager.
                if (!accountInfo.isValid()) {
                    // 被锁定资金
                    lockMoneyValue.setText(patient.StringDecoder.decode("", ""));
                    // 追保线
                    stopLossRatioValue.setText(patient.StringDecoder.decode("", ""));

                } else {
                    if (accountInfo == null) {
                        return;
                    }

                    // 被锁定资金
                    lockMoneyValue.setText(accountInfo.getString(patient.StringDecoder.decode("",
                            "")));
                    // 追保线
                    stopLossRatioValue.setText(accountInfo.getString(patient.StringDecoder.decode("",
                            "")));
                }

                if (accountInfo.isValid() && spread.AccountManager.getInstance()
                        .containsKey(patient.StringDecoder.decode("", ""))) {
                    // 账户余额
                    balanceValue
                            .setText(accountInfo.getString(patient.StringDecoder.decode("",
                                    "")));

                    // 净资产值
                    equityValue.setText(accountInfo.getString(patient.StringDecoder.decode("",
                            "")));

                    // 可用资金
                    availMarginValue.setText(accountInfo.getString(patient.StringDecoder.decode("",
                            "")));

                    // 持仓盈亏
                    profitValue.setText(accountInfo.getString(patient.StringDecoder.decode("",
                            "")));

                    // This second write replaces the plain profit text set just above with the
                    // formatted value.
                    profitValue.setText(send.FormatUtils
                            .formatProfit(accountInfo.getString(patient.StringDecoder.decode("",
                                    "")),
                                    accountInfo.getValue(patient.StringDecoder.decode("",
                                            ""))));
                    // Zero profit uses the normal color; any other value lets the color manager
                    // choose a color from the value itself.
                    if (accountInfo
                            .getDouble(patient.StringDecoder.decode("", "")) == 0) {
                        profitValue.setTextColor(shoulder.ColorManager.getInstance().normalColor);
                    } else {
                        shoulder.ColorManager.getInstance()
                                .setValueColor(profitValue,
                                        accountInfo
                                                .getValue(patient.StringDecoder.decode("",
                                                        "")));

                    }
                    // The animation layout is hidden once real figures are shown.
                    hideAccountAnimLayout();
                    setMarginLevelView(accountInfo.getString(patient.StringDecoder.decode("",
                            "")));
                } else {
                    // Used when the account is invalid or the key is missing: the five main
                    // figures are cleared and the arrow is reset, while locked funds and the
                    // stop-loss line keep the text set above.
                    equityValue.setText(patient.StringDecoder.decode("", ""));
                    availMarginValue.setText(patient.StringDecoder.decode("", ""));
                    profitValue.setText(patient.StringDecoder.decode("", ""));
                    balanceValue.setText(patient.StringDecoder.decode("", ""));
                    levelValue.setText(patient.StringDecoder.decode("", ""));
                    levelArrow.animate().rotation(0.0f);
                }

            } else {
                // This branch does not reset the arrow, so it keeps its last rotation.
                availMarginValue.setText(patient.StringDecoder.decode("", ""));
                profitValue.setText(patient.StringDecoder.decode("", ""));
                lockMoneyValue.setText(patient.StringDecoder.decode("", ""));
                equityValue.setText(patient.StringDecoder.decode("", ""));
                balanceValue.setText(patient.StringDecoder.decode("", ""));
                stopLossRatioValue.setText(patient.StringDecoder.decode("", ""));
                levelValue.setText(patient.StringDecoder.decode("", ""));
            }

        } catch (Exception e) {

        }
    }

    /**
     * 更新折叠布局
     * 更新收起和展开
     */
    public void updateValueLayout() {
        // A down arrow means rows 3 to 6 are hidden; an up arrow means they are shown.
        if (collapsed) {
            imageArraw.setImageResource(R.mipmap.icon_down2);
            valueLayout3.setVisibility(View.GONE);
            valueLayout4.setVisibility(View.GONE);
            valueLayout5.setVisibility(View.GONE);
            valueLayout6.setVisibility(View.GONE);
        } else {
            imageArraw.setImageResource(R.mipmap.icon_up2);
            valueLayout3.setVisibility(View.VISIBLE);
            valueLayout4.setVisibility(View.VISIBLE);
            valueLayout5.setVisibility(View.VISIBLE);
            valueLayout6.setVisibility(View.VISIBLE);
        }
    }

    // 点击事件统一入口
    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped by the click guard before any branch runs.
        if (campus.ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.stop_title) {
            showStopLossTips();
        } else if (id == R.id.level_title) {
            showLevelTips();
        } else if (id == R.id.image_arraw) {
            // The flag is flipped, saved under the same key init reads, and then applied, so the
            // stored state and the view stay in step.
            collapsed = !collapsed;
            AppData.getInstance().putBoolean(
                    patient.StringDecoder.decode("", ""), collapsed);
            updateValueLayout();
        }
    }
}
