/*
 * Drives a phone-number registration form. Four input fields report focus, blur and text changes
 * through handler messages, which re-run the phone and password checks and toggle the submit and
 * code buttons. Requesting an SMS code first goes through a captcha, then sends the code and
 * starts a 60-second countdown on the code label. Submitting checks the phone, the password and
 * the agreement box, then calls the login model's register. On success it either inflates a result
 * panel or hands a ResultData with the user id, phone and password to the registered callback. The
 * requesting flag is set by showLoading and cleared by hideLoading, and while it is set clicks are
 * ignored during a registration call.
 */
package fiber;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import advantage.ResUtils;

import anger.AccountNotifier;

import basic.LoginModel;

import breath.airport.must.peer.ClearEditText;

import data.AppConfig;
import data.FragmentCallback;
import data.RequestCallback;
import data.Navigator;

import detail.CustomerServiceHelper;

import equal.assess.original.recovery.TintImageView;

import housing.BaseFragment;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;

import medical.ResultData;

import middle.EditTextHelper;

import palm.CaptchaHelper;

import patient.StringDecoder;

import struggle.LoadingHelper;

import terrorist.NetworkUtils;

import week.JetSelf;

public class LoginRegisterFragment extends BaseFragment implements View.OnClickListener {
    public TextView signInButton;
    public ProgressBar signInProgress;
    public ClearEditText accountEdit;
    public ClearEditText codeEdit;
    public ClearEditText passEdit;
    public TintImageView passEyeButton;
    public View usernameLayout;
    public View codeLayout;
    public View passLayout;
    public TextView codeText;
    /**
     * True means the password field masks its text; the eye button in onClick flips this flag
     * together with the icon, the selected state and the transformation method.
     */
    public boolean passwordHidden = true;
    /**
     * Both click handlers return early while this is true, so a second submit or a code request
     * cannot start while registration is pending.
     */
    public boolean requesting = false;
    /**
     * Created lazily on the first successful SMS send and reused for later sends; it is cancelled
     * when registration succeeds and again in onDestroy.
     */
    public CodeCountDownTimer countDownTimer = null;
    public LoginModel loginModel;
    public View inviteCodeLayout;
    public ClearEditText inviteCodeEdit;
    /**
     * Replaced on every code request, so onDestroy only destroys the most recent instance.
     */
    public CaptchaHelper captcha;
    public CheckBox agreementCheck;
    public View userInfoLayout;
    /**
     * May be null; register and back-button results are delivered only after setCallback has been
     * called.
     */
    public FragmentCallback callback;
    public TextView registerTitleHint;
    public View userInfoResultView;


    @Override
    public void initData(){
        // One model instance serves both the SMS code request and the register call.
        loginModel = new LoginModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_register;
    }

