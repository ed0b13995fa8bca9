/*
 * Builds an account summary panel on a RelativeLayout. It inflates a fixed layout and shows the
 * equity or wallet balance, with a toggle that hides or shows the figure. It also turns a gauge
 * needle and recolours a label from the margin level, and sends deposit, withdraw, transfer and
 * tips taps to dialogs or other pages. Most state comes from the AppSettings and AccountStore
 * singletons: account mode 0 blanks the value, mode 2 uses dialogs in place of the funding pages,
 * and other modes follow the selected wallet tab. Every constructor runs initView, which binds
 * views, styles the tabs, fills the balance and sets visibility before onClick handles taps.
 * Callers push wallet data through setBalanceUt and tips through setDepositTipsView, and
 * refreshBalance redraws the value.
 */
package management.unusual.historical.eastern;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import breath.breakfast.settle.program.StyledTextView;

import data.AppSettings;

import hyh.ph.bn.R;

import medical.DataRecord;

import org.json.JSONObject;

import propose.effort.approach.FundFollow;

import sell.PrimaryPan;

/**
 * Account info panel showing equity, risk level, wallet tabs and funding actions.
 */
public class AccountInfoView extends RelativeLayout implements View.OnClickListener {

    public View rootView;
    public Context context;
    public LayoutInflater inflater;
    public TextView equityValue;
    public View orderLayout;
    public StyledTextView orderTips;
    public View orderCloseView;
    public View levelLayout;
    public ImageView levelIconLeft;
    public ImageView levelIconRight;
    public TextView riskLevelText;
    public View demoTitleView;
    public View realBtnLayout;
    public StyledTextView withdrawButton;
    public StyledTextView depositButton;
    public StyledTextView transferButton;
    public ProgressBar signInProgress;
    public ProgressBar transferProgress;
    public TextView assetTitle;
    public View depositLayout;
    public View tabLayout;
    public TextView tab1;
    public TextView tab2;
    public View tabDivider;
    public View assetTipsLayout;
    public StyledTextView tabDetail2;
    public View assetTipsLayout2;
    public StyledTextView interestValue1;
    public StyledTextView interestValue2;
    /**
     * Decides what a tap on the tips text does in onClick. setDepositTipsView sets it, and onClick
     * compares it with the three TIPS_MODE constants, so any other value makes the tap do nothing.
     */
    public int tipsMode = 0;

    /**
     * Mode 0 runs onLoginAction, mode 1 runs showBulletin and mode 2 runs onTransferAction. Mode 0
     * is also the only mode whose close tap calls KycHelper.updateTips.
     */
    private static final int TIPS_MODE_LOGIN = 0;
    private static final int TIPS_MODE_BULLETIN = 1;
    private static final int TIPS_MODE_TRANSFER = 2;

    /**
     * The selected wallet tab. Outside account mode 2 it decides which balance refreshBalance
     * shows, and it is passed to the withdraw, deposit and transfer routes.
     */
    public FundFollow.WalletType walletType = FundFollow.WalletType.NORMAL;
    /**
     * Balance text for any wallet other than NORMAL, filled only by setBalanceUt. While it is
     * empty, refreshBalance shows placeholder text for that wallet.
     */
    public String balanceText = "";
    public String interestText1 = "";
    public String interestText2 = "";
    /**
     * Re-read from AccountStore on every refreshBalance call, so it is only as current as the last
     * refresh.
     */
    public DataRecord accountInfo;

    public int pendingState = 0;

