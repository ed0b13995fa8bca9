/*
 * Cancels the user's account after they verify with a code. Tapping the code text builds a captcha
 * dialog; a verified ticket is sent through the presenter, and success starts a 60-second
 * countdown on that text. The main button sends the typed code to the presenter; success shows a
 * result dialog whose confirm button clears the stored login and may open the login screen. The
 * loading flag, set and cleared by showLoading and hideLoading, blocks clicks while the cancel
 * request is pending.
 */
package prime.twelve.supporter;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import breath.airport.must.peer.ClearEditText;

import data.AppSettings;
import data.LoginLauncher;
import data.RequestCallback;
import data.UserManager;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;

import struggle.DialogButtonListener;

public class AccountCancelActivity extends sake.BaseActivity {

    public ClearEditText codeInput;
    public TextView signInButton;
    public View loginCodeLayout;
    public TextView getCodeText;
    public ProgressBar progressBar;
    public true_.AccountCancelPresenter presenter;
    public palm.CaptchaDialog captchaDialog;
    /**
     * While true, onClick ignores both the code text and the main button.
     */
    public boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_cancel;
    }

    @Override
    public void initView() {
        signInButton = findViewById(R.id.sign_in_button);
        progressBar = findViewById(R.id.sign_in_progress);
        codeInput = findViewById(R.id.login_code);
        getCodeText = findViewById(R.id.tv_code_text);
        loginCodeLayout = findViewById(R.id.login_code_layout);
        signInButton.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        titleBar.setAppTitle(R.string.account_cancel_title);
        // Input events arrive as handler messages: two codes toggle the selected state of the
        // input layout, and a third re-evaluates the button.
        middle.InputHelper.bind(this.codeInput, R.id.login_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100303:
                        loginCodeLayout.setSelected(true);
                        break;
                    case 100304:
                        loginCodeLayout.setSelected(false);
                        break;
                    case 100302:
                        updateButtonState();
                        break;
                }
            }
        });
        updateButtonState();
        // The presenter is created only here, so verifyCode and requestCaptcha depend on initView
        // having run.
        presenter = new true_.AccountCancelPresenter(this);
    }

    @Override
    public void initIntent() {
        getIntent();

    }

    /**
     * Created on the first successful code send and reused after that; each later success restarts
     * the same timer.
     */
    public CodeTimer codeTimer = null;

    /**
     * showLoading runs before the request so that onClick rejects further taps until a callback
     * arrives. Because updateButtonState leaves the button clickable in both branches, the typed
     * text is sent even when it is empty.
     */
    public final void verifyCode() {
        showLoading();
        String code = codeInput.getText().toString();
        presenter.cancelAccount(AccountCancelActivity.this, code,
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        try {
                            // The success result is cast to String and handed to
                            // showSuccessDialog.
                            String data = (String) object;
                            showSuccessDialog(data);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // An empty message skips the toast, but loading is cleared either way.
                        if (!android.text.TextUtils.isEmpty(message)) {
                            showToast("" + message);
                        }
                        hideLoading();
                    }
                });
    }

    public free.ResultDialog successDialog;

    public final void showSuccessDialog(String data) {

        // Stopping the countdown here keeps it from ticking under the result dialog.
        if(codeTimer!=null){
            codeTimer.stopTimer();
        }

        hideLoading();
        successDialog = new free.ResultDialog(this, R.mipmap.ef_account_suc, advantage.ResUtil.getString(R.string.account_cancel_suc), "");
        successDialog.setOnButtonClickListener(new DialogButtonListener() {
            @Override
            public void onButtonClick(int id) {
                if (id == R.id.action_btn_pos) {
                    successDialog.dismiss();
                    /**
                     * 退出登录
                     */
                    UserManager.getInstance().token = "";
                    // Token and userId are blanked and loggedOut is set before saveLogin persists
                    // the account with an empty second value. The login screen starts only when
                    // app settings require login.
                    UserManager.getInstance().userId = "";
                    UserManager.getInstance().loggedOut = true;
                    UserManager.getInstance().saveLogin(UserManager.getInstance().getAccount(), "");
                    if (AppSettings.getInstance().isLoginRequired()) {
                        LoginLauncher.start(AccountCancelActivity.this, true, 9);
                    }
                }
            }
        });
        // Only the dialog's button can close it, so the logout steps cannot be skipped by tapping
        // outside or pressing back.
        successDialog.setCancelable(false);
        successDialog.show();
    }


    @Override
    public void onClick(View view) {
        // The repeated-click guard runs before the loading check, so a rapid second tap is dropped
        // even when nothing is loading.
        if (campus.ClickUtil.isRepeatedClick()) {
            return;
        }
        if (loading) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_code_text:
                requestCaptcha();
                break;
            case R.id.sign_in_button:
                verifyCode();
                break;

        }

    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        signInButton.setText(advantage.ResUtil.getString(R.string.account_cancel_btn1));
        loading = false;
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // The button text is cleared while the progress bar is visible, and hideLoading puts it
        // back.
        signInButton.setText("");
        loading = true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops ticks that would otherwise keep updating the code text
        // after the activity is destroyed.
        if(codeTimer!=null){
            codeTimer.stopTimer();
            codeTimer = null;
        }
        if(captchaDialog!=null){
            captchaDialog.release();
        }
    }

    public final void updateButtonState() {
        // The button stays clickable in both branches; only its background changes with whether
        // the input has text.
        if (!android.text.TextUtils.isEmpty(codeInput.getText().toString())) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    public final void requestCaptcha() {
        // With no network, only a toast is shown and no captcha dialog is built.
        if (!terrorist.NetworkUtil.isConnected()) {
            showToast(advantage.ResUtil.getString(R.string.no_network_error2));
        } else {
            // A new captcha dialog is constructed on every call, keyed by the captcha_key string
            // resource, and its listener receives the verified ticket.
            captchaDialog = new palm.CaptchaDialog(this, advantage.ResUtil.getString(R.string.captcha_key), new palm.CaptchaDialog.OnVerifiedListener() {
                @Override
                public void onVerified(String ticket) {
                    // The loading overlay stays up until either sendCode callback dismisses it.
                    struggle.LoadingHelper.show(AccountCancelActivity.this);
                    presenter.sendCode(AccountCancelActivity.this, ticket, new RequestCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            struggle.LoadingHelper.dismiss();
                            showToast(patient.StringCodec.decode("", ""));
                            //开始计时器
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (codeTimer == null) {
                                        // 60 * 1000 ms with a 1000 ms interval gives about one
                                        // tick per second for a minute.
                                        codeTimer = new CodeTimer(getCodeText, 60 * 1000,
                                                1000);
                                    }
                                    codeTimer.start();
                                }
                            });
                        }

                        @Override
                        public void onFailure(String code, String message) {
                            showToast(message);
                            struggle.LoadingHelper.dismiss();
                        }
                    });
                }

            });
        }
    }

    /**
     * This is an inner class, so it can call the activity's getResources and isFinishing. It holds
     * the view only weakly and stops itself once that view is gone.
     */
    public class CodeTimer extends CountDownTimer {
        public WeakReference<TextView> viewRef = null;

        public CodeTimer(TextView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            viewRef = new WeakReference<TextView>(view);
        }

        @Override
        public void onFinish() {
            // On finish, the text becomes clickable again and shows the prompt to request another
            // code.
            if (null != viewRef.get()) {
                viewRef.get().setText(advantage.ResUtil.getString(R.string.restart_get_code));
                viewRef.get().setClickable(true);
                viewRef.get().setTextColor(getResources().getColor(R.color.color_4D8CF5));
            } else {
                stopTimer();
            }
        }

        public void stopTimer() {
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A finishing activity cancels the countdown instead of updating the view.
            if (isFinishing()) {
                stopTimer();
            } else {
                if (null != viewRef.get()) {
                    viewRef.get().setClickable(false);
                    // Integer division turns the remaining time into whole seconds, so 59400 ms
                    // shows as 59 followed by the get_code_s string.
                    viewRef.get().setText(
                            millisUntilFinished / 1000
                                    + advantage.ResUtil.getString(R.string.get_code_s));
                    viewRef.get().setTextColor(getResources().getColor(R.color.color_c));
                } else {
                    stopTimer();
                }
            }

        }

    }
}
