/*
 * Reset-password screen: the user enters a new password twice, and submitting sends it with the
 * stored account and verification code through PasswordPresenter.resetPassword. initViews binds
 * the views and gives each input an InputWatcher handler whose messages update the submit button,
 * toggle the field layout's selected state and run a password check. onClick drops every click
 * while the submitting flag is set; showLoading sets it and hideLoading clears it around the
 * request. On success a dialog that cannot be cancelled ends the session, then either opens home
 * or posts a bus event and finishes the activity.
 */
package wide.deficit.nor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import breath.airport.must.peer.InputEditText;

import data.TipDialog;

import equal.assess.original.recovery.TintImageView;

import housing.BaseFragment;

import hyh.ph.bn.R;

import struggle.ButtonClickListener;

/**
 * 重置密码页
 */
public class ResetPasswordFragment extends BaseFragment implements View.OnClickListener {
    public TextView submitButton;
    public InputEditText passwordInput;
    public InputEditText confirmPasswordInput;
    public ProgressBar progressBar;
    public TintImageView passwordEye;
    public TintImageView confirmPasswordEye;
    public View passwordLayout;
    public View confirmPasswordLayout;

    /**
     * Created in initPresenter; submit uses it to send the reset request.
     */
    public basic.PasswordPresenter presenter;