    /**
     * Each constructor stores the context before initView. Later handlers cast this field to
     * Activity, so the view must be hosted in an Activity, or those taps throw ClassCastException.
     */
    public AccountInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * When KycHelper.getKycConfig gives an empty or null string, only the loading tip dialog is
     * shown, and only if the host is a BaseActivity. Otherwise step 3 is set on a new KycHelper
     * before PageRouter.openKyc is called.
     */
    public final void onLoginAction() {
        if (TextUtils.isEmpty(true_.KycHelper.getKycConfig())) {
            if (context instanceof sake.BaseActivity) {
                defensive.DialogUtils.showTips((sake.BaseActivity) context, advantage.ResUtils.getString(R.string.dialog_kyc_tips_loading));
            }
        } else {
            new true_.KycHelper(context).setStep(3);
            data.PageRouter.openKyc((Activity) context, "");
        }
    }

    /**
     * In account mode 2 this shows a PrimaryPan dialog instead of navigating. Other modes open the
     * funding page with an amount of 0.0.
     */
    public final void onTransferAction() {
        if (AppSettings.getInstance().getAccountMode() == 2) {
            new PrimaryPan((Activity) context).ventrodorsal(1, patient.StringDecoder.decode("", ""));
        } else {
            data.PageRouter.openFunding(context, 0.0);
        }
    }

