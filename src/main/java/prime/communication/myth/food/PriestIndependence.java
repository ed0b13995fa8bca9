/*
 * Embeds a verification-code form in a LinearLayout, and the TitleBar's left button hides the
 * view. The host supplies the phone and token through setPhoneName. Tapping the code text runs
 * requestCode: a CaptchaDialog collects a captcha, LoginModel.sendCode uses it, and on success a
 * 60-second CodeTimer counts down on that text. Typing into CodeInput enables the next button via
 * refreshButton. Tapping that button calls submit, which calls verifyCode and, on success, stops
 * the countdown and notifies nextListener. The loading flag makes onClick ignore both taps while a
 * verification request is pending.
 */
package prime.communication.myth.food;

import administrator.plant.rose.TitleBar;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import breath.airport.must.peer.CodeInput;

import data.NextListener;
import data.ResultCallback;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;

import palm.CaptchaDialog;

import struggle.ButtonListener;
import struggle.Loading;

import basic.LoginModel;

import middle.ViewBinder;
import terrorist.Network;
import send.Formatter;
import advantage.Texts;
import sake.BaseActivity;
import patient.Strings;

/**
 * 设备安全验证界面：通过图形验证码获取短信验证码并提交
 */
public class PriestIndependence extends LinearLayout implements View.OnClickListener {

    public View rootView;
    public LayoutInflater inflater;
    public Activity activity;
    public TitleBar titleBar = null;
    public TextView nextButton;

    public ProgressBar progressBar;
    /**
     * Set by startLoading and cleared by finishLoading; while true, onClick returns without
     * acting.
     */
    public boolean loading = false;

    /**
     * Sent with sendCode and verifyCode; both keep their initial values until setPhoneName is
     * called.
     */
    public String phone = "";
    public String token = "";
    public CodeInput codeInput;
    public TextView codeText;
    public View codeLayout;
    public TextView phoneTitle;

    /**
     * Null when no countdown exists; requestCode reuses an existing instance rather than creating
     * another.
     */
    public CodeTimer codeTimer = null;

    public LoginModel loginModel;


    public PriestIndependence(Context context) {
        super(context);
        init(context);
    }

    public PriestIndependence(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PriestIndependence(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The cast requires an Activity context; any other Context throws ClassCastException when the
     * view is constructed.
     */
    public final void init(Context context) {
        this.activity = (Activity) context;
        inflater = LayoutInflater.from(context);

        // With attachToRoot true, inflate adds the layout as children of this view and returns
        // this view, so every lookup below searches within it.
        rootView = inflater.inflate(R.layout.fragment_login_device_safety, this, true);
        titleBar = (TitleBar) rootView
                .findViewById(R.id.common_title_bar);
        phoneTitle = (TextView) rootView
                .findViewById(R.id.phone_title);
        nextButton = (TextView) rootView
                .findViewById(R.id.sign_in_button);
        progressBar = (ProgressBar) rootView
                .findViewById(R.id.sign_in_progress);
        codeInput = (CodeInput) rootView.findViewById(R.id.login_code);
        codeText = (TextView) rootView.findViewById(R.id.tv_code_text);
        codeLayout = rootView.findViewById(R.id.login_code_layout);
        nextButton.setOnClickListener(this);
        codeText.setOnClickListener(this);

        titleBar.setAppTitle(R.string.login_safety_title1);
        titleBar.setBtnClickListener(new ButtonListener() {
            @Override
            public void onButtonClick(int id) {
                if (id == R.id.title_left_btn) {
                    setVisibility(View.GONE);
                }
            }
        });

        // input changed / focus gained / focus lost
        ViewBinder.bind(codeInput, R.id.login_code_clean, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        refreshButton();
                        break;
                    case 100303:
                        codeLayout.setSelected(true);
                        break;
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                    default:
                        break;
                }
            }

        });
        // Called once at setup so the button starts disabled whenever the input is empty.
        refreshButton();

