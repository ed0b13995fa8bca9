/*
 * Runs a verify-then-register flow and then logs the account in. initView reads fromPage, sets up
 * the title bar, creates either the standard or the phone register fragment according to
 * AppSettings, and shows the verify fragment. The verify result is kept in verifyResult, handed to
 * the register fragment as its account, and later supplies the user id and name that startLogin
 * passes to a new LoginHelper. The registered flag is set by the register listeners and the leave
 * paths, and it decides where onLoginSuccess routes. Both login outcomes hide the loading view and
 * release the helper.
 */
package collective.soup.print.popular;

import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;

import data.AppCache;
import data.AppSettings;
import data.CommonDialog;
import data.DataCallback;

import hyh.ph.bn.R;

import us.PhoneRegisterFragment;

public class LoginRegisterActivity extends sake.BaseActivity implements advice.LoginCallback {

    /**
     * Holds the most recently built dialog; showExitRegisterDialog and showLeaveDialog each
     * overwrite it.
     */
    public CommonDialog confirmDialog;

    public us.RegisterFragment registerFragment;

    public fiber.VerifyFragment verifyFragment;

    public PhoneRegisterFragment phoneRegisterFragment;

    public defensive.TipDialog tipDialog;

    /**
     * Set by the verify fragment's callback and read by startLogin; while it is null, startLogin
     * does nothing.
     */
    public medical.ResultMap verifyResult;
    public ocean.LoginHelper loginHelper;
    public String fromPage = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    public void initView() {

        // getStringExtra returns null when the extra is absent, replacing the "" default. The
        // later checks call equals on the decoded side and use TextUtils.isEmpty, so a null
        // fromPage is tolerated.
        fromPage = getIntent().getStringExtra(patient.StringCodec.decode("", ""));

        titleBar.setDividerView(false);
        titleBar.setRightResource(R.string.btn_login);
        titleBar.titleText.setText(Html.fromHtml(patient.StringCodec.decode(
                "", "") + advantage.ResUtils.getString(R.string.login_title_register_login) + patient.StringCodec.decode("", "") + advantage.ResUtils.getString(R.string.theme_color_k) + patient.StringCodec.decode("", "") + advantage.ResUtils.getString(R.string.login_title_register_login2) +
                patient.StringCodec.decode("", "")));
        titleBar.titleText.setTextBold(true);
        titleBar.setLeftResource(R.mipmap.edf_close_big, 0);
        titleBar.setBtnClickListener(new struggle.OnBtnClickListener() {
            @Override
            public void onBtnClick(int btnId) {

                if (btnId == R.id.title_left_btn) {
                    showExitRegisterDialog();
                } else if (btnId == R.id.title_right_btn) {
                    // The right title button either just closes this screen, when fromPage matches
                    // the decoded value, or opens the login page through PageRouter.
                    if (patient.StringCodec.decode("", "").equals(fromPage)) {
                        finish();
                    } else {
                        data.PageRouter.openLogin(LoginRegisterActivity.this, 0, 7);
                    }
                }
            }
        });

        // Only one of the two register fragments is created here and the other stays null, so
        // showRegister and showPhoneRegister depend on the same setting giving the same answer
        // later.
        if (AppSettings.getInstance().isStandardRegister()) {
            registerFragment = new us.RegisterFragment();
        } else {
            phoneRegisterFragment = new PhoneRegisterFragment();
        }

        showVerify();
    }

