/*
 * Shows the account's money figures, a risk gauge, and deposit, withdraw and order-guide entry
 * points in a RelativeLayout inflated from more_account_info_fix. Each constructor runs initView.
 * initView binds the child views, runs refreshValues and updateOrderTips once with the persisted
 * show-all flag, and registers this view as the click listener. refreshValues reads accountInfo
 * from spread.AccountManager and the account type from AppState, then fills the text views or
 * placeholders and drives setRiskGauge. toggleEyes and onClick run it again when the show-all flag
 * flips. The two info dialogs are built on first use and kept in fields for reuse.
 */
package prime.twelve.indicate.instead;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import data.AppState;

import hyh.ph.bn.R;

import medical.AccountInfo;

public class AccountInfoView extends RelativeLayout implements View.OnClickListener {
    public Context context;

    /**
     * Snapshot taken from spread.AccountManager on each refreshValues; showStopTips reads it, so
     * it must have been set first.
     */
    public AccountInfo accountInfo;
    public View rootView;
    public TextView balanceValue;
    public ImageView leve1Image1, leve1Image2;
    public TextView withdrawView;
    public TextView depositView;
    public TextView assetTitle;
    public ProgressBar signInProgress;
    public TextView levelValue;
    public TextView equityValue;
    public TextView availMarginValue;
    public TextView stopTitle;
    public TextView levelTitle;
    public ImageView simulationImage;
    public TextView profitValue;
    public TextView lockMoneyValue;
    public TextView stopLossRatioValue;
    public View assetTipsLayout;
    public ViewGroup accountAnimLayout;
    public LayoutInflater inflater;
    public int retryCount = 0;
    /**
     * Built on the first tap and then reused, so their text reflects the values at the time they
     * were built.
     */
    public character.TipsDialog stopDialog;
    public character.TipsDialog levelDialog;
    public View orderTips, orderLayout;
    public View orderCloseView;
    public View depositLayout;
    public TextView assetLevelView;
    public View demoTitleView, realBtnLayout;

    public AccountInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public AccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public AccountInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Account type 0, or a missing accountInfo, resets every value to placeholders and returns
     * early. Otherwise the lock amount and stop ratio depend only on isValid. The balance, equity,
     * margin, profit and risk gauge also require AccountManager.hasValue. Any exception is
     * swallowed, so a failure partway leaves the earlier setText calls in place.
     */
    public void refreshValues(boolean showAll) {
        try {
            accountInfo = spread.AccountManager.getInstance().accountInfo;
            // Type 0 hides the loading animation here too, because the placeholder branch below
            // returns before reaching the later hideAccountAnim call.
            if (AppState.getInstance().getAccountType() == 0) {
                hideAccountAnim();
            }
            if (AppState.getInstance().getAccountType() == 0 || accountInfo == null) {
                availMarginValue.setText(patient.Strings.decode("", ""));
                profitValue.setText(patient.Strings.decode("", ""));
                lockMoneyValue.setText(patient.Strings.decode("", ""));
                equityValue.setText(patient.Strings.decode("", ""));
                balanceValue.setText(patient.Strings.decode("", ""));
                stopLossRatioValue.setText(patient.Strings.decode("", ""));
                levelValue.setText(patient.Strings.decode("", ""));
                return;
            }

            if (!accountInfo.isValid()) {
                lockMoneyValue.setText(patient.Strings.decode("", ""));
                stopLossRatioValue.setText(patient.Strings.decode("", ""));
            } else {
                if (accountInfo == null) {
                    return;
                }
                // 锁仓金额
                lockMoneyValue.setText(accountInfo.getValue(patient.Strings.decode("", "")));
                // 止损比例
                stopLossRatioValue.setText(accountInfo.getValue(patient.Strings.decode("", "")));
            }
            // Only equity is masked by showAll; the other figures are written regardless of it.
            if (accountInfo.isValid() && spread.AccountManager.getInstance().hasValue(patient.Strings.decode("", ""))) {
                // 余额
                balanceValue.setText(accountInfo.getValue(patient.Strings.decode("", "")));
                // 净值
                equityValue.setText(showAll ? accountInfo.getValue(patient.Strings.decode("", "")) : patient.Strings.decode("", ""));
                // 可用保证金
                availMarginValue.setText(accountInfo.getValue(patient.Strings.decode("", "")));
                // 利润
                profitValue.setText(send.ProfitFormatter.format(accountInfo.getValue(patient.Strings.decode("", "")), accountInfo.getRawValue(patient.Strings.decode("", ""))));

                // Real data has arrived, so the loading animation is removed before the gauge is
                // drawn.
                hideAccountAnim();
                // 风险仪表盘
                setRiskGauge(accountInfo.getValue(patient.Strings.decode("", "")), true);
            } else {
                // 净值
                equityValue.setText(patient.Strings.decode("", ""));
                // 可用保证金
                availMarginValue.setText(patient.Strings.decode("", ""));
                // 利润
                profitValue.setText(patient.Strings.decode("", ""));
                // 余额
                balanceValue.setText(patient.Strings.decode("", ""));
                // 风险仪表盘
                levelValue.setText(patient.Strings.decode("", ""));
            }

        } catch (Exception e) {

        }
    }

