/*
 * Collects an email address and a verification code and binds them through api.bindEmail. Edits to
 * the email field drive the submit button state, the get-code button state and a suffix-suggestion
 * list filtered by EmailSuffixAdapter. Requesting a code passes through a captcha step and then
 * api.sendEmailCode, and success starts a 60-second GetCodeTimer that keeps the get-code button
 * disabled. An address whose suffix is not found in a string-array resource shows a confirmation
 * dialog before the request. Submitting replaces the button text with a progress bar until the
 * call fails or the screen finishes with result 10.
 */
package wide.wealth;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import breath.airport.must.peer.FilterEditText;

import data.ResultCallback;

import java.lang.ref.WeakReference;

import nearly.BaseActivity;

import prime.communication.tobacco.painting.AutoHeightListView;

public class KycEmailActivity extends BaseActivity {

    public ProgressBar progressBar;
    public attract.EmailSuffixAdapter<String> adapter;
    public data.TipsDialog dialog;
    public AutoHeightListView listView;

    public FilterEditText emailInput;

    public TextView getCodeButton;
    public View animLayout;

    public FilterEditText codeInput;

    public View emailLayout;
    public View emailEditLayout;
    public View codeLayout;
    public TextView signInButton;

    public TextView emailHint;

    /**
     * Created on the first successful code request and reused after that, so a later request
     * restarts the same countdown; onDestroy cancels it and clears it.
     */
    public GetCodeTimer countDownTimer = null;
    /**
     * Filled from the launching intent in initView; while it is non-empty, updateEmailSuggestions
     * keeps the list hidden, and that method clears it the first time it runs.
     */
    public String presetEmail = "";

    /**
     * Undoes showSignInLoading after a failed submit: the button becomes clickable again, the
     * progress bar is hidden and the submit text comes back.
     */
    public void resetSignInButton() {
        if (signInButton != null) {
            signInButton.setClickable(true);
            progressBar.setVisibility(View.INVISIBLE);
            signInButton.setText(advantage.ResUtils.getString(hyh.ph.bn.R.string.btn_submit));
        }
    }

