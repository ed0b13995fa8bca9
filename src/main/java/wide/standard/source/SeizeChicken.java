/*
 * Shows an account asset panel inflated from layout: a balance, a second balance fetched through
 * an authorization request, profit, a force value and a margin level drawn as a rotating gauge
 * image. onFinishInflate binds the child views. refresh then reads the current account from
 * UserManager and fills them, handing balance text to setBalanceVisible and the gauge to
 * setMarginLevelView. A show/hide flag kept in AssetStore decides whether amounts appear.
 * accountType is written both by setAccountType and by every setBalanceVisible call, so the most
 * recent call decides its value.
 */
package wide.standard.source;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import advantage.ResourceUtils;

import campus.Throttle;

import character.Dialog;

import data.AssetStore;
import data.Callback;
import data.Navigator;

import hyh.ph.bn.R;

import medical.AccountInfo;

import org.json.JSONObject;

import patient.Decoder;

import production.Logger;

import roll.NumberUtils;

import sake.BaseActivity;

import sell.TipDialog;

import shoulder.ThemeManager;

import spread.UserManager;

import struggle.ActivityStack;
import struggle.OnViewClickListener;

import true_.Authenticator;

public class SeizeChicken extends LinearLayout implements View.OnClickListener {
    /**
     * Kept from the constructor. It is later cast to Activity for authorization and the tip
     * dialog, so the view must be inflated with an Activity context.
     */
    public Context context;
    public ImageView showView, levelImage1, levelImage2;
    public TextView balanceView, balanceUtView, balanceUnitView, unitUtView, title, profitView, forceTitleView, forceView, levelView, levelTitle;
    public View walletUtLayout;
    public OnViewClickListener clickListener;
    public String placeholder = Decoder.decode("", "");
    public AccountInfo account;
    public Dialog stopTipsDialog, levelTipsDialog;

    public int accountType = 0;