    /**
     * Reads accountInfo directly, so refreshValues must have run with a non-null account. An empty
     * stop-ratio value is swapped for a decoded fallback before it goes into the message.
     */
    public void showStopTips() {
        if (stopDialog == null) {
            String stopRatioText = accountInfo.getValue(patient.Strings.decode("", ""));
            stopRatioText = stopRatioText.equals("") ? patient.Strings.decode("", "") : stopRatioText;

            String newLine = "\n";
            String title = advantage.ResUtils.getString(R.string.user_info_stop_tips_title) + stopRatioText;
            String content = advantage.ResUtils.getString(R.string.user_info_stop_tips_title2);
            character.TipsDialog.Builder builder = new character.TipsDialog.Builder();

            builder.setTitle(advantage.ResUtils.getString(R.string.user_info_stop_loss_ratio_new));
            builder.setMessage(title + newLine + content);

            builder.setButtonText(advantage.ResUtils.getString(R.string.btn_know));

            // The dialog needs the current activity from ActivityStack. When there is none,
            // nothing is built or shown, and the next call tries again.
            sake.BaseActivity activity = (sake.BaseActivity) struggle.ActivityStack.getInstance().currentActivity();
            if (activity != null) {
                stopDialog = builder.create(activity);
            }
        }
        if (stopDialog != null) {
            stopDialog.show();
        }
    }