    public final void showVerify() {

        fragmentTag = patient.StringCodec.decode("", "");
        // A fragment already attached under the tag is reused only if it is a VerifyFragment;
        // otherwise a new one is made.
        housing.BaseFragment peripheral = (housing.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (peripheral instanceof fiber.VerifyFragment) {
            verifyFragment = (fiber.VerifyFragment) peripheral;
        } else {
            verifyFragment = new fiber.VerifyFragment();
        }
        verifyFragment.setOnResultListener(new DataCallback() {
            @Override
            public void onResult(Object data) {
                // The callback data is expected to be a medical.ResultMap; any other type fails
                // this cast.
                verifyResult = (medical.ResultMap) (data);
                // A matching field value ends the activity with no registration; any other value
                // moves on to the register page chosen in initView.
                if (verifyResult.getString(patient.StringCodec.decode("", "")).equals(patient.StringCodec.decode("", ""))) {
                    finish();
                } else {
                    // 根据注册方式切换到对应的注册页面
                    if (AppSettings.getInstance().isStandardRegister()) {
                        // The account is copied from the verify result before the page is shown,
                        // so the fragment already has it when it appears.
                        registerFragment.account = verifyResult.getString(patient.StringCodec.decode("", ""));
                        showRegister();
                    } else {
                        phoneRegisterFragment.account = verifyResult.getString(patient.StringCodec.decode("", ""));
                        showPhoneRegister();
                    }
                }
            }
        });


        showFragment(verifyFragment);
    }

    public final void showRegister() {

        fragmentTag = patient.StringCodec.decode("", "");
        housing.BaseFragment fragment = (housing.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment instanceof us.RegisterFragment) {
            registerFragment = (us.RegisterFragment) fragment;
        }
        // Listener data must be an Integer. A value of 0 hides the right button and swaps the
        // title; any other value marks the account as registered and logs in at once.
        registerFragment.setOnRegisterListener(new DataCallback() {
            @Override
            public void onResult(Object data) {
                if ((int) data == 0) {
                    titleBar.setRightButton(false);
                    titleBar.setAppTitle(R.string.login_title_register2);
                } else {
                    registered = true;
                    startLogin();
                }
                // Replaces the title listener set below, so after any register result only the
                // left button responds. For example, after a result of 0, tapping left calls
                // startLogin with registered false, and onLoginSuccess then routes with 206 rather
                // than 208.
                titleBar.setBtnClickListener(new struggle.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(int btnId) {

                        if (btnId == R.id.title_left_btn) {
                            registered = false;
                            startLogin();
                        }
                    }
                });
            }
        });

        // While a register page is shown, both title buttons lead to the leave dialog instead of
        // closing or opening login.
        titleBar.setRightResource(R.string.userhelp_click);
        titleBar.titleText.setTextColorValue(getResources().getColor(R.color.color_nav_font_p), getResources().getColor(R.color.color_nav_font_p));
        titleBar.setBtnClickListener(new struggle.OnBtnClickListener() {
            @Override
            public void onBtnClick(int btnId) {

                if (btnId == R.id.title_left_btn) {
                    showLeaveDialog();
                } else if (btnId == R.id.title_right_btn) {
                    showLeaveDialog();
                }
            }
        });
        showFragment(registerFragment);
    }

    public final void showPhoneRegister() {

        fragmentTag = patient.StringCodec.decode("", "");
        housing.BaseFragment fragment = (housing.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment instanceof us.RegisterFragment) {
            phoneRegisterFragment = (PhoneRegisterFragment) fragment;
        }
        // Same result handling as showRegister, applied to the phone register fragment.
        phoneRegisterFragment.setOnRegisterListener(new DataCallback() {
            @Override
            public void onResult(Object data) {
                if ((int) data == 0) {
                    titleBar.setRightButton(false);
                    titleBar.setAppTitle(R.string.login_title_register2);
                } else {
                    registered = true;
                    startLogin();
                }
                titleBar.setBtnClickListener(new struggle.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(int btnId) {

                        if (btnId == R.id.title_left_btn) {
                            registered = false;
                            startLogin();
                        }
                    }
                });
            }
        });

        titleBar.setRightResource(R.string.userhelp_click);
        titleBar.titleText.setTextColorValue(getResources().getColor(R.color.color_nav_font_p), getResources().getColor(R.color.color_nav_font_p));
        titleBar.setBtnClickListener(new struggle.OnBtnClickListener() {
            @Override
            public void onBtnClick(int btnId) {

                if (btnId == R.id.title_left_btn) {
                    showLeaveDialog();
                } else if (btnId == R.id.title_right_btn) {
                    showLeaveDialog();
                }
            }
        });
        showFragment(phoneRegisterFragment);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onEvent(struggle.EventCenter.Event stub) {
        super.onEvent(stub);
    }

    public void startLogin() {

        // Reads the user id and name from the result held since verification; with no result there
        // is no loading view and no login attempt.
        if (verifyResult != null) {
            String userId = verifyResult.getString(patient.StringCodec.decode("", ""));
            String userName = verifyResult.getString(patient.StringCodec.decode("", ""));
            // Login status is set to 1 before the request starts; onLoginFailed sets it back to 0.
            AppCache.getInstance().setLoginStatus(1);
            AppCache.getInstance().registerLogin = true;
            AppCache.getInstance().putBoolean(patient.StringCodec.decode("", ""), true);


            loginHelper = new ocean.LoginHelper(this);
            // Both account and userId receive the same userId value from the verify result.
            loginHelper.account = userId;
            loginHelper.userId = userId;
            loginHelper.userName = userName;
            loginHelper.autoLogin = true;
            loginHelper.fromRegister = true;
            loginHelper.setCallback(LoginRegisterActivity.this);

            // Resets the session manager and clears the four shown flags on AppCache before
            // logging in.
            spread.SessionManager.getInstance().reset();
            AppCache.getInstance().noticeShown = false;
            AppCache.getInstance().bannerShown = false;
            AppCache.getInstance().guideShown = false;
            AppCache.getInstance().dialogShown = false;
            // The loading view shown here is hidden by both onLoginSuccess and onLoginFailed.
            showLoading();
            loginHelper.login(true);
        }
    }