    public TipDialog dialog;
    /**
     * Flipped on each tap of passwordEye in onClick: changing to true masks the field with
     * PasswordTransformationMethod, changing to false shows plain text with
     * HideReturnsTransformationMethod.
     */
    public boolean passwordVisible = true;
    public boolean confirmPasswordVisible = true;
    /**
     * account and verifyCode are sent with the new password in submit; nothing in this class
     * assigns them, so they must be set before the user submits.
     */
    public String account = "";
    public String verifyCode = "";
    /**
     * True from showLoading until hideLoading; while set, onClick ignores every click, so a second
     * request cannot start and the eye toggles do nothing.
     */
    public boolean submitting = false;
    /**
     * Holds the password most recently submitted; set just before the request is sent.
     */
    public String loginPwd = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_resetpwd;
    }

    @Override
    public void initPresenter() {
        presenter = new basic.PasswordPresenter();
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initViews() {
        submitButton = rootView.findViewById(R.id.sign_in_button);
        passwordInput = rootView.findViewById(R.id.login_pass);
        confirmPasswordInput = rootView.findViewById(R.id.login_pass2);
        progressBar = rootView.findViewById(R.id.sign_in_progress);
        passwordEye = rootView.findViewById(R.id.login_pass_eye);
        confirmPasswordEye = rootView.findViewById(R.id.login_pass2_eye);
        passwordLayout = rootView.findViewById(R.id.login_pass_layout);
        confirmPasswordLayout = rootView.findViewById(R.id.login_pass2_layout);
        submitButton.setOnClickListener(this);
        passwordEye.setOnClickListener(this);
        confirmPasswordEye.setOnClickListener(this);

        // InputWatcher reports events on passwordInput, with its clear button
        // R.id.login_pass_clean, to this handler as message codes: 100302 re-runs
        // updateSubmitState, 100304 unselects the layout, and 100303 selects it and runs
        // validateConfirmPassword.
        middle.InputWatcher.watch(passwordInput, R.id.login_pass_clean, new Handler () {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitState();
                        break;
                    case 100304:
                        passwordLayout.setSelected (false);
                        break;
                    case 100303:
                        passwordLayout.setSelected (true);
                        validateConfirmPassword();
                        break;
                }
            }
        });
        // Same wiring for the confirmation field; here code 100303 runs validatePassword, so an
        // event on each field checks the other field.
        middle.InputWatcher.watch(confirmPasswordInput, R.id.login_pass2_clean, new Handler () {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitState();
                        break;
                    case 100304:
                        confirmPasswordLayout.setSelected (false);
                        break;
                    case 100303:
                        confirmPasswordLayout.setSelected (true);
                        validatePassword();
                        break;
                }
            }
        });
        // Runs once here so the button matches the fields before any watcher message arrives.
        updateSubmitState();
    }

    @Override
    public void onClick(View v) {
        if (submitting) {
            return;
        }
        int id = v.getId();
        if (id == R.id.sign_in_button) {
            // 提交
            if (!validatePassword ()) {
                return;
            }
            if (!validateConfirmPassword ()) {
                return;
            }
            // Reached only when both fields pass validation. An empty field also passes those
            // checks, but updateSubmitState keeps the button unclickable while either field is
            // empty.
            submit();
        } else if (id == R.id.login_pass_eye) {
            // 显示/隐藏密码
            if (!passwordVisible) {
                passwordVisible = true;
                passwordEye.setImageResource(R.mipmap.a_icon_login_uneyes);
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // setTransformationMethod can reset the cursor, so it is moved back to the end of
                // the text after each switch.
                passwordInput.setSelection(passwordInput.getText().length());
            } else {
                passwordVisible = false;
                passwordEye.setImageResource(R.mipmap.a_icon_login_eyes);
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordInput.setSelection(passwordInput.getText().length());
            }
        } else if (id == R.id.login_pass2_eye) {
            // 显示/隐藏密码
            if (!confirmPasswordVisible) {
                // Same toggle for the confirmation field, tracked by its own flag and icon.
                confirmPasswordVisible = true;
                confirmPasswordEye.setImageResource(R.mipmap.a_icon_login_uneyes);
                confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                confirmPasswordInput.setSelection(confirmPasswordInput.getText().length());
            } else {
                confirmPasswordVisible = false;
                confirmPasswordEye.setImageResource(R.mipmap.a_icon_login_eyes);
                confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                confirmPasswordInput.setSelection(confirmPasswordInput.getText().length());
            }
        }
    }

    /**
     * 提交
     */
    public final void submit() {
        // Both values are trimmed, so leading and trailing spaces are neither compared nor sent.
        String password = passwordInput.getText().toString().trim();
        String confirmPassword = confirmPasswordInput.getText().toString().trim();
        // Connectivity is checked before the passwords are compared; if either check fails a
        // message is shown and no loading state starts.
        if (!terrorist.NetworkUtils.isConnected()) {
            showMessage(advantage.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        // A mismatch shows a message read from AppConfig's message JSON rather than from string
        // resources.
        if (!password.equals(confirmPassword)) {
            showMessage(data.AppConfig.getInstance().getMessageJson().optString(patient.StringDecoder.decode("", "")));
            return;
        }
        loginPwd = password;
        // From here clicks are ignored until one of the callbacks calls hideLoading.
        showLoading();
        presenter.resetPassword(getActivity(), account, verifyCode, password, new data.RequestCallback() {
            @Override
            public void onSuccess(Object object) {
                // hideLoading runs after the try block whether or not the dialog could be shown,
                // so the button always returns to its normal state.
                try {
                    showResetSuccessDialog(getActivity());
                } catch (Exception e) {
                }
                hideLoading();
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                // The server's description is shown as given, and the inputs keep their text so
                // the user can submit again.
                showMessage(errDesc);
                hideLoading();
            }
        });
    }

    /**
     * 校验密码
     *
     * @return 是否通过
     */
    public final boolean validatePassword() {
        // The rule is applied only to non-empty input. Example: a 5-character password fails the 6
        // to 16 length range; a 10-character one must then also pass week.JetSelf.ventrodorsal. An
        // empty field returns true with no message.
        String password = passwordInput.getText().toString().trim();
        if (password.length() > 0) {
            boolean legal = true;
            if (password.length() < 6 || password.length() > 16) {
                legal = false;
            }
            if (legal && !week.JetSelf.ventrodorsal(password)) {
                legal = false;
            }
            if (!legal) {
                showMessage(advantage.ResUtils.getString(R.string.login_prompt_input_password3));
                return false;
            }
        }
        return true;
    }

    /**
     * 校验重复密码
     *
     * @return 是否通过
     */
    public final boolean validateConfirmPassword () {
        // Same rule and message as validatePassword, applied to the confirmation field; submit
        // checks later that the two fields match.
        String password = confirmPasswordInput.getText().toString().trim();
        if (password.length() > 0) {
            boolean legal = true;
            if (password.length() < 6 || password.length() > 16) {
                legal = false;
            }
            if (legal && !week.JetSelf.ventrodorsal(password)) {
                legal = false;
            }
            if (!legal) {
                showMessage(advantage.ResUtils.getString(R.string.login_prompt_input_password3));
                return false;
            }
        }
        return true;
    }

    public final void updateSubmitState() {
        // Enables the button only when both fields are non-empty, and swaps between the enabled
        // and disabled backgrounds to match.
        String passwordStr = passwordInput.getText().toString();
        String confirmPasswordStr = confirmPasswordInput.getText().toString();
        if (TextUtils.isEmpty(passwordStr) ||
                TextUtils.isEmpty(confirmPasswordStr)) {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        } else {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        }
    }

    public void showLoading() {
        submitting = true;
        progressBar.setVisibility(View.VISIBLE);
        // Clears the label so the progress bar shows alone on the button; hideLoading puts the
        // text back.
        submitButton.setText("");
    }

    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        submitButton.setText(advantage.ResUtils.getString(R.string.btn_next));
        // The flag is cleared only after the views are restored.
        submitting = false;
    }

    /**
     * Builds a dialog with only a confirm button; because setCancelable(false) is called below,
     * that button is the only way to close it.
     */
    public final void showResetSuccessDialog (final Context context) {
        TipDialog.Builder builder = new TipDialog.Builder ();
        builder.setIcon(R.mipmap.theme_dialog_success);
        builder.setShowCancel(false);
        builder.setTitle(advantage.ResUtils.getString(R.string.login_title_reset_success_title));
        builder.setContent(advantage.ResUtils.getString(R.string.dialog_modify_pass_title));
        builder.setConfirmText(advantage.ResUtils.getString(R.string.dialog_modify_pass_btn));
        dialog = builder.create(context);
        dialog.setOnButtonClickListener(new struggle.OnButtonClickListener() {
            @Override
            public void onButtonClick(int id) {
                if (id == R.id.tv_dialog_btn1) {
                    dialog.dismiss();
                    // Drops the token and session id and sets needLogin, so the old session ends
                    // after the reset; the account is saved again with a blank second value.
                    data.UserSession.getInstance().token = "";
                    data.UserSession.getInstance().sessionId = "";
                    data.UserSession.getInstance().needLogin = true;
                    data.UserSession.getInstance().saveAccount(account,"");
                    // AppConfig.shouldOpenHome picks where the user goes next: home through
                    // Navigator, or a MessageBus event followed by finishing the hosting activity.
                    if (data.AppConfig.getInstance().shouldOpenHome()) {
                        data.Navigator.openHome(getActivity(), true,
                                9);
                    } else {
                        gradually.MessageBus.getDefault().post(
                                patient.StringDecoder.decode("", ""), "");
                        getActivity().finish();
                    }
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
}