    /**
     * Being final, it can't be overridden by a subclass while it runs from the constructors. In
     * edit mode the inflation and lookups are skipped.
     */
    public final void initView(Context context) {
        if (!isInEditMode()) {
            inflater = LayoutInflater.from(context);
            rootView = inflater.inflate(R.layout.more_account_info_fix, this, true);
            equityValue = rootView.findViewById(R.id.equity_value);
            balanceValue = rootView.findViewById(R.id.balance_value);
            levelTitle = rootView.findViewById(R.id.level_title);
            stopTitle = rootView.findViewById(R.id.stop_title);
            availMarginValue = rootView.findViewById(R.id.avail_margin_value);
            profitValue = rootView.findViewById(R.id.profit_value);
            lockMoneyValue = rootView.findViewById(R.id.lock_money_vlaue);
            stopLossRatioValue = rootView.findViewById(R.id.stop_loss_ratio_value);
            levelValue = rootView.findViewById(R.id.level_value);
            leve1Image1 = rootView.findViewById(R.id.leve1_image1);
            leve1Image2 = rootView.findViewById(R.id.leve1_image2);
            simulationImage = rootView.findViewById(R.id.ivSimulation);
            assetLevelView = rootView.findViewById(R.id.asset_level_view);
            demoTitleView = rootView.findViewById(R.id.demo_title_view);
            realBtnLayout = rootView.findViewById(R.id.real_btn_layout);
            withdrawView = rootView.findViewById(R.id.tv_me_main_withdraw);
            depositView = rootView.findViewById(R.id.tv_me_main_deposit);
            assetTitle = rootView.findViewById(R.id.tv_asset_title);
            signInProgress = rootView.findViewById(R.id.sign_in_progress);
            accountAnimLayout = rootView.findViewById(R.id.accountAnimLayout);
            assetTipsLayout = rootView.findViewById(R.id.asset_tips_layout);
            depositLayout = rootView.findViewById(R.id.tv_me_deposit_layout);
            orderTips = rootView.findViewById(R.id.tv_order_tips);
            orderLayout = rootView.findViewById(R.id.tv_order_layout);
            orderCloseView = rootView.findViewById(R.id.tv_order_close);

            // The deposit icon is loaded at runtime from anything.AppIcons instead of from the
            // layout, and it is placed on the left side.
            depositView.setCompoundDrawablesWithIntrinsicBounds(file.DrawableUtils.getDrawable(advantage.ResUtils.getContext(), anything.AppIcons.depositIcon), null, null, null);

            // The shared typeface is applied to the numeric value views only, and only when
            // AppState holds one.
            if (AppState.getInstance().typeface != null) {
                equityValue.setTypeface(AppState.getInstance().typeface);
                balanceValue.setTypeface(AppState.getInstance().typeface);
                availMarginValue.setTypeface(AppState.getInstance().typeface);
                lockMoneyValue.setTypeface(AppState.getInstance().typeface);
                profitValue.setTypeface(AppState.getInstance().typeface);
                stopLossRatioValue.setTypeface(AppState.getInstance().typeface);
                levelValue.setTypeface(AppState.getInstance().typeface);
            }
            // The persisted show-all flag defaults to true when nothing has been stored, so values
            // are visible on first launch.
            boolean showAll = AppState.getInstance().getBoolean(patient.Strings.decode("", ""), true);
            refreshValues(showAll);
            updateOrderTips();
        }

        stopTitle.setOnClickListener(this);
        levelTitle.setOnClickListener(this);
        withdrawView.setOnClickListener(this);
        assetTitle.setOnClickListener(this);
        depositLayout.setOnClickListener(this);
        orderTips.setOnClickListener(this);
        orderCloseView.setOnClickListener(this);
    }