    /**
     * The handlers below are anonymous inner subclasses that reference the fragment's views, which
     * is why the lint warning is suppressed.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void initView() {
        signInButton = rootView.findViewById(R.id.sign_in_button);
        signInProgress = rootView.findViewById(R.id.sign_in_progress);
        accountEdit = rootView.findViewById(R.id.loginnameEditText);
        codeEdit = rootView.findViewById(R.id.login_code);
        passEdit = rootView.findViewById(R.id.login_pass);
        passEyeButton = rootView.findViewById(R.id.login_pass_eye);
        usernameLayout = rootView.findViewById(R.id.username_layout);
        codeLayout = rootView.findViewById(R.id.login_code_layout);
        passLayout = rootView.findViewById(R.id.login_pass_layout);
        codeText = rootView.findViewById(R.id.tv_code_text);
        agreementCheck = rootView.findViewById(R.id.checkbox);
        userInfoLayout = rootView.findViewById(R.id.userinfo_layout);
        registerTitleHint = rootView.findViewById(R.id.tv_register_title_hint);
        inviteCodeEdit = rootView.findViewById(R.id.invite_code);
        inviteCodeLayout = rootView.findViewById(R.id.invite_code_layout);
        codeText.setOnClickListener(this);
        passEyeButton.setOnClickListener(this);
        // The helper posts message codes to this handler; per the case comments, 100304 is the
        // normal state, 100303 is focused and 100302 is text changed. Focusing the account field
        // checks the password, and typing in it also refreshes whether the code label can be
        // tapped.
        EditTextHelper.bindClearButton(accountEdit, R.id.username_content_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // normal state
                    case 100304:
                        usernameLayout.setSelected(false);
                        break;
                    // focused
                    case 100303:
                        usernameLayout.setSelected(true);
                        validatePassword();
                        break;
                    // text changed
                    case 100302:
                        updateSignInButton();
                        refreshCodeButton();
                        break;
                }
            }
        });
        // On focus the phone is checked first, and the password only if the phone passes, so at
        // most one of the two error toasts appears.
        EditTextHelper.bindClearButton(codeEdit, R.id.login_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // normal state
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                    // focused
                    case 100303:
                        codeLayout.setSelected(true);
                        if (!validatePhone()) {
                            return;
                        }
                        validatePassword();
                        break;
                    // text changed
                    case 100302:
                        updateSignInButton();
                        break;
                }
            }
        });

        // Focusing the password field checks only the phone number, because the password is the
        // value still being typed.
        EditTextHelper.bindClearButton(passEdit, R.id.login_pass_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // normal state
                    case 100304:
                        passLayout.setSelected(false);
                        break;
                    // focused
                    case 100303:
                        passLayout.setSelected(true);
                        validatePhone();
                        break;
                    // text changed
                    case 100302:
                        updateSignInButton();
                        break;
                }
            }
        });
        // Same order as the code field: the phone check gates the password check, and any text
        // change re-evaluates the submit button.
        EditTextHelper.bindClearButton(inviteCodeEdit, R.id.invite_code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // normal state
                    case 100304:
                        inviteCodeLayout.setSelected(false);
                        break;
                    // focused
                    case 100303:
                        inviteCodeLayout.setSelected(true);
                        if (!validatePhone()) {
                            return;
                        }
                        validatePassword();
                        break;
                    // text changed
                    case 100302:
                        updateSignInButton();
                        break;
                }
            }
        });
        agreementCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                agreementCheck.setChecked(b);
                updateSignInButton();
            }
        });
        // Only the last six characters of the string become the tappable link. For a 20-character
        // string the span covers indices 14 to 20. The resource text must be at least six
        // characters long or the span start becomes negative.
        String checkText = ResUtils.getString(R.string.login_title_register_check1);
        SpannableString spannable = new SpannableString(checkText);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn in color_k with no underline, overriding the default link
                // styling.
                ds.setColor(context.getResources().getColor(R.color.color_k));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                //点击服务协议，显示web
                Navigator.openAgreement(context, "", ResUtils.getString(R.string.servise_policy), 2);

            }
        }, checkText.length() - 6, checkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementCheck.setText(spannable);
        // Without LinkMovementMethod the ClickableSpan would not receive taps inside the checkbox
        // text.
        agreementCheck.setMovementMethod(LinkMovementMethod.getInstance());
        // Two resource strings are joined around a decoded piece and parsed as HTML, so any markup
        // in those resources is rendered as styled text.
        registerTitleHint.setText(Html.fromHtml(ResUtils.getString(R.string.login_title_register_sub) + StringDecoder.decode("", "") + ResUtils.getString(R.string.login_title_register_sub_2)));
        // The checks run in order and stop at the first failure. The agreement is only enforced
        // while the checkbox is visible, so hiding it below removes that requirement.
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requesting) {
                    return;
                }
                if (!validatePhone()) {
                    return;
                }
                if (!validatePassword()) {
                    return;
                }
                if (agreementCheck.getVisibility() == View.VISIBLE && !agreementCheck.isChecked()) {

                    showToast(ResUtils.getString(R.string.login_title_private_tips));
                    return;
                }
                submitRegister();
            }
        });
        // Gives the button its initial disabled look, since all fields start empty.
        updateSignInButton();
        // When the config hides the agreement, the hint and checkbox are removed and the button
        // takes the alternate label. hideLoading repeats the same label choice so it survives a
        // request.
        if(!AppConfig.getInstance().isAgreementVisible()){
            registerTitleHint.setVisibility(View.GONE);
            agreementCheck.setVisibility(View.GONE);
            signInButton.setText(ResUtils.getString(R.string.login_title_register_btn3));
        }
    }

    /**
     * Shows the spinner, blanks the label and sets requesting; hideLoading reverses all three.
     */
    public void showLoading() {

        signInProgress.setVisibility(View.VISIBLE);
        signInButton.setText("");
        requesting = true;
    }

    /**
     * Only the trimmed length is checked here. Exactly 11 characters makes the label tappable in
     * color_k; a ten-character entry leaves it grey (color_h) and untappable. The prefix rule is
     * applied later, in validatePhone, when the label is tapped.
     */
    public final void refreshCodeButton() {
        int userNameCount = accountEdit.getText().toString().trim().length();
        if (userNameCount == 11) {
            codeText.setClickable(true);
            codeText.setTextColor(getResources().getColor(R.color.color_k));
        } else {
            codeText.setTextColor(getResources().getColor(R.color.color_h));
            codeText.setClickable(false);
        }
    }