        loginModel = new LoginModel();
    }

    /**
     * An empty code makes the button non-clickable and swaps in the other background; any text
     * restores both.
     */
    public final void refreshButton() {
        if (!TextUtils.isEmpty(codeInput.getText().toString())) {
            nextButton.setClickable(true);
            nextButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            nextButton.setClickable(false);
            nextButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    /**
     * startLoading sets the loading flag before the request, so repeated taps are dropped by
     * onClick. The error callback calls finishLoading to restore the button label.
     */
    public final void submit() {
        startLoading();
        String code = codeInput.getText().toString();
        loginModel.verifyCode(activity, phone, code, token, new ResultCallback() {
            @Override
            public void onError(String code, String errorText) {
                if (!TextUtils.isEmpty(errorText)) {
                    showMessage(errorText + "");
                }
                finishLoading();
            }

            @Override
            public void onSuccess(Object data) {
                try {
                    // If data is not a String, the cast throws, the catch swallows it, and the
                    // callback ends without further action.
                    String token = (String) data;
                    onNextResult(token);
                } catch (Exception e) {
                }
            }
        });


    }

    public final void onNextResult(String result) {
        // Stops the countdown and dismisses the captcha dialog before handing control to
        // nextListener, if one has been set.
        cancelCountdown();
        if (nextListener != null) {
            nextListener.onNext("");
        }
    }

    @Override
    public void onClick(View v) {
        if (loading) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_code_text) {
            requestCode();
        } else if (id == R.id.sign_in_button) {
            submit();
        }
    }

    public void cancelCountdown() {
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
    }

    /**
     * A countdown is reset only when a non-empty stored phone is replaced by a different one. For
     * example, with phone A counting down at 40 seconds, calling setPhoneName(B) cancels the timer
     * and makes the code text clickable with its initial label again. Calling setPhoneName(A)
     * instead leaves the countdown running. The token is always overwritten.
     */
    public void setPhoneName(String phoneName, String token) {
        if (!TextUtils.isEmpty(this.phone) && !this.phone.equals(phoneName)) {
            if (codeTimer != null) {
                codeTimer.cancelTimer();
                codeTimer = null;
            }
            codeText.setText(Texts.get(R.string.login_title_register_btn1));
            codeText.setClickable(true);
            codeText.setTextColor(getResources().getColor(R.color.color_k));
        }
        this.phone = phoneName;
        this.token = token;
        phoneTitle.setText(Formatter.format(phoneName));
    }

    public final void requestCode() {
        // Without a connection, a message is shown and no dialog is created.
        if (!Network.isConnected()) {
            showMessage(Texts.get(R.string.no_network_error2));
            return;
        }

        // Kept in the captchaDialog field so cancelCountdown can dismiss it after verification
        // succeeds.
        captchaDialog = new CaptchaDialog(activity, Texts.get(R.string.captcha_key),
                new CaptchaDialog.Listener() {
                    @Override
                    public void onSubmit(String captcha) {
                        // Loading.show and Loading.hide bracket the sendCode request; both the
                        // error and success callbacks hide it.
                        Loading.show(activity);
                        loginModel.sendCode(activity, phone, captcha, new ResultCallback() {
                            @Override
                            public void onError(String code, String errorText) {
                                showMessage(errorText);
                                Loading.hide();
                            }

                            @Override
                            public void onSuccess(Object data) {
                                if (activity != null) {
                                    Loading.hide();
                                    showMessage(Strings.concat("", ""));
                                    // Creating and starting the timer is posted with
                                    // runOnUiThread, so the timer and its text updates run on the
                                    // UI thread whichever thread delivers onSuccess.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (codeTimer == null) {
                                                // Runs 60,000 ms in 1,000 ms ticks. onTick receives
                                                // the remaining milliseconds, and integer division
                                                // gives whole seconds, so 42,700 remaining displays
                                                // as 42.
                                                codeTimer = new CodeTimer(codeText, 60 * 1000, 1000);
                                            }
                                            // A reused timer restarts from the full 60 seconds.
                                            codeTimer.start();
                                        }
                                    });
                                }
                            }
                        });

                    }
                });
    }

    public CaptchaDialog captchaDialog;

    public void startLoading() {
        progressBar.setVisibility(View.VISIBLE);
        nextButton.setText("");
        loading = true;
    }

    public void finishLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        nextButton.setText(Texts.get(R.string.btn_next));
        loading = false;
    }

    public final void showMessage(String text) {
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showMessage(text);
        }
    }

    public NextListener nextListener;

    public void setOnClickNextListener(NextListener nextListener) {
        this.nextListener = nextListener;
    }

    /**
     * An inner class, so it reads the outer view's activity, visibility and resources. It holds
     * the TextView only through a WeakReference, and each callback checks that reference before
     * touching it.
     */
    public class CodeTimer extends CountDownTimer {
        public WeakReference<TextView> textRef;

        public CodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            textRef = new WeakReference<TextView>(textView);
        }

        @Override
        public void onFinish() {
            if (textRef.get() == null) {
                cancelTimer();
                return;
            }
            // The label is reset to its clickable state only when the form is visible; otherwise
            // the text keeps its last tick value.
            if (getVisibility() == View.VISIBLE) {
                textRef.get().setText(Texts.get(R.string.restart_get_code));
                textRef.get().setClickable(true);
                textRef.get().setTextColor(getResources().getColor(R.color.color_4D8CF5));
            }
        }

        @Override
        public void onTick(long l) {
            // Each tick stops the timer if the activity or the text view is gone; otherwise it
            // keeps the text non-clickable and shows the remaining seconds.
            if (activity == null) {
                cancelTimer();
                return;
            }
            if (textRef.get() == null) {
                cancelTimer();
                return;
            }
            textRef.get().setClickable(false);
            textRef.get().setText((l / 1000) + Texts.get(R.string.get_code_s));
            textRef.get().setTextColor(getResources().getColor(R.color.color_c));
        }

        public void cancelTimer() {
            cancel();
        }
    }

}
