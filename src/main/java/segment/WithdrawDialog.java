/*
 * Shows a confirmation dialog that collects a password and a verification code, then submits them
 * through one of three ApiClient calls chosen by the type string. onCreate fills the summary rows
 * from the ParamMap and sets titles by type. initView binds the views and attaches input helpers
 * whose messages keep the submit button usable only when both fields are non-empty. Tapping the
 * code link runs a captcha, requests a code and starts a countdown; tapping submit dispatches to
 * submitCode, submitPassword or submitDirect. showLoading and resetState bracket each request
 * through the shared loading flag.
 */
package segment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import breath.airport.must.peer.InputEditText;

import data.TipDialog;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;

import struggle.LoadingDialog;
import struggle.OnDialogButtonClickListener;

public class WithdrawDialog extends concentrate.BaseDialog implements View.OnClickListener {

    public ImageView closeButton;
    public TextView titleView;
    //左侧标题
    public TextView titleLabel1;
    public TextView valueView1;
    public TextView valueView2;
    public TextView valueView3;
    public TextView valueView4;
    public View titleLayout2;
    public View passLayout;
    public View codeLayout;
    public InputEditText passwordInput;
    public InputEditText codeInput;
    public TextView codeText;
    public TextView codeViewTitle;
    public TextView signInButton;
    public ProgressBar progressBar;

    /**
     * Built at the end of initView with the activity, so no request method can run before the view
     * is bound.
     */
    public true_.ApiClient repository;
    public palm.CaptchaDialog captchaDialog;
    public String sourceTag;
    /**
     * The constructor casts the context to Activity, so passing a non-Activity context throws
     * ClassCastException at construction.
     */
    public Activity activity;
    public WithdrawCallback callback;
    /**
     * Compared against decoded constants in onCreate, onClick and resetState to choose the layout
     * variant, submit call and button label. It must be non-null because equals is called on it.
     */
    public String type;
    /**
     * Set by showLoading and cleared by resetState. Each submit method returns at once while it is
     * true, which drops repeat taps during a request.
     */
    public boolean loading = false;
    /**
     * Created on the first successful code request and reused afterwards; calling start again
     * restarts the same 60-second countdown.
     */
    public CodeCountDown countDownTimer = null;

    /**
     * Read through decoded keys. onClick skips submission when it is null, but onCreate reads it
     * without a check.
     */
    public medical.ParamMap dataSource;

    /**
     * Only stores arguments; the view fields stay null until initView binds them.
     */
    public WithdrawDialog(Context context, String sourceTag, medical.ParamMap dataSource, String type, WithdrawCallback callback) {
        super(context);
        this.activity = (Activity) context;
        this.callback = callback;
        this.dataSource = dataSource;
        this.sourceTag = sourceTag;
        this.type = type;
    }