    public final void submitRegister() {

        // The network check runs before showLoading, so an offline tap leaves the button and the
        // requesting flag untouched.
        if (!NetworkUtils.isNetworkConnected()) {

            showToast(ResUtils.getString(R.string.no_network_error2));
            return;
        }

        showLoading();
        // The values are read untrimmed, whereas the validators trim before checking.
        String phone = accountEdit.getText().toString();
        String code = codeEdit.getText().toString();
        String password = passEdit.getText().toString();
        String inviteCode = inviteCodeEdit.getText().toString();
        // The model takes password before code, which differs from the order in which the fields
        // are read above.
        loginModel.register(getActivity(), phone, password, code, inviteCode, new RequestCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    // A successful registration stops any running code countdown.
                    if (countDownTimer != null) {
                        countDownTimer.cancelTimer();
                    }
                    // The result is cast to String. Two specific decoded values route to the
                    // result panel, and any other value is treated as a user id. Any exception
                    // thrown in this block is caught, so hideLoading below still runs.
                    String userId = (String) object;
                    if(userId.equals(StringDecoder.decode("", "")) || userId.equals(StringDecoder.decode("", ""))){
                        showUserInfoResult();
                    }else{
                        ResultData me = new ResultData();
                        me.put(StringDecoder.decode("", ""), userId);
                        me.put(StringDecoder.decode("", ""), phone);
                        me.put(StringDecoder.decode("", ""), password);
                        if(callback != null){
                            callback.onResult(me);
                        }
                        // Account listeners are notified after the callback has received the new
                        // credentials.
                        AccountNotifier.getInstance().notifyChanged();
                    }
                } catch (Exception e) {

                }
                // Reached after either branch and after a caught exception, so the button always
                // returns to its idle state on success.
                hideLoading();
            }

