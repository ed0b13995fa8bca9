/*
 * Renders an account asset panel bound to inflated child views: it labels the account as real or
 * demo, shows or masks the balance according to a persisted boolean flag, and opens tip dialogs or
 * deposit screens on click. onFinishInflate must run first, since the other methods use the views
 * it looks up and only updateBalanceVisibility checks for missing ones. The AppConfig and
 * UserManager singletons are shared state: the account type, login status, visibility flag and
 * balance string all come from them. The view registers itself as click listener only on the
 * toggle icon and the two title views.
 */
package block.seven.circle.fuel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import data.AppConfig;

import hyh.ph.bn.R;

import medical.KeyValueStore;

import struggle.OnBtnClickListener;

public class AssetInfoView extends LinearLayout implements View.OnClickListener {

    public TextView balanceView;
    public TextView balanceUnitView;
    public TextView profitView;
    public TextView forceView;
    public TextView levelView;
    public TextView levelTitleView;
    public TextView forceTitleView;
    public ImageView showToggleView;
    public ImageView levelIconView;
    public ImageView levelArrowView;
    public TextView accountTypeView;
    public  String   defaultText = patient.StringCipher.decode("", "");
    public character.TipsDialog stopLossDialog;
    public character.TipsDialog levelDialog;
    /**
     * Notified with the clicked view id only after a deposit click, not for the other handled ids.
     */
    public OnBtnClickListener clickListener;
    public KeyValueStore accountStore;
    /**
     * Zero makes updateBalanceVisibility return without touching the views; that method overwrites
     * this field from AppConfig on every call, so a value given to setAccountType lasts only until
     * then.
     */
    public int     accountType = 0;
    /**
     * Kept for onClick, which casts it to Activity for the type-2 deposit page, so on that path
     * this view needs an Activity context.
     */
    public Context context;

    public AssetInfoView(Context context) {
        super(context);
        this.context = context;
    }

