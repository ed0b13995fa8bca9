/*
 * Shows the current account's equity, a margin-level gauge and deposit, withdraw and order-tip
 * controls in one inflated layout, using the shared AppData settings and AccountManager's current
 * account. Constructors inflate the layout and bind views through initView, which then fills the
 * equity text and sets demo versus real visibility. Taps route through onClick: the asset title
 * toggles a persisted show/hide flag, deposit and withdraw either open pages or show a demo
 * notice, and the order tip acts according to orderTipsState. That state is set from outside by
 * setDepositTipsView, which also resets the shared orderTipsClosed flag.
 */
package collective.grant.article.prayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import breath.breakfast.settle.program.TipsView;

import character.TipsDialog;

import data.AppData;

import hyh.ph.bn.R;

/**
 * Each constructor stores the context before calling initView, because the click handlers later
 * cast that same context to Activity or BaseActivity.
 */
public class AccountInfoView extends RelativeLayout implements View.OnClickListener {
    public TextView equityValue;
    public TextView assetTitle;
    public TipsView orderTips;
    public View orderLayout;
    public ImageView levelImage1;
    public ImageView levelArrow;
    public ImageView simulationImage;
    public TextView assetLevelView;
    public Context context;
    public View demoTitleView;
    public View realBtnLayout;
    public TextView withdrawView;
    public TextView depositView;
    public medical.AccountInfo accountInfo;
    public ProgressBar signInProgress;


    public AccountInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public View rootView;
    public LayoutInflater inflater;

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

    public View assetTipsLayout;
    public View assetTipsLayout2;
    public View depositLayout;
    public View orderCloseView;

    public final void initView(Context context) {
        // In the layout editor nothing is inflated or looked up, so the view fields stay null
        // there.
        if (!isInEditMode()) {
            inflater = LayoutInflater.from(context);
            // Inflating with attachToRoot true makes this RelativeLayout the parent, so rootView
            // is this view itself and the findViewById lookups search the inflated children.
            rootView = inflater.inflate(R.layout.more_account_info_fix2, this, true);
            equityValue = rootView.findViewById(R.id.equity_value);
            levelImage1 = rootView.findViewById(R.id.leve1_image1);
            levelArrow = rootView.findViewById(R.id.leve1_image2);
            simulationImage = rootView.findViewById(R.id.ivSimulation);
            assetLevelView = rootView.findViewById(R.id.asset_level_view);
            demoTitleView = rootView.findViewById(R.id.demo_title_view);
            realBtnLayout = rootView.findViewById(R.id.real_btn_layout);
            withdrawView = rootView.findViewById(R.id.tv_me_main_withdraw);
            depositView = rootView.findViewById(R.id.tv_me_main_deposit);
            assetTitle = rootView.findViewById(R.id.tv_asset_title);
            signInProgress = rootView.findViewById(R.id.sign_in_progress);
            assetTipsLayout = rootView.findViewById(R.id.asset_tips_layout);
            assetTipsLayout2 = rootView.findViewById(R.id.asset_tips_layout2);
            depositLayout = rootView.findViewById(R.id.tv_me_deposit_layout);
            orderTips = rootView.findViewById(R.id.tv_order_tips);
            orderLayout = rootView.findViewById(R.id.tv_order_layout);
            orderCloseView = rootView.findViewById(R.id.tv_order_close);
            // The deposit icon is drawn on the left of the deposit text and comes from the skin
            // resources rather than a fixed drawable.
            depositView.setCompoundDrawablesWithIntrinsicBounds(file.DrawableUtils.getDrawable(advantage.ResUtils.getContext(), anything.SkinRes.depositIcon), null, null, null);
            if (AppData.getInstance().numberTypeface != null) {
                equityValue.setTypeface(AppData.getInstance().numberTypeface);
            }

            // The initial show/hide state comes from a boolean stored under a ciphered key,
            // defaulting to shown; the asset-title tap in onClick flips the same key.
            updateEquityText(AppData.getInstance().getBoolean(patient.StringCipher.decrypt("", ""), true));
            updateDemoVisibility();
        }
        withdrawView.setOnClickListener(this);
        assetTitle.setOnClickListener(this);
        depositLayout.setOnClickListener(this);
        orderTips.setOnClickListener(this);
        orderCloseView.setOnClickListener(this);

    }