    @Override
    public void initLayout() {
        this.layoutId = R.layout.dialog_depo_ut_address_comfirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view fields are used right after this call, so they must already be bound by
        // initView at this point.
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The first type shows the second title row and all four values. Every other type hides
        // row two and the fourth value, using INVISIBLE so their space is kept, and picks the btn2
        // or btn4 label with a second comparison.
        if (type.equals(patient.StringCipher.decode("", ""))) {
            titleLayout2.setVisibility(View.VISIBLE);
            valueView1.setText(dataSource.getString(patient.StringCipher.decode("", "")));
            valueView2.setText(dataSource.getString(patient.StringCipher.decode("", "")));
            valueView3.setText(dataSource.getString(patient.StringCipher.decode("", "")));
            valueView4.setText(dataSource.getString(patient.StringCipher.decode("", "")));
            titleView.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_btn3));
            signInButton.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_btn3));
            codeViewTitle.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_add_title8));
        } else {
            titleLayout2.setVisibility(View.INVISIBLE);
            valueView4.setVisibility(View.INVISIBLE);
            titleLabel1.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_add_title1));
            valueView1.setText(dataSource.getString(patient.StringCipher.decode("", "")));
            valueView3.setText(dataSource.getString(patient.StringCipher.decode("", "")));
            codeViewTitle.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_add_title8_1));
            if (type.equals(patient.StringCipher.decode("", ""))) {
                titleView.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_btn2));
                signInButton.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_btn2));
            } else {
                titleView.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_btn4));
                signInButton.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_btn4));
            }
        }
        // setOnClickListener in initView makes the button clickable again, so this call is what
        // disables it while either field is empty.
        updateSignInButton();
    }


    @Override
    public void initView(View view) {
        closeButton = view.findViewById(R.id.iv_close);
        titleView = view.findViewById(R.id.tv_title);
        titleLabel1 = view.findViewById(R.id.title_view1);
        valueView1 = view.findViewById(R.id.title_value1);
        valueView2 = view.findViewById(R.id.title_value2);
        valueView3 = view.findViewById(R.id.title_value3);
        valueView4 = view.findViewById(R.id.title_value4);
        //体现根据条件打开
        titleLayout2 = view.findViewById(R.id.title_layout2);
        passLayout = view.findViewById(R.id.input_pass_layout);
        codeLayout = view.findViewById(R.id.input_code_layout);
        passwordInput = view.findViewById(R.id.input_pass);
        codeInput = view.findViewById(R.id.input_code);
        codeText = view.findViewById(R.id.tv_code_text);
        codeViewTitle = view.findViewById(R.id.code_view_title);
        signInButton = view.findViewById(R.id.sign_in_button);
        progressBar = view.findViewById(R.id.sign_in_progress);
        signInButton.setOnClickListener(this);
        codeText.setOnClickListener(this);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawDialog.this.dismiss();
            }
        });
        //密码监听事件
        middle.InputHelper.attach(passwordInput, R.id.input_pass_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 100302 refreshes the submit button. Messages 100303 and 100304 set and
                // clear the selected state of the password layout; the code-input handler below
                // does the same for codeLayout.
                switch (msg.what) {
                    case 100302:
                        //更新按钮状态
                        updateSignInButton();
                        break;
                    case 100303:
                        //选中
                        passLayout.setSelected(true);
                        break;
                    case 100304:
                        //未选中
                        passLayout.setSelected(false);
                        break;
                }
            }
        });
        //验证码
        middle.InputHelper.attach(codeInput, R.id.input_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        //更新按钮状态
                        updateSignInButton();
                        break;
                    case 100303:
                        //选中
                        codeLayout.setSelected(true);
                        break;
                    case 100304:
                        //未选中
                        codeLayout.setSelected(false);
                        break;
                }
            }
        });
        repository = new true_.ApiClient(activity);
    }


    /**
     * The button is usable only when both fields are non-empty. For example, password "abc" with
     * an empty code sets clickable to false and uses the disabled background.
     */
    public final void updateSignInButton() {
        String password = passwordInput.getText().toString();
        String code = codeInput.getText().toString();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(code)) {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        } else {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        }
    }

    /**
     * Checks the network first and reports the no-network text through the callback without
     * opening a captcha. Otherwise the captcha token is passed with whichFrom to sendVerifyCode,
     * with a loading dialog shown around the request.
     */
    public final void requestCaptcha(String whichFrom) {
        if (!terrorist.NetworkUtils.isNetworkAvailable()) {
            if (callback != null) {
                callback.onError(advantage.ResUtils.getString(R.string.no_network_error2));
            }
            return;
        }
        captchaDialog = new palm.CaptchaDialog(activity, advantage.ResUtils.getString(R.string.captcha_key), new palm.CaptchaDialog.OnCaptchaListener() {
            @Override
            public void onCaptchaSuccess(String token) {
                LoadingDialog.showDefault(activity);
                repository.sendVerifyCode(activity, token, whichFrom, new data.RequestCallback() {
                    @Override
                    public void onFailure(String code, String message) {
                        LoadingDialog.dismissCurrent();
                        if (callback != null) {
                            callback.onError(message);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        LoadingDialog.dismissCurrent();
                        if (callback != null) {
                            callback.onError(patient.StringCipher.decode("", ""));
                        }
                        if (activity != null) {
                            // Posting to the UI thread keeps timer creation and text updates on
                            // the main thread, whichever thread delivers the response.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (countDownTimer == null) {
                                        // 60000 ms in total with 1000 ms ticks gives roughly one
                                        // label update per second, from about 59 down to 0.
                                        countDownTimer = new CodeCountDown(codeText, 60000, 1000);
                                    }
                                    countDownTimer.start();
                                }
                            });
                        }
                    }
                });
            }
        });
    }


    /**
     * Reads an int id, a price, a coin type and a boolean from dataSource. On failure the button
     * is restored before the error is reported. On success an event is logged, the dialog is
     * dismissed and the tips4 text goes to the callback.
     */
    public final void submitPassword(String password, String code) {
        if (loading) {
            return;
        }
        showLoading();
        int orderId = dataSource.getInt(patient.StringCipher.decode("", ""));
        String fromCoinPrice = dataSource.getString(patient.StringCipher.decode("", ""));
        String coinType = dataSource.getString(patient.StringCipher.decode("", ""));
        boolean isAdd = dataSource.getBoolean(patient.StringCipher.decode("", ""));
        repository.submitPassword(activity, orderId, fromCoinPrice, isAdd, password, code, coinType, new data.RequestCallback() {

            @Override
            public void onFailure(String code, String message) {
                resetState();
                if (callback != null) {
                    callback.onError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                gradually.EventLogger.getInstance().logEvent(patient.StringCipher.decode("", ""), new Bundle());
                resetState();
                dismiss();
                if (callback != null) {
                    callback.onSuccess(advantage.ResUtils.getString(R.string.depo_ut_draw_tips4));
                }
            }
        });
    }


    /**
     * The only submit path that changes the client timeout (to 20) before sending, and the only
     * one that skips the callback on success. Instead it shows a result dialog.
     */
    public final void submitDirect(String password, String code) {
        if (loading) {
            return;
        }
        if (repository != null) {
            repository.setTimeout(20);
        }
        showLoading();
        String coinType = dataSource.getString(patient.StringCipher.decode("", ""));
        String toCoinPrice = dataSource.getString(patient.StringCipher.decode("", ""));
        String fromCoinPrice = dataSource.getString(patient.StringCipher.decode("", ""));

        repository.submitDirect(activity, coinType, toCoinPrice, fromCoinPrice, password, code, new data.RequestCallback() {
            @Override
            public void onFailure(String code, String message) {
                // Here the error is reported before resetState, the reverse of the other two
                // submit methods; both still run.
                if (callback != null) {
                    callback.onError(message);
                }
                resetState();
            }

            @Override
            public void onSuccess(Object data) {
                resetState();
                dismiss();
                // With a null response the dialog is still dismissed, but no result dialog
                // appears.
                if (data != null) {
                    // Declared final because the button listener below refers to it.
                    final TipDialog moral;
                    final TipDialog.Builder pan = new TipDialog.Builder();
                    pan.setShowCancel(false);
                    // Formats the result message with the fromCoinPrice string read before the
                    // request.
                    pan.setMessage(advantage.ResUtils.formatString(R.string.depo_ut_draw_result3, fromCoinPrice));
                    pan.setButtonText(advantage.ResUtils.getString(R.string.btn_back));
                    moral = pan.build(activity);

                    moral.setOnButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public void onClick(int id) {
                            if (id == R.id.tv_dialog_btn1) {
                                moral.dismiss();
                                // Returns result code 213 to whichever activity started this one,
                                // then closes it.
                                activity.setResult(213);
                                activity.finish();
                            }
                        }
                    });
                    // Not cancellable, so the button is the only way out, and that path always
                    // finishes the activity.
                    moral.setCancelable(false);
                    moral.show();
                }
            }
        });
    }

    /**
     * Like submitPassword, but sends the coin type, both prices and the boolean flag instead of an
     * id. On success it reports the tips3 text.
     */
    public final void submitCode(String password, String code) {
        if (loading) {
            return;
        }
        showLoading();

        String coinType = dataSource.getString(patient.StringCipher.decode("", ""));
        String fromCoinPrice = dataSource.getString(patient.StringCipher.decode("", ""));
        String toCoinPrice = dataSource.getString(patient.StringCipher.decode("", ""));
        boolean isAdd = dataSource.getBoolean(patient.StringCipher.decode("", ""));
        repository.submitCode(activity, coinType, fromCoinPrice, isAdd, password, code, toCoinPrice, new data.RequestCallback() {
            @Override
            public void onFailure(String code, String message) {
                resetState();
                if (callback != null) {
                    callback.onError(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                gradually.EventLogger.getInstance().logEvent(patient.StringCipher.decode("", ""), new Bundle());
                resetState();
                dismiss();
                if (callback != null) {
                    callback.onSuccess(advantage.ResUtils.getString(R.string.depo_ut_draw_tips3));
                }
            }
        });
    }


    /**
     * Non-static so it can read the dialog's activity for colours. It holds the label only weakly
     * so the running timer does not keep the view alive.
     */
    public class CodeCountDown extends CountDownTimer {
        public WeakReference<TextView> textRef;

        public CodeCountDown(TextView codeText, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            textRef = new WeakReference<>(codeText);
        }

        @Override
        public void onFinish() {
            // If the label has been collected, the timer stops instead of touching it.
            if (textRef.get() == null) {
                cancelTimer();
                return;
            }
            // Restores the retry text, clickability and accent colour so a new code can be
            // requested.
            textRef.get().setText(advantage.ResUtils.getString(R.string.restart_get_code));
            textRef.get().setClickable(true);
            textRef.get().setTextColor(activity.getResources().getColor(R.color.color_4D8CF5));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Both checks cancel the timer as soon as the activity or label is gone, so later
            // ticks stop.
            if (activity == null) {
                cancelTimer();
                return;
            }
            if (textRef.get() == null) {
                cancelTimer();
                return;
            }
            textRef.get().setClickable(false);
            // Integer division truncates. For example, 42500 ms remaining shows 42 followed by the
            // seconds suffix.
            textRef.get().setText((millisUntilFinished / 1000) + advantage.ResUtils.getString(R.string.get_code_s));
            textRef.get().setTextColor(activity.getResources().getColor(R.color.color_c));
        }

        public void cancelTimer() {
            //清除定时器
            this.cancel();
        }
    }

    /**
     * Every request outcome goes through these two methods; submitDirect's success does not use
     * onSuccess.
     */
    public interface WithdrawCallback {
        void onSuccess(String msg);

        void onError(String msg);
    }

    @Override
    public void onClick(View v) {
        // The fast-click guard runs before any branch, so rapid taps on either button are dropped.
        if (define.ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.sign_in_button) {
            if (dataSource == null) {
                return;
            }
            String password = passwordInput.getText().toString();
            String code = codeInput.getText().toString();
            // Three type values map to submitCode, submitPassword and submitDirect. Any other type
            // makes the submit tap do nothing.
            if (type.equals(patient.StringCipher.decode("", ""))) {
                submitCode(password, code);
            } else if (type.equals(patient.StringCipher.decode("", ""))) {
                submitPassword(password, code);
            } else if (type.equals(patient.StringCipher.decode("", ""))) {
                submitDirect(password, code);
            }
        } else if (v.getId() == R.id.tv_code_text) {
            // One type sends one scene value to requestCaptcha, and every other type sends a
            // second value.
            if (type.equals(patient.StringCipher.decode("", ""))) {
                requestCaptcha(patient.StringCipher.decode("", ""));
            } else {
                requestCaptcha(patient.StringCipher.decode("", ""));
            }
        }
    }


    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Clears the label so the progress bar is visible on the button.
        signInButton.setText("");
        loading = true;
    }

    /**
     * Restores the label chosen in onCreate for the same type. Types other than the first two fall
     * back to btn4, as in onCreate.
     */
    public void resetState() {
        progressBar.setVisibility(View.INVISIBLE);
        if (type.equals(patient.StringCipher.decode("", ""))) {
            signInButton.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_btn3));
        } else if (type.equals(patient.StringCipher.decode("", ""))) {
            signInButton.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_btn2));
        } else {
            signInButton.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_btn4));
        }
        loading = false;
    }
}