    /**
     * Cached results of setBalanceUt. They are only shown when setBalanceVisible next runs.
     */
    public String balanceUtValue = "", profitUtValue = "";
    //是否在请求授权
    public boolean loadingAuth = false;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        showView = findViewById(R.id.asset_show_view);
        levelImage1 = findViewById(R.id.leve1_image1);
        levelImage2 = findViewById(R.id.leve1_image2);
        showView.setOnClickListener(this);
        balanceView = findViewById(R.id.asset_balance_view);
        balanceUtView = findViewById(R.id.asset_balance_view_ut);
        balanceUnitView = findViewById(R.id.asset_balance_unit);
        unitUtView = findViewById(R.id.asset_balance_unit_ut);
        title = findViewById(R.id.asset_balance_title);
        profitView = findViewById(R.id.asset_profit_view);
        forceTitleView = findViewById(R.id.force_title_view);
        forceView = findViewById(R.id.asset_force_view);
        levelView = findViewById(R.id.asset_level_view);
        levelTitle = findViewById(R.id.asset_level_title);
        walletUtLayout = findViewById(R.id.ll_wallet_ut);
        forceTitleView.setOnClickListener(this);
        levelTitle.setOnClickListener(this);
        if (AssetStore.getInstance().typeface != null) {
            balanceView.setTypeface(AssetStore.getInstance().typeface);
            balanceUtView.setTypeface(AssetStore.getInstance().typeface);
            profitView.setTypeface(AssetStore.getInstance().typeface);
            forceView.setTypeface(AssetStore.getInstance().typeface);
        }
    }

    /**
     * Type 1 picks the real-assets title and shows the wallet row. Any other value picks the demo
     * title and hides the row. The stored type is overwritten by the next setBalanceVisible call.
     */
    public void setAccountType(int type) {
        this.accountType = type;
        if (type == 1) {
            title.setText(ResourceUtils.getString(R.string.system_my_assets_real));
            walletUtLayout.setVisibility(VISIBLE);
        } else {
            title.setText(ResourceUtils.getString(R.string.system_my_assets_demo));
            walletUtLayout.setVisibility(GONE);
        }
    }

    /**
     * Runs only for asset type 1 with a context and a non-empty token. The loadingAuth flag blocks
     * a second request while one is in flight.
     */
    public void getCnAssetBalance() {
        Logger.log(Decoder.decode("", "") + AssetStore.getInstance().getAssetType());
        if (AssetStore.getInstance().getAssetType() == 1
                && context != null && !TextUtils.isEmpty(Authenticator.getToken()) && !loadingAuth) {
            loadingAuth = true;
            Authenticator authenticator = new Authenticator(context);
            String title = ResourceUtils.getString(R.string.deposit_crypto_ut);
            // The flag is cleared on both success and error, so a failed request does not block
            // later ones. On success the result is cached and the balance text is redrawn using
            // the stored visibility flag.
            authenticator.requestAuth((Activity) context, title, new Callback() {
                @Override
                public void onSuccess(Object o) {
                    loadingAuth = false;
                    setBalanceUt((JSONObject) o);
                    setBalanceVisible(AssetStore.getInstance().getBoolean(Decoder.decode("", ""), true));
                }

                @Override
                public void onError(String error, String msg) {
                    loadingAuth = false;
                }
            });
        }
    }

    /**
     * A null object leaves both cached values unchanged. For each key, a missing or JSON-null
     * entry takes the decoded fallback. Otherwise optDouble goes through String.valueOf, so 12.5
     * becomes "12.5", 3 becomes "3.0" and a non-numeric string becomes "NaN". Views are not
     * touched here.
     */
    public void setBalanceUt(JSONObject balance) {
        if (balance != null) {
            if (!balance.isNull(Decoder.decode("", ""))) {
                balanceUtValue = String.valueOf(balance.optDouble(Decoder.decode("", "")));
            } else {
                balanceUtValue = Decoder.decode("", "");
            }
            if (!balance.isNull(Decoder.decode("", ""))) {
                profitUtValue = String.valueOf(balance.optDouble(Decoder.decode("", "")));
            } else {
                profitUtValue = Decoder.decode("", "");
            }
        }
    }

    public SeizeChicken(Context context) {
        super(context);
        this.context = context;
    }

    public SeizeChicken(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SeizeChicken(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setBtnClick(OnViewClickListener l) {
        this.clickListener = l;
    }

    /**
     * Adapts the other listener type by wrapping its onAction as an OnViewClickListener. The
     * wrapper replaces any listener set before.
     */
    public void setBtnClick(struggle.BtnClickListener l) {
        setBtnClick((OnViewClickListener) l::onAction);
    }

    /**
     * With no account, every value field is reset and the method returns early. Any exception
     * thrown while filling views ends the refresh without being rethrown, which can leave fields
     * partly updated.
     */
    public void refresh() {
        try {
            account = UserManager.getInstance().account;

            if (account == null) {
                balanceView.setText(Decoder.decode("", ""));
                balanceUtView.setText(Decoder.decode("", ""));
                balanceUnitView.setText("");
                unitUtView.setText("");
                profitView.setText(Decoder.decode("", ""));
                forceView.setText(Decoder.decode("", ""));
                levelView.setText(Decoder.decode("", ""));
                return;
            }

            if (account.isValid()) {
                if (account == null) return;
                forceView.setText(account.getString(Decoder.decode("", "")));
            } else {
                forceView.setText(Decoder.decode("", ""));
            }

            // An invalid account or a disabled feature flag resets profit, balances, units and
            // level together. Only the valid, enabled path shows amounts.
            if (!account.isValid() || !UserManager.getInstance().isFeatureEnabled(Decoder.decode("", ""))) {
                profitView.setText(Decoder.decode("", ""));
                balanceView.setText(Decoder.decode("", ""));
                balanceUtView.setText(Decoder.decode("", ""));
                balanceUnitView.setText(Decoder.decode("", ""));
                unitUtView.setText(Decoder.decode("", ""));
                levelView.setText(Decoder.decode("", "")); //保证金
            } else {
                setBalanceVisible(AssetStore.getInstance().getBoolean(Decoder.decode("", ""), true));

                profitView.setText(account.getString(Decoder.decode("", "")));
                // An integer field of 0 gives the theme's plain text color. Any other value goes
                // to ThemeManager.applyColor.
                if (account.getInt(Decoder.decode("", "")) == 0) {
                    profitView.setTextColor(ThemeManager.getInstance().textColor);
                } else {
                    ThemeManager.getInstance().applyColor(profitView, account.getInt(Decoder.decode("", "")));
                }

                setMarginLevelView(account.getString(Decoder.decode("", "")));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Either of the two special strings resets the gauge needle to 0 degrees and skips number
     * parsing. Otherwise the decoded substring is stripped and the rest is parsed as a number.
     */
    private void setMarginLevelView(String level) {
        if (level.equals(Decoder.decode("", "")) ||
                level.equals(Decoder.decode("", ""))) {

            levelImage2.animate().rotation(0);
            levelView.setTextColor(Color.parseColor(Decoder.decode("", "")));
            levelView.setText(ResourceUtils.getString(R.string.fenxian_title, level));
        } else {
            double value = NumberUtils.parseDouble(level.replace(Decoder.decode("", ""), ""));
            // The bands step the needle down 45 degrees each, from 247.5 for values of 60 or less
            // to 22.5 for values above 1000. For example, 150 fails the 60 and 100 checks and
            // lands in the 200 band at 157.5 degrees.
            if (value <= 60d) {
                levelImage2.animate().rotation(247.5f);
                levelView.setTextColor(Color.parseColor(Decoder.decode("", "")));
            } else if (value <= 100d) {
                levelImage2.animate().rotation(202.5f);
                levelView.setTextColor(Color.parseColor(Decoder.decode("", "")));
            } else if (value <= 200d) {
                levelImage2.animate().rotation(157.5f);
                levelView.setTextColor(Color.parseColor(Decoder.decode("", "")));
            } else if (value <= 300d) {
                levelImage2.animate().rotation(112.5f);
                levelView.setTextColor(Color.parseColor(Decoder.decode("", "")));
            } else if (value <= 1000d) {
                levelImage2.animate().rotation(67.5f);
                levelView.setTextColor(Color.parseColor(Decoder.decode("", "")));
            } else {
                levelImage2.animate().rotation(22.5f);
                levelView.setTextColor(Color.parseColor(Decoder.decode("", "")));
            }
            levelView.setText(ResourceUtils.getString(R.string.fenxian_title, level));
        }
    }

    /**
     * Reads the raw amount and, if it parses as a double, replaces it with NumberUtils.format
     * using 2. A non-numeric value, including null, is caught and returned as read.
     */
    private String getBalance() {
        String amountStr = UserManager.getInstance().account.getString(Decoder.decode("", ""));
        try {
            double amount = Double.valueOf(amountStr);
            amountStr = NumberUtils.format(amount, 2);
        } catch (Throwable e) {
        }
        return amountStr;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (Throttle.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.asset_deposit_view) {
            // Asset type 2 shows a tip dialog instead of opening deposit. The click listener is
            // notified in both cases.
            if (AssetStore.getInstance().getAssetType() == 2) {
                TipDialog orderDialog = new TipDialog((Activity) context);
                orderDialog.show(1, Decoder.decode("", ""));
            } else {
                Navigator.openDeposit(context, 0.0);
            }
            if (clickListener != null) {
                clickListener.onViewClick(v.getId());
            }
        } else if (v.getId() == R.id.asset_show_view) {
            // The visibility toggle does nothing when logged out. Otherwise it flips the stored
            // flag (default true), applies it, and saves it for later redraws.
            if (!UserManager.getInstance().isLogin()) {
                return;
            }
            boolean oldValue = AssetStore.getInstance().getBoolean(Decoder.decode("", ""), true);
            setBalanceVisible(!oldValue);
            AssetStore.getInstance().putBoolean(Decoder.decode("", ""), !oldValue);
        } else if (v.getId() == R.id.force_title_view) {
            showStopLossTips();

        } else if (v.getId() == R.id.asset_level_title) {
            showLevelTips();
        }

    }

    /**
     * Needs account to have been set by refresh. A new dialog is built on each call. If no top
     * activity exists, the dialog from the previous call, if any, is shown again.
     */
    public void showStopLossTips() {
        String stopLevelValue = account.getString(Decoder.decode("", ""));

        // An empty stop level is replaced by the decoded fallback before it is appended to the
        // title text.
        String levelNumber = (stopLevelValue.equals(""))
                ? Decoder.decode("", "") : stopLevelValue;
        String stopTips = ResourceUtils.getString(R.string.user_info_stop_tips_title)
                + levelNumber;
        String stopTips2 = ResourceUtils.getString(R.string.user_info_stop_tips_title2);

        Dialog.Builder builder = new Dialog.Builder();
        builder.setTitle(ResourceUtils.getString(R.string.user_info_stop_loss_ratio_new));
        builder.setMessage(stopTips + "\n" + stopTips2);

        builder.setPositiveButton(ResourceUtils.getString(R.string.btn_know));

        BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getTop();
        if (activity != null) {
            stopTipsDialog = builder.create(activity);
        }
        if (stopTipsDialog != null) {
            stopTipsDialog.show();
        }
    }

    /**
     * Built lazily and reused once created. If no top activity exists yet, nothing is shown and
     * the next call tries again.
     */
    public void showLevelTips() {
        if (levelTipsDialog == null) {
            String tipsMessage = ResourceUtils.getString(R.string.user_info_level_tips_title);

            Dialog.Builder builder = new Dialog.Builder();
            builder.setTitle(ResourceUtils.getString(R.string.user_info_margin_level_ratio_new));
            builder.setMessage(tipsMessage);

            builder.setPositiveButton(ResourceUtils.getString(R.string.btn_know));

            BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getTop();
            if (activity != null) {
                levelTipsDialog = builder.create(activity);
            }
        }
        if (levelTipsDialog != null) {
            levelTipsDialog.show();
        }
    }

    public final void setBalanceVisible(boolean visible) {
        // Stores the asset type into accountType before the guard, so the assignment happens even
        // when the method returns early. Type 0, or views not yet bound, skips all drawing.
        int assetType = accountType = AssetStore.getInstance().getAssetType();
        if (showView == null || balanceView == null || assetType == 0) {
            return;
        }
        // When visible, logged-in users see the formatted balance and the cached second balance
        // with their unit labels. When hidden, both amounts show masked strings and the unit
        // labels are cleared.
        if (visible) {
            showView.setImageResource(R.mipmap.a_icon_login_eyes);
            balanceView.setText(UserManager.getInstance().isLogin() ?
                    getBalance() : Decoder.decode("", ""));
            balanceUtView.setText(UserManager.getInstance().isLogin() ?
                    balanceUtValue : Decoder.decode("", ""));
            balanceUnitView.setText(ResourceUtils.getString(R.string.deposit_crypto_usd));
            unitUtView.setText(ResourceUtils.getString(R.string.deposit_crypto_ut));
        } else {
            showView.setImageResource(R.mipmap.a_icon_login_uneyes);
            balanceView.setText(UserManager.getInstance().isLogin() ? Decoder.decode("", "") : Decoder.decode("", ""));
            balanceUtView.setText(UserManager.getInstance().isLogin() ? Decoder.decode("", "") : Decoder.decode("", ""));
            balanceUnitView.setText("");
            unitUtView.setText("");
        }
        // The balance cache is filled only while it is still the empty string, so the first value
        // read is kept. This reads UserManager's account, which must be non-null at this point.
        if ("".equals(AssetStore.getInstance().balanceCache)) {
            AssetStore.getInstance().balanceCache = UserManager.getInstance().account.getString(Decoder.decode("", ""));
        }
    }
}
