/*
 * Fragment where a user enters a phone number, requests a verification code and submits it. On
 * success it passes the phone number joined with the server's answer to a ResultCallback.
 * Requesting a code may first check the account through LoginApi, then runs a CaptchaHelper whose
 * callback sends the code and starts a 60-second CodeCountDown on the code button. Two Handlers
 * given to EditTextHelper tie field messages to button states and the selection state of the field
 * layouts. The count-down and captcha helper are released in onDestroy.
 */
package wide.standard.tend.differ;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import breath.airport.must.peer.ClearEditText;

import data.AppSettings;
import data.RequestCallback;
import data.ResultCallback;

import housing.BaseFragment;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;

import struggle.LoadingHelper;

public class ForgetPasswordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Receives the combined result once verification succeeds. While it is null, the result is
     * dropped.
     */
    public ResultCallback callback;
    public TextView codeText, signInButton;
    public ClearEditText phoneInput, codeInput;
    public ProgressBar progressBar;
    public View usernameLayout, loginCodeLayout;
    /**
     * While true, onClick ignores every tap.
     */
    public boolean submitting = false;
    /**
     * Created on the first successful code send and reused for later sends. It is cancelled and
     * cleared in onDestroy.
     */
    public CodeCountDown countDown = null;
    public basic.LoginApi loginApi;
    /**
     * Holds only the latest helper, because each sendMessage replaces it. onDestroy releases that
     * one.
     */
    public palm.CaptchaHelper captchaRequest;


    @Override
    @SuppressLint("HandlerLeak")
    public void initViews() {
        // Looks views up in rootView, so the layout from getLayoutId must already be inflated.
        signInButton = (TextView) rootView.findViewById(R.id.sign_in_button);
        progressBar = (ProgressBar) rootView.findViewById(R.id.sign_in_progress);

        phoneInput = (ClearEditText) rootView.findViewById(R.id.loginnameEditText);
        codeInput = (ClearEditText) rootView.findViewById(R.id.login_code);
        codeText = (TextView) rootView.findViewById(R.id.tv_code_text);

        usernameLayout = rootView.findViewById(R.id.username_layout);
        loginCodeLayout = rootView.findViewById(R.id.login_code_layout);
        signInButton.setOnClickListener(this);
        codeText.setOnClickListener(this);

        // Message 100302 refreshes both the sign-in button and the code button. 100303 and 100304
        // mark the phone field's layout as selected or unselected.
        middle.EditTextHelper.bindClearButton(phoneInput, R.id.username_content_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 100302: {
                        updateSignInButton();
                        updateCodeText();
                        break;
                    }

                    case 100303:
                        usernameLayout.setSelected(true);
                        break;

                    case 100304:
                        usernameLayout.setSelected(false);
                        break;
                }
            }
        });

        // For the code field, 100303 also runs isPhoneValid, so a malformed phone number shows its
        // error at that moment. The returned value is ignored.
        middle.EditTextHelper.bindClearButton(codeInput, R.id.login_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 100302:
                        updateSignInButton();
                        break;

                    case 100303:
                        loginCodeLayout.setSelected(true);
                        isPhoneValid();
                        break;

                    case 100304:
                        loginCodeLayout.setSelected(false);
                        break;
                }
            }
        });

        // Gives the sign-in button its disabled look while the fields start empty.
        updateSignInButton();
    }

    /**
     * Checks run cheapest first. A rapid repeat tap is dropped, an offline device gets an error,
     * and only then is the network used.
     */
    public final void requestVerificationCode() {
        final String phone = phoneInput.getText().toString();

        if (campus.ClickUtils.isFastClick()) {
            return;
        }

        if (!terrorist.NetworkUtils.isNetworkAvailable()) {
            showError(advantage.ResUtils.getString(R.string.no_network_error2));
            return;
        }

        // With the phone check disabled, the account lookup is skipped and the captcha flow starts
        // directly.
        if (!AppSettings.getInstance().isPhoneCheckEnabled()) {
            sendMessage();
            return;
        }
        LoadingHelper.show(getActivity());
        new basic.LoginApi().checkAccount(requestTag, phone, patient.StringCipher.decrypt("", ""), new
                RequestCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        LoadingHelper.dismiss();
                        sendMessage();
                    }

                    @Override
                    public void onError(String type, String message) {
                        LoadingHelper.dismiss();
                        // Only two decoded error types stop the flow with a message dialog. Any
                        // other error still goes on to send the code.
                        if (type.equals(patient.StringCipher.decrypt("", ""))
                                || type.equals(patient.StringCipher.decrypt("", ""))) {
                            defensive.DialogUtils.showMessage(requestTag, message);
                        } else {
                            sendMessage();
                        }
                    }
                });
    }

    public final boolean isPhoneValid() {
        String phone = phoneInput.getText().toString().trim();
        // An empty number fails without showing an error. Any length other than 11 fails with an
        // error, and so does an 11-character number without the decoded prefix; a 10-digit entry,
        // for example, fails on length alone.
        if (phone.length() == 0) {
            return false;
        } else if (phone.length() > 0 && (phone.length() != 11 || (!phone.startsWith(patient.StringCipher.decrypt("", ""))))) {
            showError(advantage.ResUtils.getString(R.string.login_title_forget_error_phone));
            return false;
        }
        return true;
    }

    public final void finishWithCode(String auth) {
        String username = phoneInput.getText().toString();

        // Cancels the count-down before the result is handed off.
        if (countDown != null) {
            countDown.stopTimer();
        }

        // The result is the raw phone text, a decoded separator and the server's string, in that
        // order. The phone text is not trimmed here, unlike in isPhoneValid.
        String result = username + patient.StringCipher.decrypt("", "") + auth;

        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_forgetpwd;
    }

    @Override
    public void initPresenter() {
        loginApi = new basic.LoginApi();
    }


    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (submitting) {
            return;
        }

        int id = view.getId();
        // Both buttons validate the phone number first. An invalid number shows its error, or
        // nothing if empty, and the tap stops there.
        if (id == R.id.tv_code_text) {
            if (!isPhoneValid()) {
                return;
            }
            requestVerificationCode();

        } else if (id == R.id.sign_in_button) {
            if (!isPhoneValid()) {
                return;
            }
            submitLogin();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        if (captchaRequest != null) {
            captchaRequest.destroy();
        }
    }

    /**
     * Enables the button whenever both fields have text. The code's length is not checked here.
     */
    public final void updateSignInButton() {
        String username = phoneInput.getText().toString();
        String code = codeInput.getText().toString();

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(code)) {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        } else {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        }
    }

    public final void sendMessage() {
        final String phone = phoneInput.getText().toString();
        // The verification request runs only from the captcha callback, using the phone text
        // captured when sendMessage was called.
        captchaRequest = new palm.CaptchaHelper(getActivity(), advantage.ResUtils.getString(R.string.captcha_key), new palm.CaptchaHelper.Callback() {
            @Override
            public void onCaptcha(final String captcha) {
                LoadingHelper.show(getActivity());
                loginApi.sendVerifyCode(getActivity(), phone, captcha, new RequestCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        // If the fragment has lost its activity by the time the request succeeds,
                        // nothing happens here, not even dismissing the loading indicator.
                        if (getActivity() != null) {
                            LoadingHelper.dismiss();
                            showError(patient.StringCipher.decrypt("", ""));
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (countDown == null) {
                                        // 60 000 ms with 1 000 ms ticks, so the code button counts
                                        // down from about 60 seconds.
                                        countDown = new CodeCountDown(codeText, 1000 * 60, 1000);
                                    }
                                    // Calling start on a reused CountDownTimer restarts it from
                                    // the full duration.
                                    countDown.start();
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(String type, String message) {
                        showError(message);
                        LoadingHelper.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Unlike requestVerificationCode, this neither shows a loading indicator nor checks the
     * network. Errors only show their message.
     */
    public final void submitLogin() {
        String username = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        loginApi.verifyCode(getActivity(), username, code, new RequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                // A result that is not a String fails the cast, and the exception is swallowed, so
                // the callback is not reached.
                try {
                    String data = (String) obj;
                    finishWithCode(data);

                } catch (Exception e) {
                    // ignore
                }
            }

            @Override
            public void onError(String type, String message) {
                showError(message);
            }
        });
    }

    public final void updateCodeText() {
        // Uses the same trimmed length of 11 as isPhoneValid but not the prefix. A wrong prefix
        // still enables the code button and is caught when it is tapped.
        if (phoneInput.getText().toString().trim().length() == 11) {
            codeText.setClickable(true);
            codeText.setTextColor(getResources().getColor(R.color.color_k));
        } else {
            codeText.setTextColor(getResources().getColor(R.color.color_h));
            codeText.setClickable(false);
        }
    }

    /**
     * Holding the TextView through a WeakReference means the running timer does not keep the view
     * alive.
     */
    public class CodeCountDown extends CountDownTimer {

        public WeakReference<TextView> textView;

        public CodeCountDown(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.textView = new WeakReference<TextView>(textView);
        }

        @Override
        public void onFinish() {
            // A collected view cancels the timer. isAdded guards getResources, which needs the
            // fragment to be attached.
            if (textView.get() == null) {
                stopTimer();
                return;
            }
            if (isAdded()) {
                textView.get().setText(advantage.ResUtils.getString(R.string.restart_get_code));
                textView.get().setClickable(true);
                textView.get().setTextColor(getResources().getColor(R.color.color_4D8CF5));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Without an activity the timer cancels itself instead of updating a detached view.
            if (getActivity() == null) {
                stopTimer();
                return;
            }
            if (textView.get() == null) {
                stopTimer();
                return;
            }
            textView.get().setClickable(false);
            // Shows whole seconds left: 45 300 ms remaining gives 45 followed by the localized
            // suffix. Clickability is turned off again on every tick.
            textView.get().setText(millisUntilFinished / 1000 + advantage.ResUtils.getString(R.string.get_code_s));
            textView.get().setTextColor(getResources().getColor(R.color.color_c));
        }

        public void stopTimer() {
            this.cancel();
        }
    }
}