    /**
     * A ratio equal to either decoded sentinel resets the needle to 0° and shows the fenxian_1
     * label. Any other ratio has a decoded substring removed, is parsed to a double and falls into
     * one of six bands. Each band turns the needle 45° less than the band before it, starting at
     * 247.5°. The label and colour change per band.
     */
    public final void setRiskGauge(String ratio, boolean showAll) {
        // 风险等级
        if (ratio.equals(patient.Strings.decode("", "")) || ratio.equals(patient.Strings.decode("", ""))) {
            leve1Image2.animate().rotation(0);
            levelValue.setText(showAll ? advantage.ResUtils.getString(R.string.fenxian_1) : patient.Strings.decode("", ""));
            assetLevelView.setTextColor(Color.parseColor(patient.Strings.decode("", "")));
            assetLevelView.setText(showAll ? advantage.ResUtils.format(R.string.fenxian_title, ratio) : advantage.ResUtils.format(R.string.fenxian_title, patient.Strings.decode("", "")));
        } else {
            // For example, if the ratio text parses to 150, it fails the ≤60 and ≤100 tests and
            // lands in the ≤200 band. That band sets the needle to 157.5° and shows the fenxian_3
            // label.
            double fenxian = roll.NumberUtils.toDouble(ratio.replace(patient.Strings.decode("", ""), ""));
            if (fenxian <= 60) { // 第五档
                leve1Image2.animate().rotation(247.5f);
                levelValue.setText(advantage.ResUtils.getString(R.string.fenxian_5));
                assetLevelView.setTextColor(Color.parseColor(patient.Strings.decode("", "")));
            } else if (fenxian <= 100) { // 第四档
                leve1Image2.animate().rotation(202.5f);
                levelValue.setText(advantage.ResUtils.getString(R.string.fenxian_4));
                assetLevelView.setTextColor(Color.parseColor(patient.Strings.decode("", "")));
            } else if (fenxian <= 200) { // 第三档
                leve1Image2.animate().rotation(157.5f);
                levelValue.setText(advantage.ResUtils.getString(R.string.fenxian_3));
                assetLevelView.setTextColor(Color.parseColor(patient.Strings.decode("", "")));
            } else if (fenxian <= 300) { // 第三档
                leve1Image2.animate().rotation(112.5f);
                levelValue.setText(advantage.ResUtils.getString(R.string.fenxian_3));
                assetLevelView.setTextColor(Color.parseColor(patient.Strings.decode("", "")));
            } else if (fenxian <= 1000) { // 第二档
                leve1Image2.animate().rotation(67.5f);
                levelValue.setText(advantage.ResUtils.getString(R.string.fenxian_2));
                assetLevelView.setTextColor(Color.parseColor(patient.Strings.decode("", "")));
            } else { // 第二档
                leve1Image2.animate().rotation(22.5f);
                levelValue.setText(advantage.ResUtils.getString(R.string.fenxian_2));
                assetLevelView.setTextColor(Color.parseColor(patient.Strings.decode("", "")));
            }
            // When showAll is false, the raw ratio in the title is replaced by a decoded mask
            // string.
            assetLevelView.setText(showAll ? advantage.ResUtils.format(R.string.fenxian_title, ratio) : advantage.ResUtils.format(R.string.fenxian_title, patient.Strings.decode("", "")));
        }
    }