    public TipsDialog levelTipsDialog;


    /**
     * Also caches the current account in accountInfo, which showStopTips later reads. An account
     * type of 0 or no current account gives placeholder text. A valid account with the feature
     * enabled gives the stored value, or a masked text when isOpen is false, and feeds the gauge.
     * Any exception is swallowed, so on failure the text keeps its previous value.
     */
    public void updateEquityText(boolean isOpen) {
        try {
            accountInfo = spread.AccountManager.getInstance().currentAccount;
            if (AppData.getInstance().getAccountType() != 0 && accountInfo != null) {
                if (accountInfo.isValid() && spread.AccountManager.getInstance().isEnabled(patient.StringCipher.decrypt("", ""))) {
                    equityValue.setText(isOpen ? accountInfo.getString(patient.StringCipher.decrypt("", "")) : patient.StringCipher.decrypt("", ""));
                    updateAssetLevel(accountInfo.getString(patient.StringCipher.decrypt("", "")), true);
                } else {
                    equityValue.setText(patient.StringCipher.decrypt("", ""));
                }
            } else {
                equityValue.setText(patient.StringCipher.decrypt("", ""));
            }
        } catch (Exception ignored) {
        }
    }

    public int tipsCount = 0;

    /**
     * Selects what the order tip does on tap: 0 opens the KYC flow, 1 the deposit page and 2 the
     * withdraw handling; other values do nothing. setDepositTipsView writes it.
     */
    public int orderTipsState = 0;

    /**
     * Account type 2 only gets a demo notice dialog; every other type is sent to the recharge page
     * with a zero amount.
     */
    public final void onWithdrawTips() {
        if (AppData.getInstance().getAccountType() == 2) {
            new sell.DemoTipsDialog((Activity) context).showTips(1, patient.StringCipher.decrypt("", ""));
        } else {
            data.PageRouter.openRecharge(context, 0.0);
        }
    }

    public TipsDialog stopTipsDialog;

    /**
     * The dialog is built once and reused. If no top activity exists yet it stays null, and the
     * next call tries to build it again.
     */
    public void showLevelTips() {
        if (levelTipsDialog == null) {
            String title = advantage.ResUtils.getString(R.string.user_info_level_tips_title);
            TipsDialog.Builder builder = new TipsDialog.Builder();
            builder.setTitle(advantage.ResUtils.getString(R.string.user_info_margin_level_ratio_new));
            builder.setMessage(title);
            builder.setButtonText(advantage.ResUtils.getString(R.string.btn_know));
            sake.BaseActivity activity = (sake.BaseActivity) struggle.ActivityStack.getInstance().getTopActivity();
            if (activity != null) {
                levelTipsDialog = builder.create(activity);
            }
        }
        if (levelTipsDialog != null)
            levelTipsDialog.show();

    }

