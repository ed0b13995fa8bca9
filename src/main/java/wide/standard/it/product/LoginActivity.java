/*
 * Runs a phone-number login screen. It fills the fields from saved accounts, checks the typed
 * number, and may run a remote phone check and a device check before passing the credentials to an
 * ocean.LoginHelper. Control flows onSignInClick → checkDeviceAndLogin → startLogin →
 * loginWithPhone or loginWithAccount, and loginHelper.requesting blocks a second request while one
 * is running. Results return through onLoginFailed and onLoginSucceeded, which act only while
 * loginHelper.awaitingResult is set. The singletons AccountStore, AppConfig and LoginPageState
 * carry the login flags this screen resets and updates.
 */
package wide.standard.it.product;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.SequenceCounter;

import breath.airport.must.peer.ClearEditText;

import com.google.gson.Gson;

import data.AccountStore;
import data.AppConfig;
import data.NextListener;
import data.RequestCallback;

import equal.assess.original.recovery.IconView;

import hyh.ph.bn.R;

import java.util.ArrayList;

import on.port.before.LinkTextView;

import org.json.JSONObject;

import prime.communication.myth.food.PriestIndependence;

import stroke.DeviceUtils;

public class LoginActivity extends sake.BaseActivity implements advice.LoginCallback{
    /**
     * Created in initView with this activity as its callback. The click, key and result handlers
     * dereference it without a null check, so it must exist before they run.
     */
    public ocean.LoginHelper loginHelper;
    public String tag = patient.StringDecoder.decode("","");
    public String account = "";
    public String password = "";
    /**
     * Filled by loadSavedAccount from AccountStore and null before that.
     */
    public ArrayList<String> accountList = null;
    /**
     * Gets SequenceCounter.curSeq before the increment, only on the phone path of startLogin; if
     * curSeq is 5, this becomes 5 and curSeq becomes 6.
     */
    public int requestSeq = 0;
    /**
     * Set in startLogin and subtracted from the current time in onLoginSucceeded to log how many
     * milliseconds the login took.
     */
    public long loginStartTime = 0;
    /**
     * Read from the launch intent with a default of 0. After a successful login, 0, 7, 8 and 9
     * open the main screen and other values return a result. The value 7 also makes the title-bar
     * right button close this screen.
     */
    public int entryMode = 0;//主页的进入方式
    public TextView signInButton;
    public View signInProgress;
    public ClearEditText usernameEdit;
    public ClearEditText passwordEdit;
    /**
     * True while the password field is masked; the eye icon in onClick flips it together with the
     * field's transformation method.
     */
    public boolean passwordHidden = true;
    public IconView dropDownButton;
    public IconView passwordEye;
    public View usernameLayout;
    public View passwordLayout;
    public CheckBox rememberPasswordBox;
    public LinkTextView loginErrorView;
    public PriestIndependence deviceSafeView;
    /**
     * Counts login failures since the last onResume. Once it reaches 2, the next failure shows the
     * contact dialog instead of a tip.
     */
    public int failureCount = 0;
    /**
     * Non-null while a contact dialog exists, which stops showContactDialog from stacking a second
     * one; the dismiss handler resets it to null.
     */
    public defensive.TipDialog contactDialog = null;
    public View forgotPasswordView, loginTips;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        signInButton = (TextView) findViewById(R.id.sign_in_button);
        signInProgress = findViewById(R.id.sign_in_progress);
        usernameEdit = (ClearEditText) findViewById(R.id.loginnameEditText);
        dropDownButton = (IconView)findViewById(R.id.login_drop_down);
        passwordEdit = (ClearEditText) findViewById(R.id.password);
        rememberPasswordBox = (CheckBox) findViewById(R.id.login_remember_password);
        loginErrorView = (LinkTextView) findViewById(R.id.tv_login_error);
        passwordEye = (IconView) findViewById(R.id.lpassword_eye);
        usernameLayout = findViewById(R.id.username_layout);
        passwordLayout = findViewById(R.id.pass_layout);
        forgotPasswordView = findViewById(R.id.login_forgot_password);
        deviceSafeView = (PriestIndependence) findViewById(R.id.device_safe_view);
        loginTips = findViewById(R.id.login_tips);