    /**
     * 是否是默认已有邮箱后缀
     *
     * @return 是否是默认已有邮箱后缀
     */
    public final boolean isKnownEmailSuffix() {
        // Returns false for an empty or malformed address, so a suffix is only looked up for an
        // address that FormatUtils accepts.
        String email = emailInput.getText().toString().trim();
        if (email.length() > 0 && speak.FormatUtils.isEmail(email)) {
            String[] emails = getResources().getStringArray(hyh.ph.bn.R.array.email_sub_list2);
            String suffix = "";
            // The suffix is everything after the first occurrence of the decoded marker; the +1
            // drops the character at the marker's index.
            if (email.contains(patient.StringDecoder.decode("", ""))) {
                suffix = email.substring(email.indexOf(patient.StringDecoder.decode("", "")) + 1);
            }
            boolean known = false;
            // An entry counts as known when it contains the suffix, so a partial suffix such as
            // the first few letters of a listed domain also matches.
            for (int i = 0; i < emails.length; i++) {
                if (emails[i].contains(suffix)) {
                    known = true;
                    break;
                }
            }
            if (known) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void initView() {
        // Read before the views are looked up; initData later copies this value into the email
        // field when it is non-empty.
        presetEmail = getIntent().getStringExtra(patient.StringDecoder.decode("", ""));

        emailInput = findViewById(hyh.ph.bn.R.id.login_email);
        emailLayout = findViewById(hyh.ph.bn.R.id.login_email_layout);
        signInButton = findViewById(hyh.ph.bn.R.id.sign_in_button);
        progressBar = findViewById(hyh.ph.bn.R.id.sign_in_progress);
        emailEditLayout = findViewById(hyh.ph.bn.R.id.email_edit_layout);
        codeLayout = findViewById(hyh.ph.bn.R.id.login_code_layout);
        emailHint = findViewById(hyh.ph.bn.R.id.login_email_hint);


        listView = findViewById(hyh.ph.bn.R.id.list_view);
        codeInput = findViewById(hyh.ph.bn.R.id.login_code);
        getCodeButton = findViewById(hyh.ph.bn.R.id.tv_code_text);
        animLayout = findViewById(hyh.ph.bn.R.id.animLayout);

        // The suggestion list starts hidden and appears only when updateEmailSuggestions finds
        // matches.
        listView.setVisibility(View.GONE);
        signInButton.setOnClickListener(this);
        emailEditLayout.setOnClickListener(this);

        getCodeButton.setOnClickListener(this);

        emailInput.setTextFilter();
        codeInput.setTextFilter();

    }

    @Override
    public int getLayoutId() {
        return hyh.ph.bn.R.layout.activity_kyc_userinfo_email;
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(presetEmail))
            emailInput.setText(presetEmail);
    }

    @Override
    public void initEvent() {
        titleBar.setDividerView(false);
        titleBar.setAppTitle(hyh.ph.bn.R.string.kyc_userinfo_title_email);
        titleBar.setBtnClickListener(new struggle.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId) {
                if (viewId == hyh.ph.bn.R.id.title_left_btn) {
                    KycEmailActivity.this.finish();
                    hear.DeviceIds.hideKeyboard(KycEmailActivity.this, emailInput);
                }
            }
        });
        // Messages from EditTextHelper for the email field: 100302 refreshes both buttons and the
        // suggestions, 100303 marks the layout selected and refreshes the suggestions, and 100304
        // clears the selection and hides the list.
        middle.EditTextHelper.bind(emailInput, hyh.ph.bn.R.id.login_email_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitButton();
                        updateGetCodeButton();
                        updateEmailSuggestions();
                        break;
                    case 100303:
                        emailLayout.setSelected(true);

                        updateEmailSuggestions();
                        break;
                    case 100304:
                        emailLayout.setSelected(false);

                        hideListView();
                        break;
                }
            }
        });
        // The code field only drives the submit button and its own selected state; on 100303 it
        // also checks the email format, which shows the format message when the email is invalid.
        middle.EditTextHelper.bind(codeInput, hyh.ph.bn.R.id.login_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitButton();
                        break;
                    case 100303:
                        codeLayout.setSelected(true);
                        if (!isEmailFormatValid()) {
                            return;
                        }
                        break;
                    case 100304:
                        codeLayout.setSelected(false);
                        break;

                }
            }
        });

        // The adapter is created here by showListView, and the email handler's suggestion updates
        // read adapter.itemChosen without a null check, so this call must come before any such
        // update.
        updateSubmitButton();
        showListView();
    }


    /**
     * 更新提交按钮状态
     */
    public final void updateSubmitButton() {
        String email = emailInput.getText().toString();
        String code = codeInput.getText().toString();

        // Both fields are checked untrimmed, so text made only of spaces still enables the button,
        // while submit itself sends trimmed values.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(code)) {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(hyh.ph.bn.R.drawable.common_big_btn_bg_untext);
        } else {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(hyh.ph.bn.R.drawable.common_big_btn_bg);
        }
    }

    /**
     * 更新获取邮箱验证码按钮
     */
    public final void updateGetCodeButton() {
        String email = emailInput.getText().toString().trim();

        // The button is clickable only for a non-empty address that FormatUtils accepts; the
        // colour changes along with it.
        if (email.length() > 0 && speak.FormatUtils.isEmail(email)) {
            getCodeButton.setClickable(true);
            getCodeButton.setTextColor(getResources().getColor(hyh.ph.bn.R.color.color_k));
        } else {
            getCodeButton.setTextColor(getResources().getColor(hyh.ph.bn.R.color.color_h));
            getCodeButton.setClickable(false);
        }
    }


    public final void hideListView() {
        if (listView != null && adapter != null) {
            listView.setVisibility(View.GONE);
            // Resetting itemChosen lets updateEmailSuggestions show suggestions again after the
            // user has picked one.
            adapter.itemChosen = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs, which keeps a double tap from
        // sending two code or bind requests.
        if (campus.ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == hyh.ph.bn.R.id.email_edit_layout) {
            hideListView();
        } else if (id == hyh.ph.bn.R.id.tv_code_text) {
            // isEmailFormatValid passes an empty address and rejects only a non-empty malformed
            // one, showing a message.
            if (!isEmailFormatValid()) return;
            if (!terrorist.NetworkUtils.isConnected()) {
                showMessage(advantage.ResUtils.getString(hyh.ph.bn.R.string.no_network_error2));
                return;
            }
            // A listed suffix requests the code at once; any other suffix first asks for
            // confirmation in showNoSuffixDialog.
            if (isKnownEmailSuffix()) {
                requestCode();
            } else {
                showNoSuffixDialog();
            }
        } else if (id == hyh.ph.bn.R.id.sign_in_button) {
            if (!terrorist.NetworkUtils.isConnected()) {
                showMessage(advantage.ResUtils.getString(hyh.ph.bn.R.string.no_network_error2));
                return;
            }
            // Clears any earlier hint before a new submit attempt.
            emailHint.setText("");
            submit();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls on a timer whose button belongs to a
        // destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancelTimer();
            countDownTimer = null;
        }
    }

    /**
     * 请求邮箱验证码
     */
    public final void requestCode() {
        // Read once before the captcha step, so edits made while the captcha is open do not change
        // the address the code is sent to.
        final String email = emailInput.getText().toString();

        String captchaKey = advantage.ResUtils.getString(hyh.ph.bn.R.string.captcha_key);

        // Checked again here because the dialog path reaches this method without passing through
        // onClick's check.
        if (!terrorist.NetworkUtils.isConnected()) {
            showMessage(advantage.ResUtils.getString(hyh.ph.bn.R.string.no_network_error2));
            return;
        }
        new palm.CaptchaHelper(this, captchaKey, new palm.CaptchaHelper.Callback() {

            @Override
            public void onCaptcha(String captchaToken) {
                api.sendEmailCode(email, captchaToken, new ResultCallback() {
                    @Override
                    public void onSuccess(Object code) {
                        showMessage(patient.StringDecoder.decode("", ""));

                        // The countdown is started through runOnUiThread so that it runs on the
                        // main thread, whatever thread the callback arrives on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (countDownTimer == null) {
                                    // 60 * 1000 ms with a 1000 ms interval gives about one tick
                                    // per second for a minute, each tick showing the remaining
                                    // whole seconds.
                                    countDownTimer = new GetCodeTimer(getCodeButton,
                                            60 * 1000, 1000);
                                }
                                countDownTimer.start();
                            }
                        });


                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        showMessage(msg);
                    }
                });
            }
        });
    }

    /**
     * Inner class so it can use the activity's getResources for colours; it holds the button only
     * through a WeakReference, and a cleared reference cancels the timer at the next callback.
     */
    public class GetCodeTimer extends CountDownTimer {

        public WeakReference<TextView> textViewRef;

        /**
         * @param textView 按钮
         */
        public GetCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            textViewRef = new WeakReference<>(textView);
        }

        @Override
        public void onFinish() {
            if (textViewRef.get() == null) {
                cancelTimer();
                return;
            }
            // When the countdown ends, the button is re-enabled with the restart text and the
            // active colour.
            textViewRef.get().setText(advantage.ResUtils.getString(hyh.ph.bn.R.string.restart_get_code));
            textViewRef.get().setClickable(true);
            textViewRef.get().setTextColor(getResources().getColor(hyh.ph.bn.R.color.color_k));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (textViewRef.get() == null) {
                cancelTimer();
                return;
            }
            textViewRef.get().setClickable(false);
            // Integer division drops the milliseconds, for example 59400 / 1000 gives 59, which is
            // followed by the seconds-suffix string.
            textViewRef.get().setText(millisUntilFinished / 1000 + advantage.ResUtils.getString(hyh.ph.bn.R.string.get_code_s));
            textViewRef.get().setTextColor(getResources().getColor(hyh.ph.bn.R.color.color_c));
        }


        public void cancelTimer() {
            cancel();
        }
    }

    /**
     * 邮箱后缀不在默认列表时的提示
     */
    public final void showNoSuffixDialog() {
        data.TipsDialog.Builder builder = new data.TipsDialog.Builder();
        builder.setIcon(hyh.ph.bn.R.mipmap.theme_dialog_comfirm);
        builder.setTitle(advantage.ResUtils.getString(hyh.ph.bn.R.string.dialog_title_tips1));
        builder.setContent(advantage.ResUtils.getString(hyh.ph.bn.R.string.kyc_userinfo_email_tips));

        builder.setButton1Text(advantage.ResUtils.getString(hyh.ph.bn.R.string.kyc_userinfo_btn1));
        builder.setButton2Text(advantage.ResUtils.getString(hyh.ph.bn.R.string.kyc_userinfo_btn2));


        dialog = builder.build(this);
        dialog.setOnViewClickListener(new struggle.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId) {
                // The first button still requests the code for the unlisted suffix; the second
                // only closes the dialog.
                if (viewId == hyh.ph.bn.R.id.tv_dialog_btn1) {
                    dialog.dismiss();
                    requestCode();

                } else if (viewId == hyh.ph.bn.R.id.tv_dialog_btn2) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    /**
     * 提交邮箱和验证码
     */
    public final void submit() {
        // Blocks repeat taps and shows progress until onFailure calls resetSignInButton or
        // onSuccess finishes the screen.
        showSignInLoading();
        String email = emailInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();

        api.bindEmail(email, code, new ResultCallback() {


            @Override
            public void onFailure(String code, String msg) {
                // 显示失败信息
                resetSignInButton();
                fear.ToastUtils.show(context, msg);
            }

            @Override
            public void onSuccess(Object o) {
                fear.ToastUtils.show(context, patient.StringDecoder.decode("", ""));
                hear.DeviceIds.hideKeyboard(KycEmailActivity.this, emailInput);
                // On success the value 2 is set on JetSelf.nombles and also written to
                // PreferenceStore, before result 10 is returned to the caller.
                reputation.JetSelf.nombles = 2;
                gradually.PreferenceStore.getInstance().putInt(patient.StringDecoder.decode("", ""), 2);

                setResult(10);
                finish();
            }
        });


    }


    public void showSignInLoading() {
        signInButton.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);//显示
        signInButton.setText("");

    }

    /**
     * 初始化邮箱后缀列表
     */
    public final void showListView() {
        // Calls setHideKeyboardOnTouch(false) just before the suggestion list is set up.
        setHideKeyboardOnTouch(false);
        adapter = new attract.EmailSuffixAdapter<>(this, hyh.ph.bn.R.layout.list_item_email_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position,
                                    long arg3) {
                if (adapter != null) {
                    // Setting itemChosen stops updateEmailSuggestions from reopening the list for
                    // the chosen address until hideListView resets it.
                    adapter.itemChosen = true;
                    // The chosen entry is joined to the adapter's stored prefix, and the cursor is
                    // then moved to the end of the new text.
                    emailInput.setText(adapter.prefix + adapter.getItem(position));

                    emailInput.setSelection(emailInput.getText().toString().trim()
                            .length());
                }
            }
        });
        // AutoHeightListView sizes itself from its rows through this call.
        listView.setListViewHeightBasedOnChildren();
    }


    public final boolean isEmailFormatValid() {
        String email = emailInput.getText().toString().trim();
        if (email.length() > 0 && !speak.FormatUtils.isEmail(email)) {
            showMessage(advantage.ResUtils.getString(hyh.ph.bn.R.string.email_veri));
            return false;
        }
        return true;
    }

    /**
     * 更新邮箱提示
     */
    public final void updateEmailSuggestions() {
        String email = emailInput.getText().toString().trim();
        // Suggestions appear only when there is text, no entry has been picked and no preset email
        // is pending; any other case clears presetEmail and hides the list.
        if (!TextUtils.isEmpty(email) && !adapter.itemChosen
                && TextUtils.isEmpty(presetEmail)) {
            String suffix = "";
            if (email.contains(patient.StringDecoder.decode("", ""))) {
                suffix = email.substring(email.indexOf(patient.StringDecoder.decode("", "")) + 1);
                // When the marker is present, the text is split around its first occurrence: the
                // part before it becomes the filter prefix and the part after it becomes the
                // suffix.
                email = email.substring(0, email.indexOf(patient.StringDecoder.decode("", "")));
            }
            if (listView != null && adapter != null) {
                // filter returns the number of matching suggestions, and the list is shown only
                // when that number is above zero.
                int count = adapter.filter(email, suffix);
                if (count > 0) {
                    listView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.GONE);
                }
            }

        } else {
            presetEmail = "";
            hideListView();
        }
    }
}