    /**
     * 切换资产显示样式
     *
     * @param showAll 是否显示资产
     */
    public void toggleEyes(boolean showAll) {
        int accountType = AppState.getInstance().getAccountType();
        // Account type 0 is skipped entirely: no icon change and no refresh.
        if (assetTitle != null && accountType != 0) {
            if (showAll) {
                assetTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_icon_login_eyes, 0);
            } else {
                assetTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_icon_login_uneyes, 0);
            }
            // AppState.cachedValue is filled from the account only while it is the empty string,
            // so the first value stored is kept.
            if ("".equals(AppState.getInstance().cachedValue)) {
                AppState.getInstance().cachedValue = spread.AccountManager.getInstance().accountInfo.getValue(patient.Strings.decode("", ""));
            }
            refreshValues(showAll);
        }
    }

    /**
     * Same lazy build-and-reuse pattern as showStopTips, with a fixed message that needs no
     * account data.
     */
    public void showLevelTips() {
        if (levelDialog == null) {
            String title = advantage.ResUtils.getString(R.string.user_info_level_tips_title);
            character.TipsDialog.Builder builder = new character.TipsDialog.Builder();
            builder.setTitle(advantage.ResUtils.getString(R.string.user_info_margin_level_ratio_new));
            builder.setMessage(title);

            builder.setButtonText(advantage.ResUtils.getString(R.string.btn_know));

            sake.BaseActivity activity = (sake.BaseActivity) struggle.ActivityStack.getInstance().currentActivity();
            if (activity != null) {
                levelDialog = builder.create(activity);
            }
        }
        if (levelDialog != null) {
            levelDialog.show();
        }
    }

    /**
     * 隐藏动画的View
     */
    public final void hideAccountAnim() {
        // Nothing in this class makes the layout visible again, so once hidden it stays hidden for
        // the life of the view.
        if (accountAnimLayout.getVisibility() == View.VISIBLE) {
            accountAnimLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Account type 2 shows the demo title and hides the real-account buttons, and any other
     * non-zero type does the reverse. Type 0 leaves both views as they were.
     */
    public void updateOrderTips() {
        if (AppState.getInstance().getAccountType() != 0) {
            if (AppState.getInstance().getAccountType() == 2) {
                demoTitleView.setVisibility(View.VISIBLE);
                realBtnLayout.setVisibility(GONE);
            } else {
                demoTitleView.setVisibility(View.GONE);
                realBtnLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Showing the tips clears AppState.orderTipsClosed and notifies OrderGuide with true. Hiding
     * through this method leaves the flag alone and sends no notification, unlike the close button
     * in onClick.
     */
    public void setDepositTipsView(boolean show) {
        if (orderLayout != null) {
            orderLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                AppState.getInstance().orderTipsClosed = false;
                if (context instanceof Activity) {
                    new true_.OrderGuide(context).notifyTipsState((Activity) context, true, null);
                }
            }
        }
    }

    /**
     * Rapid repeat taps are dropped by ClickUtils before any branch runs.
     */
    @Override
    public void onClick(View v) {
        if (campus.ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.stop_title) {
            showStopTips();
        } else if (id == R.id.level_title) {
            showLevelTips();
        } else if (id == R.id.tv_asset_title) {
            // 切换显示以及隐藏
            if (!spread.AccountManager.getInstance().isLoggedIn()) {
                return;
            }

            // The stored flag is read, inverted and passed to toggleEyes, then the inverse is
            // written back. A later initView therefore starts in the chosen state.
            boolean isShowAll = AppState.getInstance().getBoolean(patient.Strings.decode("", ""), true);
            toggleEyes(!isShowAll);
            AppState.getInstance().putBoolean(patient.Strings.decode("", ""), !isShowAll);
        } else if (id == R.id.tv_me_deposit_layout || id == R.id.tv_me_main_withdraw) {
            // These branches cast the context to Activity, so the view must live in an Activity
            // context or the cast throws.
            if (AppState.getInstance().getAccountType() == 2) {
                // 判断是否模拟账户
                sell.DemoFundsDialog moneyDialog = new sell.DemoFundsDialog((Activity) context);

                if (id == R.id.tv_me_main_withdraw) {
                    moneyDialog.open(1, patient.Strings.decode("", ""));
                } else {
                    moneyDialog.open(1, patient.Strings.decode("", ""));
                }
            } else {
                if (id == R.id.tv_me_main_withdraw) {
                    // The withdraw view and progress bar are handed to PageRouter along with the
                    // activity. Deposit opens with an amount of 0.0.
                    data.PageRouter.openWithdraw((Activity) context, withdrawView, signInProgress);
                } else {
                    data.PageRouter.openDeposit(context, 0.0);
                }
            }
        } else if (id == R.id.tv_order_tips) {
            // Until OrderGuide has guide data, a loading toast appears when the context is a
            // BaseActivity, and the guide is not opened.
            if (TextUtils.isEmpty(true_.OrderGuide.getGuideData())) {
                if (context instanceof sake.BaseActivity) {
                    defensive.TipsToast.show((sake.BaseActivity) context, advantage.ResUtils.getString(R.string.dialog_kyc_tips_loading));
                }
                return;
            }
            // The guide step is set to 3 before the guide page opens.
            new true_.OrderGuide(context).setStep(3);
            data.PageRouter.openOrderGuide((Activity) context, "");
        } else if (id == R.id.tv_order_close) {
            // Closing records the choice in AppState and tells OrderGuide with false, mirroring
            // what setDepositTipsView(true) does.
            AppState.getInstance().orderTipsClosed = true;
            orderLayout.setVisibility(View.GONE);
            if (context instanceof Activity) {
                new true_.OrderGuide(context).notifyTipsState((Activity) context, false, null);
            }
        }
    }
}