        signInButton.setOnClickListener(this);
        loginErrorView.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);
        passwordEye.setOnClickListener(this);
        dropDownButton.setOnClickListener(this);

        // Falls back to 0 when the launching intent carries no such extra.
        entryMode = getIntent().getIntExtra(patient.StringDecoder.decode("",""), 0);
        true_.JetSelf.inebriate();
        // Clears the shared auto-login, logged-in and page-closed flags so this screen starts from
        // a logged-out state. State 1 marks the login page as open, and finish and onDestroy set
        // it back to 0.
        AccountStore.getInstance().autoLogin = false;
        AppConfig.getInstance().loggedIn = false;
        recover.LoginPageState.getInstance().setState(1);
        AccountStore.getInstance().loginPageClosed = false;

        titleBar.titleText.setTextColorValue(getResources().getColor(R.color.color_nav_font_p), getResources().getColor(R.color.color_nav_font_p));
        titleBar.setRightBitmap(file.BitmapUtils.decodeResource(advantage.ResUtils.getContext(), anything.IconRes.addAccount),R.string.btn_add_account);
        titleBar.setBtnClickListener(new struggle.OnButtonClickListener() {
            @Override
            public void onClick(int buttonId) {
                if(buttonId == R.id.title_left_btn){
                    loginHelper.goBack(LoginActivity.this,entryMode);
                }else if(buttonId == R.id.title_right_btn){
                    // Fast repeated taps are dropped so the register screen cannot open twice.
                    if(campus.ClickUtils.isFastClick()){
                        return;
                    }
                    // For entry mode 7 the right button just closes this screen instead of opening
                    // registration.
                    if(LoginActivity.this.entryMode==7){
                        LoginActivity.this.finish();
                        return;
                    }
                    data.Navigator.openRegister(LoginActivity.this,patient.StringDecoder.decode("",""));
                }
            }
        });
        titleBar.setDividerView(false);

        loginHelper = new ocean.LoginHelper(this);
        loginHelper.setCallback(this);

        // Resets the login step and mode to 0; onLoginFailed resets the same two values after
        // every handled failure.
        AccountStore.getInstance().loginStep = 0;
        AccountStore.getInstance().setLoginMode(0);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // When registration is turned off in AppConfig, both the register button and the login
        // tips are hidden.
        if(!AppConfig.getInstance().isRegisterEnabled()){
            titleBar.rightButton.setVisibility(View.GONE);
            loginTips.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the credentials onto the helper and raises both flags before the request. Without
     * awaitingResult, the result callbacks would return early. This path does not call
     * showLoading, because startLogin already did.
     */
    public final void loginWithAccount(String phoneNumber,String spassword){
        loginHelper.account = phoneNumber;
        loginHelper.password = spassword;
        loginHelper.requesting = true;
        loginHelper.awaitingResult = true;
        spread.SessionManager.getInstance().reset();
        loginHelper.loginByAccount();
    }

    /**
     * Clears the helper's account so only the phone number is sent, and stores the login mode in
     * AccountStore before the request; startLogin passes 1.
     */
    public final void loginWithPhone(String phoneNumber,String spassword,int mode){
        showLoading();
        loginHelper.account = "";
        loginHelper.phone = phoneNumber;
        loginHelper.password = spassword;
        AccountStore.getInstance().setLoginMode(mode);
        loginHelper.requesting = true;
        loginHelper.awaitingResult = true;
        spread.SessionManager.getInstance().reset();
        loginHelper.loginByPhone(true);
    }

    public final void showContactDialog(){
        if(contactDialog == null){
            // Built only when no dialog exists. Each button dismisses it first; the positive
            // button opens the forgot-password screen and the negative one starts a contact flow.
            contactDialog = defensive.TipDialog.create(hostActivity,R.string.login_error_contact_1, R.string.password_title, R.string.dialog_to_btn_contact_2, new struggle.OnButtonClickListener() {
                        @Override
                        public void onClick(int buttonId) {
                            contactDialog.dismiss();
                            if(buttonId == R.id.action_btn_pos){
                                data.Navigator.openForgotPassword(hostActivity,false);
                            }else if(buttonId == R.id.action_btn_neg){
                                new detail.ContactHelper().contact(hostActivity);
                            }
                        }
                    });
            // Setting the field back to null on dismiss lets a later failure build a new dialog.
            contactDialog.setOnDismissListener(di -> onContactDialogDismiss(di));
            contactDialog.show();
        }
    }

    private void onContactDialogDismiss(DialogInterface dialog){
        if(contactDialog != null){
            contactDialog.cancel();
           contactDialog=null;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Restores the sign-in label that showLoading blanked, so these two methods must run in
        // pairs.
        signInProgress.setVisibility(View.INVISIBLE);
        signInButton.setText(advantage.ResUtils.getString(R.string.login_sign_in_register));// 设置button上的字
    }

    @Override
    public void showLoading() {
        super.showLoading();
        View promptContainer = loginErrorView;
        if (promptContainer != null) {
            // The error link is hidden while the progress indicator takes the empty button's
            // place.
            promptContainer.setVisibility(View.INVISIBLE);// 在等待的时候，出现滚动条，提示文字消失
        }
        signInProgress.setVisibility(View.VISIBLE);
        signInButton.setText("");
    }


    @Override
    public void finish() {
        super.finish();
        // Marks the login page closed, then cancels any pending request and detaches the callback
        // so a late result does not reach a finished screen. onDestroy repeats the same teardown.
        recover.LoginPageState.getInstance().setState(0);
        if(loginHelper!=null) {
            loginHelper.cancel();
            loginHelper.setCallback(null);
            loginHelper.release();
        }
    }

    public final void showError(String message) {
        showTip(message);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.sign_in_button) {
            onSignInClick();
        }else if (v.getId() == R.id.tv_login_error) {
            new detail.ContactHelper().contact(this);
        }else if(v.getId() == R.id.login_forgot_password){
            data.Navigator.openForgotPassword(this,false);
        }else if(v.getId() == R.id.lpassword_eye){
            // Toggles masking in both directions and moves the cursor to the end after swapping
            // the transformation method.
            if (!passwordHidden) {
                passwordHidden = true;
                passwordEye.setImageResource(R.mipmap.a_icon_login_uneyes);
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordEdit.setSelection(passwordEdit.getText().length());
            } else if (passwordHidden) {
                passwordHidden = false;
                passwordEye.setImageResource(R.mipmap.a_icon_login_eyes);
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordEdit.setSelection(passwordEdit.getText().length());
            }
        }else if(v.getId() == R.id.login_drop_down){
            dropDownFuc(v);
        }
    }

    // 点击登录按钮。
    public final void onSignInClick() {
        // The trimmed account is written to AccountStore before the fast-click check, so even an
        // ignored tap updates it.
        account = usernameEdit.getText().toString().trim();
        AccountStore.getInstance().account = account;
        if(campus.ClickUtils.isFastClick()){
            return;
        }
        if(!terrorist.NetworkUtils.isConnected()){
            showError(advantage.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        // A request is already in flight, which is the guard set by the phone check, the device
        // check and the login calls.
        if (loginHelper.requesting) {
            return;
        }
        // Only phone numbers get past this point, so on this path startLogin always takes its
        // phone branch.
        if (!DeviceUtils.getInstance().isPhoneNumber(account)) {
            showError(advantage.ResUtils.getString(R.string.please_phone_login));
            return;
        }
        // With the phone check turned off, the flow goes straight to the device check.
        if (!AppConfig.getInstance().isPhoneCheckEnabled()) {
            checkDeviceAndLogin();
            return;
        }
        showLoading();
        // The flag is raised before the async check so that another tap during the check returns
        // at the guard above.
        loginHelper.requesting = true;
        basic.CheckPhoneHelper mCheckPhoneNumberHelper = new basic.CheckPhoneHelper();
        mCheckPhoneNumberHelper.checkPhone(hostActivity,account, patient.StringDecoder.decode("","") ,new RequestCallback() {
                @Override
                public void onSuccess(Object arg0) {
                    hideLoading();
                    loginHelper.requesting = false;
                    checkDeviceAndLogin();
                }

                @Override
                public void onFailure(final String msg,String code) {
                    hideLoading();
                    loginHelper.requesting = false;
                    // Only the two decoded messages stop the flow and show the returned code in a
                    // dialog. Any other failure continues to the device check, so an unreachable
                    // check service does not block login.
                    if (msg.equals(patient.StringDecoder.decode("","")) || msg.equals(patient.StringDecoder.decode("",""))) {
                        defensive.TipDialog.showMessage(LoginActivity.this,code);
                    } else {
                        checkDeviceAndLogin();
                    }
                }
            });

    }

    public final void checkDeviceAndLogin() {
        // The device check is skipped when a stored boolean flag is true or the check is turned
        // off in AppConfig.
        if (AccountStore.getInstance().getFlag(patient.StringDecoder.decode("",""),false)
                || !AppConfig.getInstance().isDeviceCheckEnabled()) {
            startLogin();
            return;
        }
        // Takes a device id from fund.JetSelf first and falls back to hear.DeviceIds when that is
        // empty.
        String ueeTmpId = fund.JetSelf.ventrodorsal();
        if(TextUtils.isEmpty(ueeTmpId)){
            ueeTmpId = hear.DeviceIds.getDeviceId(advantage.ResUtils.getContext());
        }
        String macStr = DeviceUtils.getInstance().getMacAddress(this);
        production.LogUtil.d(tag, patient.StringDecoder.decode("", "") +
                ueeTmpId + patient.StringDecoder.decode("","") + macStr);
        // Without any device id, the check cannot run and login starts directly.
        if(TextUtils.isEmpty(ueeTmpId)){
            startLogin();
        }else{
            loginHelper.requesting = true;
            showLoading();
            final String deviceId = ueeTmpId;
            new basic.CheckPhoneHelper().checkDevice(this,account, deviceId, new RequestCallback() {
                    @Override
                    public void onSuccess(Object arg0) {
                        hideLoading();
                        loginHelper.requesting = false;
                        JSONObject json = (JSONObject) arg0;
                        // A null or false field in the response lets login start right away.
                        // Otherwise the device-safety view is shown, and login starts only after
                        // its next action stores a boolean flag as true. If that view is null,
                        // nothing further happens.
                        if(json.isNull(patient.StringDecoder.decode("","")) || !json.optBoolean(patient.StringDecoder.decode("",""))){
                            startLogin();
                        }else {
                            if(deviceSafeView != null){
                                deviceSafeView.setPhoneName(account,deviceId);
                                deviceSafeView.setVisibility(View.VISIBLE);
                                deviceSafeView.setOnClickNextListener(new NextListener() {
                                    @Override
                                    public void onNext(Object obj) {
                                        AccountStore.getInstance().putBoolean(patient.StringDecoder.decode("",""), true);
                                        startLogin();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(final String msg, String defaultValue) {
                        // On failure a non-empty message is shown and the flow stops here without
                        // starting login.
                        if(!TextUtils.isEmpty(defaultValue)) {
                            showTip("" + defaultValue);
                        }
                        hideLoading();
                        loginHelper.requesting = false;
                    }
                });
        }
    }

    public void startLogin() {
        loginStartTime = System.currentTimeMillis();
        AccountStore.getInstance().setCurrentAccount(account);
        production.LogUtil.d(tag, patient.StringDecoder.decode("", "") + account);
        // The password is read from the field only now, trimmed, not when the button was tapped.
        password = passwordEdit.getText().toString().trim();
        showLoading();
        AccountStore.getInstance().loggingIn = true;
        AccountStore.getInstance().kickedOut = false;
        // A phone number gives mode 1 through loginWithPhone. Other input uses loginWithAccount
        // with mode 2 when it starts with LoginConstants.accountPrefix and mode 1 otherwise.
        if (DeviceUtils.getInstance().isPhoneNumber(account)) {// 手机登录
            AccountStore.getInstance().account = account;
            AccountStore.getInstance().phoneLogin = true;
            requestSeq = SequenceCounter.curSeq++;
            loginWithPhone(account, password,1);
        } else {// 账号登录
            AccountStore.getInstance().account = "";
            AccountStore.getInstance().phoneLogin = false;
            if(account.startsWith(data.LoginConstants.accountPrefix)){
                AccountStore.getInstance().setLoginMode(2);
                loginWithAccount(account, password);
            }else{
                AccountStore.getInstance().setLoginMode(1);
                loginWithAccount(account, password);
            }
        }
        // These register, reset, bind and auto-jump flags are cleared after the request is issued,
        // whichever branch ran.
        AccountStore.getInstance().fromRegister = false;
        AccountStore.getInstance().fromReset = false;
        AccountStore.getInstance().bindPending = false;
        AccountStore.getInstance().autoJump = false;
    }

    public final void initLoginMode(int mode) {
        // Sets the mode before loadSavedAccount reads the accounts.
        clearDropDown();
        AccountStore.getInstance().setLoginMode(mode);
        loadSavedAccount();
    }

    public final void loadSavedAccount() {
        accountList = AccountStore.getInstance().getAccounts();
        // Prefers the last-used account. If it is the empty string and the list is not empty, the
        // newest list entry is used instead; for the list [a, b], b is filled in with its saved
        // password.
        account = AccountStore.getInstance().getLastAccount();
        password = AccountStore.getInstance().getPassword(account);
        production.LogUtil.w(accountList.toString() + patient.StringDecoder.decode("", "") + account);
        if ("".equals(account)){
            if (accountList != null && accountList.size() > 0){
                account = accountList.get(accountList.size() - 1);
                password = AccountStore.getInstance().getPassword(account);
            }
        }
        production.LogUtil.d(tag, patient.StringDecoder.decode("","") + account);

        usernameEdit.setText(account);
        passwordEdit.setText(password);

        usernameEdit.setSelection(account.length());
        // The drop-down list is used only when the list has entries and its first entry is not
        // empty; otherwise the drop-down button is hidden.
        if (accountList != null && accountList.size() > 0 && !"".equals(accountList.get(0))) {
            updateDropDown(accountList);
        }else{
            dropDownButton.setVisibility(View.GONE);
            updateDropDown(new ArrayList<String>());
        }

        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not write back to AccountStore.
        rememberPasswordBox.setChecked(AccountStore.getInstance().isRememberPassword());
        rememberPasswordBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AccountStore.getInstance().setRememberPassword(isChecked);
            }
        });

        updateSignInButton();
    }



    public final void updateDropDown(ArrayList<String> list) {

    }

    public void dropDownFuc(View v) {
        throw null;
    }

    public final void onUsernameChanged(String username) {
    }

    /**
     * The button is clickable only when both fields hold text; untrimmed text counts, so a field
     * holding only spaces still enables it.
     */
    public final void updateSignInButton() {
        String usernameText = usernameEdit.getText().toString();
        String passwordText = passwordEdit.getText().toString();
        if (!TextUtils.isEmpty(usernameText)
                && !TextUtils.isEmpty(passwordText)) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);// 设置背景
        } else {
            signInButton.setClickable(false);//点击false
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);//按钮背景色设置
        }
    }

    public final void clearDropDown() {

    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initData() {
        // Restores the stored login mode and fills the fields before the input watchers are
        // attached.
        initLoginMode(AccountStore.getInstance().getLoginMode());
        middle.InputWatcher.watch(usernameEdit, R.id.username_content_clean, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100301:
                    case 100304:
                    case 100305:
                        // These three messages clear the drop-down and remove the username field's
                        // highlight.
                        clearDropDown();
                        usernameLayout.setSelected(false);
                        break;
                    case 100302:
                        final String usernameText =usernameEdit.getText().toString();
                        onUsernameChanged(usernameText);
                        // On 100302 the password is emptied, so a changed username never keeps the
                        // password that was filled in for another account.
                        passwordEdit.setText("");
                        updateSignInButton();
                        break;
                    case 100303:
                        final String focusedUsername =usernameEdit.getText().toString();
                        onUsernameChanged(focusedUsername);
                        usernameLayout.setSelected(true);
                        break;
                }
            }
        });
        middle.InputWatcher.watch(passwordEdit, R.id.passwprd_content_clean, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Password messages only re-evaluate the button and toggle the field's
                    // highlight.
                    case 100302:
                        updateSignInButton();
                        break;
                    case 100303:
                        passwordLayout.setSelected(true);
                        break;
                    case 100304:
                        passwordLayout.setSelected(false);
                        break;
                }
            }
        });
        passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action on the password field runs the same path as tapping
                // the sign-in button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    production.LogUtil.e(patient.StringDecoder.decode("",""));// 控件点完成
                    onSignInClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the failure count on every return to the screen, so the contact dialog
        // threshold applies per visit.
        failureCount = 0;
        AccountStore.getInstance().saveBoolean(patient.StringDecoder.decode("",""),false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the request and detaches the callback without releasing the helper, so onRestart
        // can reattach it.
        if(loginHelper!=null) {
            loginHelper.cancel();
            loginHelper.setCallback(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the page closed and state 0, then releases the helper the same way finish does.
        AccountStore.getInstance().loginPageClosed = true;
        recover.LoginPageState.getInstance().setState(0);

        if(loginHelper!=null) {
            loginHelper.cancel();
            loginHelper.setCallback(null);
            loginHelper.release();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if(loginHelper!=null) {
            // Reattaches the callback that onStop removed.
            loginHelper.setCallback(this);
        }
    }


    @Override
    public void onLoginFailed(final int code,final String hisArray) {
        // Results that arrive while no request is awaited are ignored.
        if (!loginHelper.awaitingResult) {
            return;
        }
        loginHelper.requesting = false;
        production.LogUtil.i(tag,  patient.StringDecoder.decode("","")  +  code);
        hideLoading();
        if(deviceSafeView != null){
            deviceSafeView.setVisibility(View.GONE);
        }
        // Code 34 shows its configured message and returns early, so failureCount is not
        // incremented and loggingIn stays true.
        if(code==34){
            showError(AppConfig.getInstance().getErrorMessages().optString(""+code));
            return;
        }
        String msg;
        // Codes 1100 to 1199 share one configured message with the numeric code added; every other
        // code looks up its own message by its number.
        if ((code >= 1100) && code < 1200) {
            msg = AppConfig.getInstance().getErrorMessages().optString( patient.StringDecoder.decode("","") ) + patient.StringDecoder.decode("","")+code+ patient.StringDecoder.decode("","");
        }else {
            msg = AppConfig.getInstance().getErrorMessages().optString(""+code);
        }
        production.LogUtil.e( patient.StringDecoder.decode("","")+msg );
        AccountStore.getInstance().loginStep = 0;
        AccountStore.getInstance().setLoginMode(0);
        // With failureCount at 0, a code 1 message has its placeholder replaced by 2, and at 1 by
        // 1. When the count reaches 2, the contact dialog is shown instead.
        if(failureCount >= 2){
            showContactDialog();
        }else{
            if(code == 1){
                showError(msg.replace( patient.StringDecoder.decode("","") , ""+(2-failureCount)));
            }else {
                showError(msg);
            }
        }
        // Counted after the message is chosen, so the first failure is handled with a count of 0.
        failureCount++;
        AccountStore.getInstance().loggingIn = false;
    }

    @Override
    public void onLoginSucceeded(Object arg0) {
        if (!loginHelper.awaitingResult) {
            return;
        }
        Gson json = new Gson();
        String object = json.toJson(arg0);
        production.LogUtil.i(tag,  patient.StringDecoder.decode("","")
                + (System.currentTimeMillis() - loginStartTime));
        production.LogUtil.i(tag,  patient.StringDecoder.decode("","") + object);
        loginHelper.requesting = false;
        production.LogUtil.i(tag,  patient.StringDecoder.decode("","") + entryMode );
        AccountStore.getInstance().needLogin = false;
        // When AppConfig asks for a jump to the main screen, modes 0, 7, 8 and 9 finish every
        // other activity and open the main screen. Other modes set result code 200 for the caller
        // instead.
        if(AppConfig.getInstance().isJumpMainAfterLogin()){
            AccountStore.getInstance().loginPageClosed = true;
            if(entryMode == 0 || entryMode ==7 || entryMode == 9){
                struggle.ActivityStack.getInstance().finishAllExcept(this.getClass().getSimpleName());
                data.Navigator.openMain(this, patient.StringDecoder.decode("",""), 17);
            }else if(entryMode == 8){
                struggle.ActivityStack.getInstance().finishAllExcept(this.getClass().getSimpleName());
                data.Navigator.openMain(this, patient.StringDecoder.decode("",""), 17);
            }else{
                setResult(200, new Intent());
            }
        }
        // The host activity finishes after every handled success, whether or not the jump is
        // configured.
        hostActivity.finish();
        hideLoading();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back first closes a visible device-safety view and does not consume the key.
            if(deviceSafeView != null && deviceSafeView.getVisibility()==View.VISIBLE){
                deviceSafeView.setVisibility(View.GONE);
            }else{
                // When registration is enabled or a stored flag is set, the helper decides where
                // back goes and the key is consumed; otherwise the screen simply finishes.
                if(AppConfig.getInstance().isRegisterEnabled() || AccountStore.getInstance().getBoolean(patient.StringDecoder.decode("",""),false)){
                    loginHelper.goBack(this,entryMode);
                    return true;
                }
                finish();
            }
            return false;
        }else{
            return super.onKeyUp(keyCode, event);
        }
    }

}
