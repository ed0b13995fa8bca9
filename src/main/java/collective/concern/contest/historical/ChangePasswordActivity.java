/*
 * Runs a password-change screen with two password fields, each with a show/hide toggle and a
 * watcher that keeps the submit button clickable only while both fields hold text. A submit tap
 * passes fast-click, emptiness and format checks. submitPasswordChange then requires the first
 * field to equal the password held by UserManager before handing both values to
 * AccountPresenter.changePassword. The shared loading flag, set by showLoading and cleared by
 * hideLoading, makes onClick ignore every tap while a request is in flight. On success the stored
 * login is blanked and the user is routed onward or the screen closes.
 */
package collective.concern.contest.historical;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import breath.airport.must.peer.InputEditText;

import data.AppConfig;
import data.CommonDialog;
import data.RequestCallback;
import data.UserManager;

import equal.assess.original.recovery.IconView;

import hyh.ph.bn.R;

import struggle.OnButtonClickListener;

public class ChangePasswordActivity extends sake.BaseActivity {
    public static final String TAG = patient.TextCodec.decode("", "");
    /**
     * Set in initPresenter and used by submitPasswordChange to send the change request.
     */
    public true_.AccountPresenter presenter;
    /**
     * True between showLoading and hideLoading; while true onClick does nothing, so neither a
     * second submit nor an eye toggle can run during a request.
     */
    public boolean loading = false;
    public TextView submitButton;
    /**
     * Flipped by each tap on login_pass_eye; true means the first field shows masked text.
     * confirmPasswordHidden does the same for the second field.
     */
    public boolean passwordHidden = true;
    public boolean confirmPasswordHidden = true;
    public InputEditText passwordInput;
    public InputEditText confirmPasswordInput;
    public ProgressBar progressBar;
    public IconView passwordToggle;
    public IconView passwordToggle2;
    public View passwordLayout;
    public View confirmLayout;
    /**
     * Holds the latest result dialog so its button listener can dismiss it; each new success or
     * failure replaces it.
     */
    public CommonDialog dialog;
    public String message = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_change_pwd;
    }

    @Override
    public void initPresenter() {
        presenter = new true_.AccountPresenter(this);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initView() {
        // The view fields are null until these lookups run, so updateSubmitButton and onClick
        // depend on initView having run first.
        submitButton = (TextView) findViewById(R.id.sign_in_button);
        passwordInput = (InputEditText) findViewById(R.id.login_pass);
        confirmPasswordInput = (InputEditText) findViewById(R.id.login_pass2);
        progressBar = (ProgressBar) findViewById(R.id.sign_in_progress);
        passwordToggle = (IconView) findViewById(R.id.login_pass_eye);
        passwordToggle2 = (IconView) findViewById(R.id.login_pass2_eye);
        passwordLayout = findViewById(R.id.login_pass_layout);
        confirmLayout = findViewById(R.id.login_pass2_layout);

        submitButton.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        passwordToggle2.setOnClickListener(this);

        // Only the left title button is handled: it hides the keyboard when titleBar exists, then
        // closes the screen; other button ids are ignored.
        titleBar.setBtnClickListener(new OnButtonClickListener() {
            @Override
            public void onButtonClick(int buttonId) {
                if (buttonId == R.id.title_left_btn) {
                    if (ChangePasswordActivity.this.titleBar != null) {
                        ChangePasswordActivity.this.hideKeyboard(ChangePasswordActivity.this.titleBar.getWindowToken());
                    }

                    ChangePasswordActivity.this.finish();
                }

            }
        });
        // Message codes sent by the input watcher: 100302 text changed, 100303 not empty, 100304 empty
        middle.InputWatcher.watch(this.passwordInput, R.id.login_pass_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100303:
                        // The container's selected state follows whether the field has text, and
                        // any text change rechecks the submit button.
                        ChangePasswordActivity.this.passwordLayout.setSelected(true);
                        break;
                    case 100304:
                        ChangePasswordActivity.this.passwordLayout.setSelected(false);
                        break;
                    case 100302:
                        ChangePasswordActivity.this.updateSubmitButton();
                }

            }
        });
        middle.InputWatcher.watch(this.confirmPasswordInput, R.id.login_pass2_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100303:
                        ChangePasswordActivity.this.confirmLayout.setSelected(true);
                        break;
                    case 100304:
                        ChangePasswordActivity.this.confirmLayout.setSelected(false);
                        break;
                    case 100302:
                        ChangePasswordActivity.this.updateSubmitButton();
                }

            }
        });
        // Runs once after wiring so the button starts unclickable while both fields are blank.
        this.updateSubmitButton();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View view) {
        // Every tap, including the eye toggles, is dropped while a request is loading.
        if (!this.loading) {
            int id = view.getId();
            if (id == R.id.sign_in_button) {
                // The fast-click filter returns silently. The emptiness check on the first field
                // and the format check on the second each show their own toast. Only after both
                // pass do the network and stored-password checks in submitPasswordChange run.
                if (campus.ClickUtils.isFastClick()) {
                    return;
                }

                if (!this.checkPasswordNotEmpty()) {
                    return;
                }

                if (!this.checkNewPassword()) {
                    return;
                }

                this.submitPasswordChange();
            } else if (id == R.id.login_pass_eye) {
                // Each eye tap flips between PasswordTransformationMethod (masked) and
                // HideReturnsTransformationMethod (plain), swaps the icon, and puts the cursor
                // back at the end of the text.
                if (!this.passwordHidden) {
                    this.passwordHidden = true;
                    this.passwordToggle.setImageResource(R.mipmap.a_icon_login_uneyes);
                    this.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    this.passwordInput.setSelection(this.passwordInput.getText().length());
                } else {
                    this.passwordHidden = false;
                    this.passwordToggle.setImageResource(R.mipmap.a_icon_login_eyes);
                    this.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    this.passwordInput.setSelection(this.passwordInput.getText().length());
                }
            } else if (id == R.id.login_pass2_eye) {
                // Same toggle for the second field, driven by its own flag and icon.
                if (!this.confirmPasswordHidden) {
                    this.confirmPasswordHidden = true;
                    this.passwordToggle2.setImageResource(R.mipmap.a_icon_login_uneyes);
                    this.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    this.confirmPasswordInput.setSelection(this.confirmPasswordInput.getText().length());
                } else {
                    this.confirmPasswordHidden = false;
                    this.passwordToggle2.setImageResource(R.mipmap.a_icon_login_eyes);
                    this.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    this.confirmPasswordInput.setSelection(this.confirmPasswordInput.getText().length());
                }
            }
        }

    }

    /**
     * Depends only on whether both untrimmed fields are non-empty, so a field holding only spaces
     * still makes the button clickable; checkPasswordNotEmpty trims and catches that for the first
     * field.
     */
    public final void updateSubmitButton() {
        String password = this.passwordInput.getText().toString();
        String confirmPassword = this.confirmPasswordInput.getText().toString();
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
            this.submitButton.setClickable(true);
            this.submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            this.submitButton.setClickable(false);
            this.submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }

    }

    public void submitPasswordChange() {
        // The first field is compared untrimmed with UserManager's stored password and sent as the
        // first argument, the second field as the second. The network check comes first, then the
        // match; either failure shows a toast and sends nothing.
        String yi = this.passwordInput.getText().toString();
        String er = this.confirmPasswordInput.getText().toString();
        if (!terrorist.NetworkUtils.isConnected()) {
            this.showToast(advantage.ResUtils.getString(R.string.no_network_error2));
        } else if (!yi.equals(UserManager.getInstance().password)) {
            this.showToast(AppConfig.getInstance().getMessages().optString(patient.TextCodec.decode("", "")));
        } else {
            // Loading starts only once both checks pass, so a failed check leaves taps enabled.
            this.showLoading();
            this.presenter.changePassword(this, yi, er, new RequestCallback() {
                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    // hideLoading re-enables taps, then a non-cancelable dialog is shown whose
                    // button only dismisses it, leaving the fields intact for a retry; errorCode
                    // and errorMessage are not displayed.
                    ChangePasswordActivity.this.hideLoading();
                    CommonDialog.Builder builder = new CommonDialog.Builder();
                    builder.setIcon(R.mipmap.theme_dialog_fail);
                    builder.setContent(advantage.ResUtils.getString(R.string.dialog_modify_pass_fail));
                    builder.setButtonText(advantage.ResUtils.getString(R.string.dialog_modify_pass_btn2));
                    ChangePasswordActivity.this.dialog = builder.build(ChangePasswordActivity.this);
                    ChangePasswordActivity.this.dialog.setOnButtonClickListener(new OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int buttonId) {
                            if (buttonId == R.id.tv_dialog_btn1) {
                                ChangePasswordActivity.this.dialog.dismiss();
                            }

                        }
                    });
                    ChangePasswordActivity.this.dialog.setCancelable(false);
                    ChangePasswordActivity.this.dialog.show();
                }

                @Override
                public void onSuccess(Object result) {
                    // The success dialog has no close control and cannot be cancelled, so pressing
                    // its button is the way forward from here.
                    ChangePasswordActivity.this.hideLoading();
                    CommonDialog.Builder builder = new CommonDialog.Builder();
                    builder.setIcon(R.mipmap.theme_dialog_success);
                    builder.setCloseVisible(false);
                    builder.setContent(advantage.ResUtils.getString(R.string.dialog_modify_pass_suc));
                    builder.setTitle(advantage.ResUtils.getString(R.string.dialog_modify_pass_title));
                    builder.setButtonText(advantage.ResUtils.getString(R.string.dialog_modify_pass_btn));
                    ChangePasswordActivity.this.dialog = builder.build(ChangePasswordActivity.this);
                    ChangePasswordActivity.this.dialog.setOnButtonClickListener(new OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int buttonId) {
                            if (buttonId == R.id.tv_dialog_btn1) {
                                ChangePasswordActivity.this.dialog.dismiss();
                                // The session is discarded before navigating: token and stored
                                // password are blanked, loggedOut is set, and saveLogin keeps the
                                // account with a blank password.
                                UserManager.getInstance().token = "";
                                UserManager.getInstance().password = "";
                                UserManager.getInstance().loggedOut = true;
                                UserManager.getInstance().saveLogin(UserManager.getInstance().getAccount(), "");
                                // When the login page is enabled, PageRouter opens it with the
                                // arguments shown; otherwise an event is posted through
                                // EventDispatcher and this screen finishes.
                                if (AppConfig.getInstance().isLoginPageEnabled()) {
                                    data.PageRouter.open(ChangePasswordActivity.this, true, 9);
                                } else {
                                    gradually.EventDispatcher.getInstance().post(patient.TextCodec.decode("", ""), "");
                                    ChangePasswordActivity.this.finish();
                                }
                            }

                        }
                    });
                    ChangePasswordActivity.this.dialog.setCancelable(false);
                    ChangePasswordActivity.this.dialog.show();
                }
            });
        }
    }

    public final boolean checkPasswordNotEmpty() {
        // Trims first, so a field of only spaces fails with the input-password toast even though
        // the button was clickable.
        String password = this.passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            this.showToast(advantage.ResUtils.getString(R.string.login_prompt_input_password_tips));
            return false;
        } else {
            return true;
        }
    }

    public final boolean checkNewPassword() {
        // Validates the second field as the new password. After trimming it must be 6 to 16
        // characters long and pass pale.SpinWell.hulda, so "abc12" (5 characters) fails with the
        // format toast. A value that trims to empty returns true here.
        String pass = this.confirmPasswordInput.getText().toString().trim();
        if (pass.length() > 0) {
            if (pass.length() < 6 || pass.length() > 16 || !pale.SpinWell.hulda(pass)) {
                this.showToast(advantage.ResUtils.getString(R.string.login_prompt_input_password3));
                return false;
            }
        }
        return true;
    }

    @Override
    public void showLoading() {
        // The button label is blanked while the progress bar shows in its place, and loading makes
        // onClick ignore taps.
        this.progressBar.setVisibility(View.VISIBLE);
        this.submitButton.setText("");
        this.loading = true;

    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the bar's layout space; the label returns to btn_next and taps are
        // accepted again.
        this.progressBar.setVisibility(View.INVISIBLE);
        this.submitButton.setText(advantage.ResUtils.getString(R.string.btn_next));
        this.loading = false;

    }
}