    public AssetInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AssetInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        showToggleView = (ImageView) findViewById(R.id.asset_show_view);
        levelIconView = (ImageView) findViewById(R.id.leve1_image1);
        levelArrowView = (ImageView) findViewById(R.id.leve1_image2);
        showToggleView.setOnClickListener(this);
        balanceView = (TextView) findViewById(R.id.asset_balance_view);
        balanceUnitView = (TextView) findViewById(R.id.asset_balance_unit);
        accountTypeView = (TextView) findViewById(R.id.asset_balance_title);
        profitView = (TextView) findViewById(R.id.asset_profit_view);
        forceTitleView = (TextView) findViewById(R.id.force_title_view);
        forceView = (TextView) findViewById(R.id.asset_force_view);
        levelView = (TextView) findViewById(R.id.asset_level_view);
        levelTitleView = (TextView) findViewById(R.id.asset_level_title);
        forceTitleView.setOnClickListener(this);
        levelTitleView.setOnClickListener(this);
        // The shared typeface is applied only to the three numeric views; the title views keep
        // their default font.
        if (AppConfig.getInstance().typeface != null) {
            balanceView.setTypeface(AppConfig.getInstance().typeface);
            profitView.setTypeface(AppConfig.getInstance().typeface);
            forceView.setTypeface(AppConfig.getInstance().typeface);
        }
    }

    /**
     * 设置账户类型
     */
    public void setAccountType(int accountType) {
        this.accountType = accountType;
        // Only 1 selects the real-account label; every other value, including 0 and 2, shows the
        // demo label.
        if (accountType == 1) {
            accountTypeView.setText(advantage.ResUtils.getString(R.string.system_my_assets_real));
        } else {
            accountTypeView.setText(advantage.ResUtils.getString(R.string.system_my_assets_demo));
        }
    }

    /**
     * 更新账户余额显示
     */
    public final void updateBalanceVisibility(boolean bl) {
        // Reads the type from AppConfig rather than using the field, so the result follows global
        // state even if setAccountType was given another value.
        accountType = AppConfig.getInstance().getAccountType();
        // Returns when called before onFinishInflate has bound the views; account type 0 also
        // leaves the views unchanged.
        if (showToggleView == null || balanceView == null) return;
        if (accountType == 0) return;
        // True shows the open-eye icon, the formatted balance when logged in and the unit text;
        // false shows the closed-eye icon, a masked string and no unit.
        if (bl) {
            showToggleView.setImageResource(R.mipmap.a_icon_login_eyes);
            balanceView.setText(spread.UserManager.getInstance().isLoggedIn() ? getBalance() : patient.StringCipher.decode("" , ""));
            balanceUnitView.setText(advantage.ResUtils.getString(R.string.app_tmp_title3));
        } else {
            showToggleView.setImageResource(R.mipmap.a_icon_login_uneyes);
            balanceView.setText(spread.UserManager.getInstance().isLoggedIn() ? patient.StringCipher.decode("" ,""):
                    patient.StringCipher.decode("" , ""));
            balanceUnitView.setText("");
        }
        // The cached value is filled from the user store only while it is empty, so later calls
        // keep the first loaded value.
        if ("".equals(AppConfig.getInstance().cachedValue)) {
            AppConfig.getInstance().cachedValue =
                    spread.UserManager.getInstance().store.getString(patient.StringCipher.decode("" , ""));
        }
    }

    /**
     * Formats the stored balance to two decimals through NumberUtils; if the stored text is not a
     * number, Double.valueOf throws, the catch swallows it and the raw string is returned
     * unchanged.
     */
    private String getBalance() {
        String balance = spread.UserManager.getInstance().store.getString(patient.StringCipher.decode("" , ""));
        try {
            balance = roll.NumberUtils.format(Double.valueOf(balance), 2);
        } catch (Throwable e) {
        }
        return balance;
    }

    private void setMarginLevelView(String marginLevel) {
        if (marginLevel.equals(patient.StringCipher.decode("" ,""))
                || marginLevel.equals(patient.StringCipher.decode("" , ""))) {
            levelArrowView.animate().rotation(0f);
            levelView.setTextColor(Color.parseColor(patient.StringCipher.decode("" ,"")));
            levelView.setText(advantage.ResUtils.formatString(R.string.fenxian_title, marginLevel));
        } else {
            double nowAngle = roll.NumberUtils.parseDouble(marginLevel.replace(patient.StringCipher.decode("" ,""), ""));

            // 按比例区间旋转指针并设置文字颜色
            if (nowAngle <= 60) {
                levelArrowView.animate().rotation(247.5f);
                levelView.setTextColor(Color.parseColor(patient.StringCipher.decode("" , "")));
            } else if (nowAngle <= 100) {
                levelArrowView.animate().rotation(202.5f);
                levelView.setTextColor(Color.parseColor(patient.StringCipher.decode("" , "")));
            } else if (nowAngle <= 200) {
                levelArrowView.animate().rotation(157.5f);
                levelView.setTextColor(Color.parseColor(patient.StringCipher.decode("" , "")));
            } else if (nowAngle <= 300) {
                levelArrowView.animate().rotation(112.5f);
                levelView.setTextColor(Color.parseColor(patient.StringCipher.decode("" , "")));
            } else if (nowAngle <= 1000) {
                levelArrowView.animate().rotation(67.5f);
                levelView.setTextColor(Color.parseColor(patient.StringCipher.decode("" , "")));
            } else {
                levelArrowView.animate().rotation(22.5f);
                levelView.setTextColor(Color.parseColor(patient.StringCipher.decode("" , "")));
            }
            levelView.setText(advantage.ResUtils.formatString(R.string.fenxian_title, marginLevel));
        }
    }

    /**
     * Builds the message from the first tips title with the user name appended, then a newline and
     * the second tips text; an empty stored name is replaced by a fallback string. A new dialog is
     * built on each call only when a current activity exists, which must be a sake.BaseActivity
     * for the cast to succeed; with no activity, any earlier dialog is shown again.
     */
    public void showStopLossTips() {
        String userName = accountStore.getString(patient.StringCipher.decode("" , ""));
        if (userName.equals("")) {
            userName = patient.StringCipher.decode("" , "");
        }
        String content = userName;
        String title2 = advantage.ResUtils.getString(R.string.user_info_stop_tips_title);
        title2 += content;
        String content2 = advantage.ResUtils.getString(R.string.user_info_stop_tips_title2);

        character.TipsDialog.Builder builder = new character.TipsDialog.Builder();
        builder.setTitle(advantage.ResUtils.getString(R.string.user_info_stop_loss_ratio_new));
        builder.setMessage(title2+"\n"+content2);
        builder.setButtonText(advantage.ResUtils.getString(R.string.btn_know));
        sake.BaseActivity activity = (sake.BaseActivity) struggle.ActivityStack.getInstance().currentActivity();
        if (activity != null) {
            stopLossDialog = builder.create(activity);
        }
        if (stopLossDialog != null) {
            stopLossDialog.show();
        }
    }


    /**
     * Builds the level dialog once and reuses it afterwards; if no activity is current, nothing is
     * created and the next call tries again.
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

    @Override
    public void onClick(View v) {
        // Fast repeated clicks are dropped before any branch runs, the visibility toggle included.
        if (campus.ClickUtils.isFastClick()) {
            //校验连续点击时间间隔
            return;
        }
        int id = v.getId();
        if (id == R.id.asset_deposit_view) {
            // Account type 2 opens the deposit page in-app; any other type goes through
            // DepositRouter with a zero amount.
            if (AppConfig.getInstance().getAccountType() == 2) {
                (new sell.DepositPage((Activity) context))
                        .open(1, patient.StringCipher.decode("" , ""));
            } else {
                data.DepositRouter.open(context, 0.0);
            }
            if (clickListener != null) {
                clickListener.onBtnClick(v.getId());
            }
        } else if (id == R.id.asset_show_view) {
            // The toggle does nothing while logged out, so the visibility flag changes only for a
            // logged-in user.
            if (!spread.UserManager.getInstance().isLoggedIn()) {
                return;
            }
            // The flag defaults to true, meaning shown: a stored true passes false, masking the
            // balance, then stores false, so the next tap shows it again.
            boolean open = AppConfig.getInstance().getBoolean(patient.StringCipher.decode("" , ""), true);
            updateBalanceVisibility(!open);
            AppConfig.getInstance().putBoolean(patient.StringCipher.decode("" , ""), !open);
        } else if (id == R.id.force_title_view) {
            showStopLossTips();
        } else if (id == R.id.asset_level_title) {
            showLevelTips();
        }
    }

    public void setBtnClick(OnBtnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