            @Override
            public void onFailure(String code, String msg) {

                // The server's message is shown and loading is cleared, so the user can correct
                // the input and tap again.
                showToast(msg);
                hideLoading();
            }
        });
    }

    /**
     * Handles the code label and the eye button; both are ignored while a registration request is
     * pending.
     */
    @Override
    public void onClick(View v) {
        if (requesting) {
            return;
        }
        int id = v.getId();
        // A code is requested only for a valid phone; sendMessage then checks the network before
        // opening the captcha.
        if (id == R.id.tv_code_text) {
            if (!validatePhone()) {
                return;
            }
            sendMessage();
        } else if (id == R.id.login_pass_eye) {
            if (!passwordHidden) {
                passwordHidden = true;
                passEyeButton.setSelected(false);
                passEyeButton.setImageResource(R.mipmap.a_icon_login_uneyes);
                passEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // The cursor is moved to the end of the text after the transformation method is
                // switched.
                int pos = passEdit.getText().length();
                passEdit.setSelection(pos);
            } else {
                passwordHidden = false;
                passEyeButton.setSelected(true);
                passEyeButton.setImageResource(R.mipmap.a_icon_login_eyes);
                // HideReturnsTransformationMethod shows the password as plain text.
                passEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                int pos = passEdit.getText().length();
                passEdit.setSelection(pos);
            }
        }
    }

    /**
     * Counts down on the code label, holding it through a weak reference so the timer does not
     * keep the view alive. As an inner class, it also uses the fragment's getActivity and
     * getResources.
     */
    public class CodeCountDownTimer extends CountDownTimer {

        public WeakReference<TextView> textViewRef;

        public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            textViewRef = new WeakReference<>(textView);
        }

        /**
         * Restores the label to the retry text, makes it tappable and colours it color_4D8CF5; it
         * stops instead if the label has already been collected.
         */
        @Override
        public void onFinish() {

            //计时完成
            if (textViewRef.get() == null) {
                cancelTimer();
                return;
            }

            textViewRef.get().setText(ResUtils.getString(R.string.restart_get_code));
            textViewRef.get().setClickable(true);
            textViewRef.get().setTextColor(getResources().getColor(R.color.color_4D8CF5));
        }

        @Override
        public void onTick(long millisUntilFinished) {

            //防止计时过程中重复点击
            if (getActivity() == null) {
                cancelTimer();
                return;
            }

            // Integer division floors the value, so 59,500 ms remaining displays as 59.
            long sec = millisUntilFinished / 1000L;
            if (textViewRef.get() == null) {
                cancelTimer();
                return;
            }
            // The label stays untappable for the whole countdown, so repeated taps cannot open
            // another captcha.
            textViewRef.get().setClickable(false);
            textViewRef.get().setText(sec + ResUtils.getString(R.string.get_code_s));
            textViewRef.get().setTextColor(getResources().getColor(R.color.color_c));
        }

        /**
         * Thin wrapper over CountDownTimer.cancel, used by the timer itself and by the register
         * success path.
         */
        public void cancelTimer() {
            cancel();
        }
    }

    @Override
    public void onDestroy() {
        // The timer is stopped and cleared so no tick reaches the views after destruction, and the
        // latest captcha helper is released.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (captcha != null) {
            captcha.destroy();
        }
    }

    public final void sendMessage() {

        // The phone is captured before the asynchronous captcha and SMS steps, so later edits to
        // the field do not change the number the code is sent to.
        final String phone = accountEdit.getText().toString();

        if (!NetworkUtils.isNetworkConnected()) {

            showToast(ResUtils.getString(R.string.no_network_error2));
            return;
        }
        // The SMS request is only issued after the captcha reports success, and it passes the
        // verification token along with the phone. A blocking loading indicator covers the
        // request.
        captcha = new CaptchaHelper(getActivity(), ResUtils.getString(R.string.captcha_key), new CaptchaHelper.OnVerifyListener() {
            @Override
            public void onVerified(String validate) {
                LoadingHelper.show(getActivity());
                loginModel.sendSmsCode(getActivity(), phone, validate, new RequestCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        LoadingHelper.dismiss();
                        showToast(StringDecoder.decode("", ""));
                        if (getActivity() != null) {
                            // Creating and starting the timer on the UI thread lets its tick and
                            // finish callbacks update the label.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A reused timer restarts from the full 60 seconds when start
                                    // is called again.
                                    if (countDownTimer == null) {
                                        countDownTimer = new CodeCountDownTimer(codeText, 60000L, 1000L);
                                    }
                                    countDownTimer.start();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure no countdown starts, so the label keeps its current state and
                        // can be tapped again.
                        LoadingHelper.dismiss();
                        showToast(msg);
                    }
                });
            }
        });

    }

    /**
     * Enable/disable signin button.
     */
    public final void updateSignInButton() {
        // Account, code and password must all be non-empty after trimming; the invite code is
        // optional. Only clickability and background change here, and the real validation happens
        // on click.
        String userName = accountEdit.getText().toString().trim();
        String phoneCode = codeEdit.getText().toString().trim();
        String pass = passEdit.getText().toString().trim();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(phoneCode) || TextUtils.isEmpty(pass)) {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        } else {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        }
    }

    /**
     * validate input for phone-number.
     */
    public final boolean validatePhone() {
        // An empty number returns false without a toast, so focusing other fields while the
        // account is blank does not raise an error. A non-empty number must be exactly 11
        // characters and start with a decoded prefix, or a toast is shown.
        String phone = accountEdit.getText().toString().trim();
        if (phone.length() == 0) {
            return false;
        }
        if (phone.length() > 0 && (phone.length() != 11 || !phone.startsWith(StringDecoder.decode("", "")))) {
            showToast(ResUtils.getString(R.string.login_title_forget_error_phone));
            return false;
        }
        return true;
    }

    /**
     * Chooses the label with the same agreement-visibility rule as initView, then clears
     * requesting so clicks work again.
     */
    public void hideLoading() {
        signInProgress.setVisibility(View.INVISIBLE);
        if(AppConfig.getInstance().isAgreementVisible()){
            signInButton.setText(ResUtils.getString(R.string.login_title_register_btn2));
        }else{
            signInButton.setText(ResUtils.getString(R.string.login_title_register_btn3));
        }
        requesting = false;
    }

    public final boolean validatePassword() {
        // An empty password passes; the submit button stays unclickable in that case through
        // updateSignInButton. A non-empty password must be 6 to 16 characters after trimming and
        // pass JetSelf.ventrodorsal. For example, a 5-character entry shows the password toast and
        // returns false.
        String pass = passEdit.getText().toString().trim();
        if (pass.length() > 0 && (pass.length() < 6 || pass.length() > 16 || !JetSelf.ventrodorsal(pass))) {
            showToast(ResUtils.getString(R.string.login_prompt_input_password3));
            return false;
        }
        return true;
    }

    public final void showUserInfoResult() {
        // A ViewStub inflates only once and is then removed from the hierarchy, so this must run
        // at most once per created view.
        ViewStub viewStub = rootView.findViewById(R.id.user_info_result_layout);
        userInfoResultView = viewStub.inflate();
        TextView returnBtn = userInfoResultView.findViewById(R.id.back_button);
        TextView hintPrivateTv = userInfoResultView.findViewById(R.id.custom_click);
        // setFlags replaces the paint flags with the underline flag alone.
        hintPrivateTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button sends the callback a ResultData holding a single decoded
                // key/value pair.
                ResultData me = new ResultData();
                me.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if(callback != null){
                    callback.onResult(me);
                }
            }
        });

        hintPrivateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the customer service helper from the current activity.
                new CustomerServiceHelper().open(getActivity());
            }
        });

        // Hides the form so that only the inflated result panel remains.
        userInfoLayout.setVisibility(View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * Must be set before a registration succeeds or the back button is tapped, otherwise those
     * results are silently dropped.
     */
    public void setCallback(FragmentCallback callback){
        this.callback = callback;
    }
}