    /**
     * Binds every view from the inflated layout. isInEditMode skips inflation and all settings
     * access when the layout is drawn in a preview.
     */
    public final void initView(Context context) {
        if (!isInEditMode()) {
            inflater = LayoutInflater.from(context);
            rootView = inflater.inflate(R.layout.more_account_info_fix3, this, true);

            equityValue = rootView.findViewById(R.id.equity_value);
            levelIconLeft = rootView.findViewById(R.id.leve1_image1);
            levelIconRight = rootView.findViewById(R.id.leve1_image2);
            riskLevelText = rootView.findViewById(R.id.asset_level_view);
            demoTitleView = rootView.findViewById(R.id.demo_title_view);
            realBtnLayout = rootView.findViewById(R.id.real_btn_layout);
            withdrawButton = rootView.findViewById(R.id.tv_me_main_withdraw);
            depositButton = rootView.findViewById(R.id.tv_me_main_deposit);
            transferButton = rootView.findViewById(R.id.tv_me_main_transfer);
            assetTitle = rootView.findViewById(R.id.tv_asset_title);
            signInProgress = rootView.findViewById(R.id.sign_in_progress);
            transferProgress = rootView.findViewById(R.id.transfer_progress);
            assetTipsLayout = rootView.findViewById(R.id.asset_tips_layout);
            assetTipsLayout2 = rootView.findViewById(R.id.asset_tips_layout2);
            depositLayout = rootView.findViewById(R.id.tv_me_deposit_layout);
            orderTips = rootView.findViewById(R.id.tv_order_tips);
            orderLayout = rootView.findViewById(R.id.tv_order_layout);
            orderCloseView = rootView.findViewById(R.id.tv_order_close);
            tab1 = rootView.findViewById(R.id.dtv_tab_1);
            tab2 = rootView.findViewById(R.id.dtv_tab_2);
            tabLayout = rootView.findViewById(R.id.ll_tab);
            tabDivider = rootView.findViewById(R.id.dtv_tab_dv);
            tabDetail2 = (StyledTextView) rootView.findViewById(R.id.dtv_tab_detail2);
            levelLayout = rootView.findViewById(R.id.level_layout);
            interestValue1 = (StyledTextView) rootView.findViewById(R.id.tv_interest_value1);
            interestValue2 = (StyledTextView) rootView.findViewById(R.id.tv_interest_value2);

            // OR-ing keeps the existing paint flags and adds the underline, so the detail link
            // keeps its other text styling.
            tabDetail2.setPaintFlags(tabDetail2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            depositButton.setCompoundDrawablesWithIntrinsicBounds(
                    file.DrawableUtils.getDrawable(advantage.ResUtils.getContext(), patient.StringDecoder.decode("", "")),
                    null, null, null);

            // Apply the shared number typeface to the equity value
            if (AppSettings.getInstance().numberTypeface != null) {
                equityValue.setTypeface(AppSettings.getInstance().numberTypeface);
            }

            // The order matters. The tabs are styled from walletType first. refreshBalance then
            // reads the stored eye flag, which defaults to true (visible), to fill the value.
            // Last, visibility is set for the account mode.
            updateWalletTabs();
            refreshBalance(AppSettings.getInstance().getBoolean(
                    patient.StringDecoder.decode("", ""), true));
            updateVisibility();
        }

        // Every clickable view shares this listener, and onClick tells them apart by view id.
        withdrawButton.setOnClickListener(this);
        assetTitle.setOnClickListener(this);
        depositLayout.setOnClickListener(this);
        orderTips.setOnClickListener(this);
        orderCloseView.setOnClickListener(this);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        transferButton.setOnClickListener(this);
        tabDetail2.setOnClickListener(this);
    }

    /**
     * Two special risk values reset the needle to 0 degrees and use a fixed colour. Any other
     * value has a marker substring removed, is parsed as a number and falls into one of six bands.
     * When resolved is false, the label is formatted with placeholder text instead of risk.
     */
    public final void updateRiskLevel(String risk, boolean resolved) {
        if (risk.equals(patient.StringDecoder.decode("", "")) || risk.equals(patient.StringDecoder.decode("", ""))) {
            levelIconRight.animate().rotation(0);
            riskLevelText.setTextColor(Color.parseColor(patient.StringDecoder.decode("", "")));
            String label = resolved
                    ? advantage.ResUtils.formatString(R.string.fenxian_title, risk)
                    : advantage.ResUtils.formatString(R.string.fenxian_title, patient.StringDecoder.decode("", ""));
            riskLevelText.setText(label);
            return;
        }

        String cleanRisk = risk.replace(patient.StringDecoder.decode("", ""), "");
        double riskMargin = roll.NumberUtils.parseDouble(cleanRisk);

        // The gauge needle turns further for a lower margin level
        if (riskMargin <= 60.0) {
            // Each band includes its upper limit, and the bands step by 45 degrees. A value of 60
            // or less gives 247.5, exactly 100 gives 202.5, 150 gives 157.5, 250 gives 112.5, 800
            // gives 67.5, and anything above 1000 gives 22.5.
            levelIconRight.animate().rotation(247.5f);
            riskLevelText.setTextColor(Color.parseColor(patient.StringDecoder.decode("", "")));
        } else if (riskMargin <= 100.0) {
            levelIconRight.animate().rotation(202.5f);
            riskLevelText.setTextColor(Color.parseColor(patient.StringDecoder.decode("", "")));
        } else if (riskMargin <= 200.0) {
            levelIconRight.animate().rotation(157.5f);
            riskLevelText.setTextColor(Color.parseColor(patient.StringDecoder.decode("", "")));
        } else if (riskMargin <= 300.0) {
            levelIconRight.animate().rotation(112.5f);
            riskLevelText.setTextColor(Color.parseColor(patient.StringDecoder.decode("", "")));
        } else if (riskMargin <= 1000.0) {
            levelIconRight.animate().rotation(67.5f);
            riskLevelText.setTextColor(Color.parseColor(patient.StringDecoder.decode("", "")));
        } else {
            levelIconRight.animate().rotation(22.5f);
            riskLevelText.setTextColor(Color.parseColor(patient.StringDecoder.decode("", "")));
        }

        // Both calls from refreshBalance in this class pass true, so the placeholder argument is
        // used only when another caller passes false.
        String riskStr = resolved
                ? advantage.ResUtils.formatString(R.string.fenxian_title, risk)
                : advantage.ResUtils.formatString(R.string.fenxian_title, patient.StringDecoder.decode("", ""));
        riskLevelText.setText(riskStr);
    }

    /**
     * eyeVisible chooses between the real figure and masked text, and it also picks the eye icon.
     * The assetTitle check makes calls before the views are bound do nothing. In mode 0, or with
     * no account record, the value shows placeholder text and the icon is left as it was.
     */
    public void refreshBalance(boolean eyeVisible) {
        int level = AppSettings.getInstance().getAccountMode();
        if (assetTitle != null) {
            accountInfo = spread.AccountStore.getInstance().accountInfo;
            if (level == 0 || accountInfo == null) {
                equityValue.setText(patient.StringDecoder.decode("", ""));
                return;
            }

            if (eyeVisible) {
                assetTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_icon_login_eyes, 0);
            } else {
                assetTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_icon_login_uneyes, 0);
            }

            // The shared equity text is filled only while it is still empty. Later refreshes here
            // never overwrite it.
            if ("".equals(AppSettings.getInstance().equityText)) {
                AppSettings.getInstance().equityText = accountInfo.getString(patient.StringDecoder.decode("", ""));
            }

            // Mode 2 shows the account figure whatever wallet tab is selected, and it returns
            // before the wallet check.
            if (level == 2) {
                // The figure and the risk gauge update only when the record is valid and the store
                // flag is enabled. Otherwise the value shows placeholder text and the risk label
                // keeps its last state.
                if (accountInfo.isValid() && spread.AccountStore.getInstance().isEnabled(patient.StringDecoder.decode("", ""))) {
                    equityValue.setText(eyeVisible ? accountInfo.getString(patient.StringDecoder.decode("", "")) : patient.StringDecoder.decode("", ""));
                    updateRiskLevel(accountInfo.getString(patient.StringDecoder.decode("", "")), true);
                } else {
                    equityValue.setText(patient.StringDecoder.decode("", ""));
                }
                return;
            }

            if (walletType == FundFollow.WalletType.NORMAL) {
                if (accountInfo.isValid() && spread.AccountStore.getInstance().isEnabled(patient.StringDecoder.decode("", ""))) {
                    equityValue.setText(eyeVisible ? accountInfo.getString(patient.StringDecoder.decode("", "")) : patient.StringDecoder.decode("", ""));
                    updateRiskLevel(accountInfo.getString(patient.StringDecoder.decode("", "")), true);
                } else {
                    equityValue.setText(patient.StringDecoder.decode("", ""));
                }
            } else if (TextUtils.isEmpty(balanceText)) {
                equityValue.setText(patient.StringDecoder.decode("", ""));
            } else {
                equityValue.setText(eyeVisible ? balanceText : patient.StringDecoder.decode("", ""));
            }
        }
    }

    public final void showBulletin() {
        // The symbol id depends on EnvConfig.isEnabled. A missing record or a zero integer field
        // shows a toast, which needs the host to be a BaseActivity. Otherwise that field is passed
        // to openQuote together with the id.
        int unitId = nearly.EnvConfig.isEnabled() ? 12850 : 3617588;
        DataRecord bulletinInfo = spread.AccountStore.getInstance().getSymbol(unitId);
        if (bulletinInfo == null || bulletinInfo.getInt(patient.StringDecoder.decode("", "")) == 0) {
            ((sake.BaseActivity) context).showToast(advantage.ResUtils.getString(R.string.bulletin_quote_tips));
        } else {
            data.PageRouter.openQuote((Activity) context, unitId, bulletinInfo.getInt(patient.StringDecoder.decode("", "")), 0, null);
        }
    }

    public void updateVisibility() {
        // Account mode 2 shows the demo title instead of the funding buttons
        if (AppSettings.getInstance().getAccountMode() == 2) {
            demoTitleView.setVisibility(View.VISIBLE);
            realBtnLayout.setVisibility(View.GONE);
            tabDivider.setVisibility(View.GONE);
            tab2.setVisibility(View.GONE);
        } else {
            demoTitleView.setVisibility(View.GONE);
            realBtnLayout.setVisibility(View.VISIBLE);
            tabDivider.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly, as judged by ClickUtils.isFastClick, are dropped before any
        // id is checked.
        if (campus.ClickUtils.isFastClick()) return;
        int viewId = v.getId();
        if (viewId == R.id.tv_asset_title) {
            // Without a login the eye toggle is ignored. Otherwise the stored flag is flipped, the
            // value is redrawn with the new state, and the new state is saved, so later refreshes
            // and initView use it.
            if (!spread.AccountStore.getInstance().isLoggedIn()) return;
            boolean eyesVisible = AppSettings.getInstance().getBoolean(patient.StringDecoder.decode("", ""), true);
            refreshBalance(!eyesVisible);
            AppSettings.getInstance().putBoolean(patient.StringDecoder.decode("", ""), !eyesVisible);
        } else if (viewId == R.id.tv_me_deposit_layout || viewId == R.id.tv_me_main_withdraw
                || viewId == R.id.tv_me_main_transfer || viewId == R.id.dtv_tab_detail2) {
            // In mode 2, each funding control opens a PrimaryPan dialog with its own text instead
            // of a page. The transfer button is handled by the last else.
            if (AppSettings.getInstance().getAccountMode() == 2) {
                PrimaryPan demoDialog = new PrimaryPan((Activity) context);
                if (viewId == R.id.tv_me_main_withdraw) {
                    demoDialog.ventrodorsal(1, patient.StringDecoder.decode("", ""));
                } else if (viewId == R.id.tv_me_deposit_layout) {
                    demoDialog.ventrodorsal(1, patient.StringDecoder.decode("", ""));
                } else if (viewId == R.id.dtv_tab_detail2) {
                    demoDialog.ventrodorsal(1, patient.StringDecoder.decode("", ""));
                } else {
                    demoDialog.ventrodorsal(1, patient.StringDecoder.decode("", ""));
                }
            } else if (viewId == R.id.tv_me_main_withdraw) {
                data.PageRouter.openWithdraw((Activity) context, withdrawButton, signInProgress, walletType, patient.StringDecoder.decode("", ""));
            } else if (viewId == R.id.tv_me_deposit_layout) {
                data.PageRouter.openDeposit(context, walletType, patient.StringDecoder.decode("", ""));
            } else if (viewId == R.id.dtv_tab_detail2) {
                data.PageRouter.openTransfer((Activity) context, walletType, patient.StringDecoder.decode("", ""));
            } else {
                data.PageRouter.openTransfer((Activity) context, walletType, patient.StringDecoder.decode("", ""));
            }
        } else if (viewId == R.id.tv_order_tips) {
            if (tipsMode == TIPS_MODE_LOGIN) {
                onLoginAction();
            } else if (tipsMode == TIPS_MODE_BULLETIN) {
                showBulletin();
            } else if (tipsMode == TIPS_MODE_TRANSFER) {
                onTransferAction();
            }
        } else if (viewId == R.id.tv_order_close) {
            // Closing sets the shared flag to true, and setDepositTipsView sets it back to false
            // when tips are shown again. In login mode, KycHelper is also told, with false, that
            // the tips are hidden.
            AppSettings.getInstance().depositTipsClosed = true;
            orderLayout.setVisibility(View.GONE);
            if (tipsMode == TIPS_MODE_LOGIN && context instanceof Activity) {
                new true_.KycHelper(context).updateTips((Activity) context, false, null);
            }
        } else if (viewId == R.id.dtv_tab_1) {
            // Switching tabs restyles them first, then redraws with the stored eye flag, so
            // masking carries over to the new wallet.
            setWalletType(FundFollow.WalletType.NORMAL);
            refreshBalance(AppSettings.getInstance().getBoolean(patient.StringDecoder.decode("", ""), true));
        } else if (viewId == R.id.dtv_tab_2) {
            setWalletType(FundFollow.WalletType.UT);
            refreshBalance(AppSettings.getInstance().getBoolean(patient.StringDecoder.decode("", ""), true));
        }
    }

    /**
     * A null utInfo leaves all three texts unchanged. For each key, a missing or JSON-null value
     * gives default text; otherwise optDouble is printed with String.valueOf, so 12.5 gives "12.5"
     * and 3 gives "3.0". The interest labels update at once, but the balance shows only after
     * refreshBalance.
     */
    public void setBalanceUt(JSONObject utInfo) {
        if (utInfo != null) {
            if (!utInfo.isNull(patient.StringDecoder.decode("", ""))) {
                balanceText = String.valueOf(utInfo.optDouble(patient.StringDecoder.decode("", "")));
            } else {
                balanceText = patient.StringDecoder.decode("", "");
            }
            if (!utInfo.isNull(patient.StringDecoder.decode("", ""))) {
                interestText1 = String.valueOf(utInfo.optDouble(patient.StringDecoder.decode("", "")));
            } else {
                interestText1 = patient.StringDecoder.decode("", "");
            }
            if (!utInfo.isNull(patient.StringDecoder.decode("", ""))) {
                interestText2 = String.valueOf(utInfo.optDouble(patient.StringDecoder.decode("", "")));
            } else {
                interestText2 = patient.StringDecoder.decode("", "");
            }
            interestValue1.setText(advantage.ResUtils.formatString(R.string.transfer_interest1, interestText1)
                    + patient.StringDecoder.decode("", ""));
            interestValue2.setText(advantage.ResUtils.formatString(R.string.transfer_interest2, interestText2));
        }
    }

    /**
     * The mode is stored even when the tips are hidden. Showing them resets the closed flag and
     * calls updateTips with true when the host is an Activity. Hiding leaves the flag as it was.
     * Nothing happens when orderLayout was never bound.
     */
    public void setDepositTipsView(boolean div_visible, int mode) {
        if (orderLayout != null) {
            orderLayout.setVisibility(div_visible ? View.VISIBLE : View.GONE);
            tipsMode = mode;
            if (div_visible) {
                AppSettings.getInstance().depositTipsClosed = false;
                if (context instanceof Activity) {
                    new true_.KycHelper(context).updateTips((Activity) context,  true, null);
                }
            }
        }
    }

    /**
     * Only stores the wallet and restyles the tabs; the balance is not redrawn. onClick calls
     * refreshBalance itself right after this call.
     */
    public void setWalletType(FundFollow.WalletType wallet) {
        walletType = wallet;
        updateWalletTabs();
    }

    /**
     * NORMAL makes tab1 bold in one colour, shows the level gauge and hides the interest lines and
     * the detail link. Any other wallet makes tab2 bold, shows the detail link and both interest
     * lines, and hides the gauge. The asset title text switches to match.
     */
    public final void updateWalletTabs() {
        if (walletType == FundFollow.WalletType.NORMAL) {
            tab1.setTextColor(getResources().getColor(R.color.color_k));
            tab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab2.setTextColor(getResources().getColor(R.color.color_c));
            tab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            assetTitle.setText(advantage.ResUtils.getString(R.string.user_info_equity_new2));
            tabDetail2.setVisibility(View.GONE);
            levelLayout.setVisibility(View.VISIBLE);
            interestValue1.setVisibility(View.GONE);
            interestValue2.setVisibility(View.GONE);
        } else {
            tab1.setTextColor(getResources().getColor(R.color.color_c));
            tab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tab2.setTextColor(getResources().getColor(R.color.color_k));
            tab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            assetTitle.setText(advantage.ResUtils.getString(R.string.wallet_ut_title2));
            tabDetail2.setVisibility(View.VISIBLE);
            levelLayout.setVisibility(View.GONE);
            interestValue1.setVisibility(View.VISIBLE);
            interestValue2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used when the view is inflated from XML, and it follows the same setup as the
     * single-argument constructor.
     */
    public AccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Takes a default style attribute as well, then follows the same setup.
     */
    public AccountInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }
}