    /**
     * Type 2 shows the demo title and hides the real-account buttons, other non-zero types do the
     * reverse, and type 0 leaves both views as they are.
     */
    public void updateDemoVisibility() {
        if (AppData.getInstance().getAccountType() != 0) {
            if (AppData.getInstance().getAccountType() == 2) {
                demoTitleView.setVisibility(VISIBLE);
                realBtnLayout.setVisibility(GONE);
            } else {
                demoTitleView.setVisibility(GONE);
                realBtnLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Does nothing when the title view is missing or the account type is 0. Otherwise it swaps the
     * eye icon, fills the cached assetValue from the current account if it is still blank, and
     * then redraws the equity text.
     */
    public void toggleAssetVisibility(boolean isOpen) {
        int houseHolderType = AppData.getInstance().getAccountType();
        if (assetTitle != null && houseHolderType != 0) {
            if (isOpen) {
                assetTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_icon_login_eyes, 0);
            } else {
                assetTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_icon_login_uneyes, 0);
            }

            if ("".equals(AppData.getInstance().assetValue)) {
                AppData.getInstance().assetValue = spread.AccountManager.getInstance().currentAccount.getString(patient.StringCipher.decrypt("", ""));
            }

            updateEquityText(isOpen);
        }
    }

    // Turns the level arrow and colours the level text by the range the value falls in
    public final void updateAssetLevel(String levelText, boolean isLogined) {
        // Two ciphered sentinel texts skip the numeric ranges and reset the arrow to 0 degrees.
        if (!levelText.equals(patient.StringCipher.decrypt("", "")) && !levelText.equals(patient.StringCipher.decrypt("", ""))) {
            // A ciphered substring is removed before parsing, and the value then selects one of
            // six ranges. Each step turns the arrow 45 degrees less: for example 150 falls in the
            // range up to 200, giving 157.5 degrees, while 1500 passes every bound and gives 22.5.
            double levelValue = roll.NumberUtils.parseDouble(levelText.replace(patient.StringCipher.decrypt("", ""), ""));
            if (levelValue <= 60) {
                levelArrow.animate().rotation(247.5f);
                assetLevelView.setTextColor(Color.parseColor(patient.StringCipher.decrypt("", "")));
            } else if (levelValue <= 100) {
                levelArrow.animate().rotation(202.5f);
                assetLevelView.setTextColor(Color.parseColor(patient.StringCipher.decrypt("", "")));
            } else if (levelValue <= 200) {
                levelArrow.animate().rotation(157.5f);
                assetLevelView.setTextColor(Color.parseColor(patient.StringCipher.decrypt("", "")));
            } else if (levelValue <= 300) {
                levelArrow.animate().rotation(112.5f);
                assetLevelView.setTextColor(Color.parseColor(patient.StringCipher.decrypt("", "")));
            } else if (levelValue <= 1000) {
                levelArrow.animate().rotation(67.5f);
                assetLevelView.setTextColor(Color.parseColor(patient.StringCipher.decrypt("", "")));
            } else {
                levelArrow.animate().rotation(22.5f);
                assetLevelView.setTextColor(Color.parseColor(patient.StringCipher.decrypt("", "")));
            }
            // When not logged in, the level title shows a ciphered placeholder instead of the
            // passed level text.
            assetLevelView.setText(isLogined ? advantage.ResUtils.format(R.string.fenxian_title, levelText) : advantage.ResUtils.format(R.string.fenxian_title, patient.StringCipher.decrypt("", "")));
        } else {
            levelArrow.animate().rotation(0f);
            assetLevelView.setTextColor(Color.parseColor(patient.StringCipher.decrypt("", "")));
            assetLevelView.setText(isLogined ? advantage.ResUtils.format(R.string.fenxian_title, levelText) : advantage.ResUtils.format(R.string.fenxian_title, patient.StringCipher.decrypt("", "")));
        }
    }

    /**
     * Needs accountInfo set by an earlier updateEquityText call. The stop ratio is read only when
     * the dialog is first built, so later changes to it are not reflected in the reused dialog.
     */
    public void showStopTips() {
        if (stopTipsDialog == null) {
            String stopRatio = accountInfo.getString(patient.StringCipher.decrypt("", ""));
            // A blank stop ratio is replaced with a ciphered default so the message still ends in
            // a value.
            if (stopRatio.equals("")) {
                stopRatio = patient.StringCipher.decrypt("", "");
            }
            String title = advantage.ResUtils.getString(R.string.user_info_stop_tips_title) + stopRatio;
            String title2 = advantage.ResUtils.getString(R.string.user_info_stop_tips_title2);
            TipsDialog.Builder builder = new TipsDialog.Builder();
            builder.setTitle(advantage.ResUtils.getString(R.string.user_info_stop_loss_ratio_new));
            builder.setMessage(title + "\n" + title2);
            builder.setButtonText(advantage.ResUtils.getString(R.string.btn_know));
            sake.BaseActivity activity = (sake.BaseActivity) struggle.ActivityStack.getInstance().getTopActivity();
            if (activity != null) {
                stopTipsDialog = builder.create(activity);
            }
        }
        if (stopTipsDialog != null)
            stopTipsDialog.show();

    }


    @Override
    public void onClick(View v) {
        // Taps that come too close together are dropped before any branch runs.
        if (campus.ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.stop_title) {
            showStopTips();
        } else if (id == R.id.level_title) {
            showLevelTips();
        } else if (id == R.id.tv_asset_title) {
            // Logged-out users cannot toggle the asset display.
            if (!spread.AccountManager.getInstance().isLoggedIn()) {
                return;
            }
            // Reads the stored flag, inverts it, applies it to the views, then persists it.
            // Applying before storing means the UI changes even if the write fails.
            boolean isOpen = AppData.getInstance().getBoolean(patient.StringCipher.decrypt("", ""), true);
            isOpen = !isOpen;
            toggleAssetVisibility(isOpen);
            AppData.getInstance().putBoolean(patient.StringCipher.decrypt("", ""), isOpen);
        } else if (id == R.id.tv_me_deposit_layout || id == R.id.tv_me_main_withdraw) {
            // Demo accounts (type 2) get a notice dialog for both deposit and withdraw. Each
            // button passes its own ciphered message.
            if (AppData.getInstance().getAccountType() == 2) {
                sell.DemoTipsDialog dialog = new sell.DemoTipsDialog((Activity) context);
                if (id == R.id.tv_me_main_withdraw) {
                    dialog.showTips(1, patient.StringCipher.decrypt("", ""));
                } else {
                    dialog.showTips(1, patient.StringCipher.decrypt("", ""));
                }
            } else {
                if (id == R.id.tv_me_main_withdraw) {
                    // Withdraw receives the button and progress bar so the page router can reflect
                    // loading state on them.
                    data.PageRouter.openWithdraw((Activity) context, withdrawView, signInProgress);
                } else {
                    data.PageRouter.openRecharge(context, 0.0);
                }

            }
        } else if (id == R.id.tv_order_tips) {
            if (orderTipsState == 0) {
                onKycTips();
            } else if (orderTipsState == 1) {
                onDepositClick();
            } else if (orderTipsState == 2) {
                onWithdrawTips();
            }
        } else if (id == R.id.tv_order_close) {
            // Closing marks the tip as dismissed in shared state and hides it. For the KYC state
            // it also tells KycHelper that the tip is no longer shown.
            AppData.getInstance().orderTipsClosed = true;
            orderLayout.setVisibility(GONE);
            if (orderTipsState == 0) {
                if (context instanceof Activity) {
                    new true_.KycHelper(context).updateTips((Activity) context, false, null);
                }
            }
        }
    }

    /**
     * The state is stored even when hiding. Showing clears the shared dismissed flag and tells
     * KycHelper the tip is visible, the opposite of the close button's call.
     */
    public void setDepositTipsView(boolean show, int tipsState) {
        if (orderLayout != null) {
            orderLayout.setVisibility(show ? VISIBLE : GONE);
            orderTipsState = tipsState;
            if (show) {
                AppData.getInstance().orderTipsClosed = false;
                if (context instanceof Activity) {
                    new true_.KycHelper(context).updateTips((Activity) context, true, null);
                }
            }
        }
    }

    public final void onDepositClick() {
        // One fixed account id is used in the test environment and another otherwise. The deposit
        // page opens only when that account exists and its ciphered-key number is non-zero.
        int AccountID = nearly.EnvConfig.isTest() ? 12850 : 3617588;
        medical.AccountInfo accountInfo = spread.AccountManager.getInstance().getAccount(AccountID);
        if (accountInfo != null && accountInfo.getNumber(patient.StringCipher.decrypt("", "")) != 0) {
            data.PageRouter.openDeposit((Activity) context, AccountID, accountInfo.getNumber(patient.StringCipher.decrypt("", "")), 0, null);
        } else {
            ((sake.BaseActivity) context).showToast(advantage.ResUtils.getString(R.string.bulletin_quote_tips));
        }
    }

    public final void onKycTips() {
        // While the KYC status is still empty, only a loading tip is shown (when the host is a
        // BaseActivity), and the verify page is not opened.
        if (TextUtils.isEmpty(true_.KycHelper.getKycStatus())) {
            if (context instanceof sake.BaseActivity) {
                defensive.DialogUtils.showTips((sake.BaseActivity) context, advantage.ResUtils.getString(R.string.dialog_kyc_tips_loading));
            }
            return;
        }
        // The helper step is set to 3 before the verify page opens.
        new true_.KycHelper(context).setStep(3);
        data.PageRouter.openVerify((Activity) context, "");
    }
}