    public final void showExitRegisterDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setIcon(R.mipmap.theme_dialog_comfirm);
        builder.setTitle(advantage.ResUtils.getString(R.string.dialog_title_tips1));
        builder.setContent(Html.fromHtml(advantage.ResUtils.getString(R.string.dialog_exitRegister_tips1_1) + patient.StringCodec.decode(
                "", "") + advantage.ResUtils.getString(R.string.dialog_exitRegister_tips1_2)));
        builder.setLeftButton(advantage.ResUtils
                .getString(R.string.dialog_exitRegister_btn1));
        builder.setRightButton(advantage.ResUtils.getString(R.string.dialog_exitRegister_btn2));
        confirmDialog = builder.create(this);
        // The first button only dismisses; the second dismisses and finishes without any login.
        confirmDialog.setOnBtnClickListener(new struggle.OnBtnClickListener() {
            @Override
            public void onBtnClick(int btnId) {
                if (btnId == R.id.tv_dialog_btn1) {
                    confirmDialog.dismiss();
                } else if (btnId == R.id.tv_dialog_btn2) {
                    confirmDialog.dismiss();
                    finish();
                }
            }
        });
        confirmDialog.show();

    }

    @Override
    public void onLoginSuccess(Object result) {
        hideLoading();
        // Drops this activity as the helper's callback before releasing it; onDestroy repeats the
        // same steps and also cancels.
        if (loginHelper != null) {
            loginHelper.setCallback(null);
            loginHelper.release();
        }
        // Routing happens only when isJumpAfterLogin is set, with code 208 after a completed
        // registration and 206 otherwise. The activity finishes in either case.
        if (AppSettings.getInstance().isJumpAfterLogin()) {
            if (registered) {
                AppCache.getInstance().fromRegister = true;
                data.PageRouter.open(LoginRegisterActivity.this, patient.StringCodec.decode("", ""), 208);
            } else {
                data.PageRouter.open(LoginRegisterActivity.this, patient.StringCodec.decode("", ""), 206);
            }
        }
        finish();
    }

    /**
     * Set true only by a nonzero register result; set false by the title left button after a
     * result and by the leave dialog's confirm button.
     */
    public boolean registered = false;

    @Override
    public void onLoginFailed(int errorCode, String message) {
        hideLoading();
        if (loginHelper != null) {
            loginHelper.setCallback(null);
            loginHelper.release();
        }
        // Reverses the status set in startLogin and resets promptCount.
        AppCache.getInstance().promptCount = 0;
        AppCache.getInstance().setLoginStatus(0);
        // With a null or empty fromPage, the activity stays open and nothing is routed.
        if (!TextUtils.isEmpty(fromPage)) {
            if (fromPage.equals(patient.StringCodec.decode("", ""))) {
                finish();
            } else {
                data.PageRouter.openLogin(LoginRegisterActivity.this, 0, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginHelper != null) {
            loginHelper.cancel();
            loginHelper.setCallback(null);
            loginHelper.release();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // verifyFragment is never null here, because showVerify always assigns it during
            // initView.
            if (verifyFragment.isVisible()) {
                // On the verify page, back opens the exit dialog when standard registration is on
                // or the stored AppCache boolean (default false) is true.
                if (AppSettings.getInstance().isStandardRegister() || AppCache.getInstance().getBoolean(patient.StringCodec.decode(
                        "", ""), false)) {
                    showExitRegisterDialog();
                    return true;
                }
                showTipDialog();
                // Shows the tip dialog and returns false, so the key-up is reported as unhandled.
                return false;
            } else {
                // On any register page, back opens the leave dialog and the key is consumed.
                showLeaveDialog();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public final void showLeaveDialog() {

        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setIcon(R.mipmap.theme_dialog_comfirm);
        builder.setTitle(advantage.ResUtils.getString(R.string.dialog_title_tips1));
        builder.setContent(advantage.ResUtils.getString(R.string.dialog_subtitle_tips1));
        // The button labels depend on the register mode, but the click handling below is the same
        // for both modes.
        if (AppSettings.getInstance().isStandardRegister()) {
            builder.setLeftButton(advantage.ResUtils
                    .getString(R.string.dialog_title_btn1));
            builder.setRightButton(advantage.ResUtils
                    .getString(R.string.dialog_kyc_title_btn2));
        } else {
            builder.setLeftButton(advantage.ResUtils
                    .getString(R.string.dialog_kyc_title_btn3));
            builder.setRightButton(advantage.ResUtils
                    .getString(R.string.dialog_kyc_title_btn4));
        }
        confirmDialog = builder.create(this);
        confirmDialog.setOnBtnClickListener(new struggle.OnBtnClickListener() {
            @Override
            public void onBtnClick(int btnId) {
                if (btnId == R.id.tv_dialog_btn1) {
                    confirmDialog.dismiss();
                } else if (btnId == R.id.tv_dialog_btn2) {
                    // The confirm button logs in with registered false, so a successful login
                    // routes with 206.
                    confirmDialog.dismiss();
                    registered = false;
                    startLogin();
                }
            }
        });
        confirmDialog.show();
    }

    public void showTipDialog() {
        // The tip dialog is created once and then reused; the isShowing check keeps repeated back
        // presses from showing it again while it is open.
        if (tipDialog == null) {
            tipDialog = defensive.TipDialog.create(this);
        }
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }
}
