/*
 * Runs the login flow for one activity and reports the outcome to a login callback. The
 * constructor loads the saved account and credential. autoLogin, the account dialog and
 * finishLogin each choose a guest, saved-account or linked-account login, and every path ends in a
 * LoginSdk.login call. Results come back as Bundles on an event bus that setCallback subscribes to
 * on the main thread, so setCallback must run before the login call if its result is to be seen.
 * The receiver updates session and UserInfo state, syncs stored accounts and then calls
 * handleLoginResult, which notifies the callback. The account fields and loggingIn are shared by
 * all paths; release drops the bus subscription.
 */
package login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import administrator.decision.efficient.MainActivity;

import bean.TagResult;

import cn.jpush.android.api.TagAliasCallback;

import com.networkbench.agent.impl.NBSAppAgent;

import data.AppConfig;
import data.AppInfo;
import data.HttpRequest;
import data.RequestCallback;
import data.UserInfo;

import java.util.Set;

import sequence.SequenceCounter;

import validate.AccountValidator;

public class LoginManager extends base.BaseManager implements listener.ResultListener{

    /**
     * Tag passed to Logger for most of this class's messages.
     */
    public final String logTag =  text.StringCodec.decode("", "");

    /**
     * Set when the user picks an account in the dialog; finishLogin then falls back to a guest
     * login instead of restoring the previous login type.
     */
    public boolean accountSelected = false;

    /**
     * Starts as the saved account from the constructor, is replaced by a dialog selection, and is
     * overwritten with the profile value after a successful login result.
     */
    public String account = "";

    /**
     * Credential for account, read in the constructor and replaced by a dialog selection; sent to
     * the SDK by both account login methods.
     */
    public String credential = "";

    /**
     * Linked account id, set when the chosen account passes isLinkedAccount;
     * loginWithLinkedAccount sends this rather than account.
     */
    public String linkedAccount = "";
    /**
     * Created lazily by showPrompt or checkAccountPrompt, and then shared by both.
     */
    public guide.AccountPrompt accountPrompt;


    /**
     * Guards against handling a second account selection while one is in progress.
     */
    public boolean loggingIn = false;

    /**
     * Holds 10 only until the constructor overwrites it with LaunchConfig.getCount().
     */
    public int launchCount = 10;


    /**
     * Result bundle kept from the last successful non-guest login; onComplete and onError hand it
     * back to handleLoginResult.
     */
    public Bundle loginResult;


    /**
     * Takes SequenceCounter.curSeq before the counter is incremented: if curSeq is 4, sequence
     * becomes 4 and curSeq becomes 5.
     */
    public int sequence = 0;

    /**
     * 极光别名设置结果回调
     */
    public final TagAliasCallback aliasCallback = new TagAliasCallback()
    {
        // Logs every response code. Code 0 only logs, 6002 may schedule a retry, and any other
        // code is logged as a warning. The retry needs both an online state and a non-null
        // handler; otherwise nothing is retried.
        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags)
        {
            String log = text.StringCodec.decode("", "") + responseCode;
            logging.Logger.info(text.StringCodec.decode("", ""), log);
            switch (responseCode)
            {
                case 0:
                    log = text.StringCodec.decode("", "");
                    logging.Logger.info(text.StringCodec.decode("", ""), log);
                    break;
                case 6002:
                    log = text.StringCodec.decode("", "");
                    logging.Logger.info(text.StringCodec.decode("", ""), log);
                    // retry setting the alias after one minute while online
                    if (check.StateChecker.isOnline() && handler != null) {
                        // The retry registers this same callback again, so repeated 6002 results
                        // keep rescheduling a one-minute retry while the device stays online.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UserInfo.getInstance().setPushAlias(aliasCallback);
                            }
                        }, 1000 * 60);
                    }
                    break;
                default:
                    log = text.StringCodec.decode("", "") + responseCode;
                    logging.Logger.warn(text.StringCodec.decode("", ""), log);
            }
        }
    };



    /**
     * init() runs before the activity is stored. The credential is looked up by whatever
     * getSavedAccount returns, so the pair always comes from the same stored account.
     */
    public LoginManager(Activity activity){
        init();
        this.activity = activity;
        account = UserInfo.getInstance().getSavedAccount();
        credential = UserInfo.getInstance().getCredential(account);
        launchCount = config.LaunchConfig.getCount();

    }

    /**
     * Disposes the bus listener made by setCallback only if it is still active, and nulls it so a
     * second call does nothing.
     */
    public void release(){
        if(subscription != null && !subscription.isCanceled()){
            subscription.dispose();
            subscription = null;
        }
    }


    /**
     * Shows the prompt on the stored activity, creating it on first use.
     */
    public void showPrompt(){
        if(accountPrompt == null){
            accountPrompt = new guide.AccountPrompt();
        }
        accountPrompt.show(activity);
    }


    /**
     * Runs the prompt's check for the current account, which setCallback's receiver may have just
     * replaced with the profile value.
     */
    public final void checkAccountPrompt(){
        if(accountPrompt == null){
            accountPrompt = new guide.AccountPrompt();
        }
        accountPrompt.check(activity,account);
    }

    /**
     * The activity parameter shadows the field and is used only for linked-account verification.
     * Every path ends in one of three logins: guest, linked (via verification) or saved account.
     */
    public void autoLogin(final Activity activity) {


        state.LoginState.entry = text.StringCodec.decode("", "");
        String log = text.StringCodec.decode("", "") + account;
        logging.Logger.info(logTag, log);
        AppConfig userInfo = UserInfo.getInstance();
        // Both stored flags must be true to go on. The second one defaults to false, so when no
        // value is stored the method falls back to a guest login.
        if (!userInfo.getBoolean(text.StringCodec.decode("", ""), true) || !userInfo.getBoolean(text.StringCodec.decode("", ""), false)) {
            startGuestLogin();
            return;
        }

        // Both branches set login type 1. Only a linked account also updates the linked flag and
        // linkedAccount.
        if (AccountValidator.getInstance().isLinkedAccount(account)) {
            UserInfo.getInstance().linked = true;
            linkedAccount = UserInfo.getInstance().linkedAccount = account;
            UserInfo.getInstance().setLoginType(1);
        }
        else {
            UserInfo.getInstance().setLoginType(1);
        }
        // An empty account or an empty credential sends the user to a guest login instead.
        if (account.length() > 0 && credential.length() > 0) {
            log = text.StringCodec.decode("", "") + account;
            logging.Logger.info(logTag, log);
            if (AccountValidator.getInstance().isLinkedAccount(account)) {
                verifyLinkedLogin(activity, true);
            } else {
                loginWithSavedAccount();
            }
        }
        else {
            startGuestLogin();
        }
    }

    /**
     * Copies account, credential and the login type into UserInfo before calling the SDK.
     * finishLogin later reads lastLoginType and savedCredential from there to decide whether the
     * login can be resumed. The first SDK argument is 0 here; the linked path passes 2.
     */
    public void loginWithAccount(boolean from) {
        logging.Logger.info(logTag, text.StringCodec.decode("", "") + UserInfo.getInstance().getLoginType());
        UserInfo.getInstance().loginAccount = account;
        UserInfo.getInstance().savedCredential = credential;
        UserInfo.getInstance().lastLoginType = UserInfo.getInstance().getLoginType();
        sdk.LoginSdk.getInstance().login(0, UserInfo.getInstance().getLoginType(),  account, credential);
        state.LoginState.automatic = from;
    }

    /**
     * Clears loginAccount and sends linkedAccount with the same credential, using SDK mode 2.
     */
    public void loginWithLinkedAccount(boolean from) {
        logging.Logger.info(logTag, text.StringCodec.decode("", "") + UserInfo.getInstance().getLoginType());
        UserInfo.getInstance().loginAccount =  "";
        UserInfo.getInstance().linkedAccount = linkedAccount;
        UserInfo.getInstance().savedCredential = credential;
        UserInfo.getInstance().lastLoginType = UserInfo.getInstance().getLoginType();
        sdk.LoginSdk.getInstance().login(2, UserInfo.getInstance().getLoginType(), linkedAccount, credential);
        state.LoginState.automatic = from;
    }

    /**
     * The activity is cast to LoadingActivity, so any other activity type throws
     * ClassCastException before the dialog is shown.
     */
    public void showAccountDialog(final Activity activity, final auth.LoginCallback callback) {


        logging.Logger.info(logTag, text.StringCodec.decode("", ""));
        final ui.LoadingActivity host = (ui.LoadingActivity) activity;
        String bmob_uid;

        if (UserInfo.getInstance().linked) {
            bmob_uid = UserInfo.getInstance().linkedAccount;
        } else {
            bmob_uid = UserInfo.getInstance().loginAccount;
        }

        dialog.AccountDialog skinDialog = new dialog.AccountDialog(activity, new selection.OnAccountSelectedListener() {
            @Override
            public void onAccountSelected(int position, model.AccountItem user) {
                if (!check.StateChecker.isReady()) {
                    return;
                }
                if (loggingIn) {
                    return;
                }
                sdk.LoginSdk.getInstance().setLoginSource(1);
                accountSelected = loggingIn = true;
                host.showLoading();
                account = user.get(text.StringCodec.decode("", ""));
                credential = user.get(text.StringCodec.decode("", ""));
                session.SessionManager.getInstance().reset();
                // The session reset and setCallback come before the SDK call, so the bus
                // subscription exists by the time a result is posted.
                setCallback(callback);
                UserInfo.getInstance().accountChanged = true;
                request.RequestHelper.refresh();
                cache.CacheManager.getInstance().clear();
                String log = text.StringCodec.decode("", "") + linkedAccount;
                logging.Logger.info(text.StringCodec.decode("", ""), log);
                // For a linked account, a mapped account from getMappedAccount(account, 1)
                // replaces account when it is non-empty, and linkedAccount keeps the original id.
                // Non-linked accounts get type 2 when they start with AppInfo.accountPrefix, and
                // type 1 otherwise.
                if (AccountValidator.getInstance().isLinkedAccount(account)) {
                    UserInfo.getInstance().linked = true;
                    linkedAccount = UserInfo.getInstance().linkedAccount = account;
                    String phone_number = UserInfo.getInstance().getMappedAccount(account, 1);
                    if (!"".equals(phone_number)) {
                        account = phone_number;
                    }
                    UserInfo.getInstance().setLoginType(1);
                } else {
                    UserInfo.getInstance().linked = false;
                    UserInfo.getInstance().linkedAccount = "";
                    if (account.startsWith(AppInfo.accountPrefix)) {
                        UserInfo.getInstance().setLoginType(2);
                    } else {
                        UserInfo.getInstance().setLoginType(1);
                    }
                }
                // This test runs on the account that may have just been replaced. If the mapped
                // value is not itself a linked account, the login goes through loginWithAccount
                // with the mapped value, although linkedAccount and the linked flag are still set.
                if (AccountValidator.getInstance().isLinkedAccount(account)) {
                    loginWithLinkedAccount(false);
                } else {
                    loginWithAccount(false);
                }
                AppConfig userInfo = UserInfo.getInstance();
                // The five pending flags are cleared after the login has started, not after it
                // succeeds.
                userInfo.pendingRefresh = userInfo.pendingSync = userInfo.pendingPrompt = userInfo.pendingNotice = userInfo.pendingUpdate = false;
            }
        });
        skinDialog.show();
    }


    /**
     * Both listener results replay the stored loginResult rather than using the code passed in.
     */
    @Override
    public void onComplete(int code) {
        handleLoginResult(loginResult);
    }

    @Override
    public void onError(int code, String message) {
        handleLoginResult(loginResult);
    }



    /**
     * loggingIn is cleared first, so the account dialog accepts a new selection whatever the
     * outcome. A result of 0 counts as success; any other value is a failure, whose code is passed
     * to the callback.
     */
    public void handleLoginResult(Bundle bundle) {
        loggingIn = false;
        int result = bundle.getInt(text.StringCodec.decode("", ""));
        logging.Logger.info(logTag, text.StringCodec.decode("", "") + result);
        if (result == 0) {
            // Hides the loading view only when the activity is non-null and is a LoadingActivity.
            if (!(activity == null || !(activity instanceof ui.LoadingActivity))) {
                ui.LoadingActivity dialog = (ui.LoadingActivity) activity;
                dialog.hideLoading();
            }
            // This stored flag is set only for non-guest logins. The later flag needs a non-empty
            // account.
            if (UserInfo.getInstance().getLoginType() != 0) {
                UserInfo.getInstance().putBoolean(text.StringCodec.decode("", ""), true);
            }
            UserInfo.getInstance().markLoggedIn();
            stats.StatsTracker.getInstance().trackLogin(app.App.getInstance(), account);
            if (account.length() > 0) {
                UserInfo.getInstance().putBoolean(text.StringCodec.decode("", ""), true);
            }
            upload.Uploader.getInstance().upload(sdk.LoginSdk.getInstance().getReportData());
            bus.EventBus.getDefault().post(text.StringCodec.decode("", ""), true);
            String log = text.StringCodec.decode("", "") + UserInfo.getInstance().getLoginType();
            logging.Logger.info(logTag, log);
            // callback is the one stored by setCallback; finishLogin may have set it to null, and
            // then success is not reported to anyone.
            if (callback != null) {
                callback.onSuccess("");
            }
        } else {
            // On failure the stored flag and loggedIn are both cleared before the callback is
            // told.
            UserInfo.getInstance().putBoolean(text.StringCodec.decode("", ""), false);
            UserInfo.getInstance().loggedIn = false;
            if (callback != null) {
                bundle.getInt(text.StringCodec.decode("", ""));
                callback.onFailure(bundle.getInt(text.StringCodec.decode("", "")), "");
            }
        }

        // Runs after success and after failure alike.
        new notice.NoticeChecker(activity).check(true);
        app.App.getInstance().afterLogin(activity, true, null);
    }



    /**
     * Guest mode is set on the SDK before the guest login request.
     */
    public void startGuestLogin() {
        sdk.LoginSdk.getInstance().setGuestMode(true);
        loginAsGuest(false);
    }

    /**
     * With verification turned off, the linked login runs at once. Otherwise the verifier's result
     * decides.
     */
    public void verifyLinkedLogin(final Activity activity, boolean from) {



        if (!AppConfig.getInstance().isVerifyEnabled()) {
            loginWithLinkedAccount(from);
            return;
        }
        new verify.AccountVerifier().verify(activity, linkedAccount, text.StringCodec.decode("", ""), new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                loginWithLinkedAccount(from);
            }

            // Only the two listed failure codes stop the login: they show the message and open the
            // login screen. Any other failure code still goes on to the linked login.
            @Override
            public void onFailure(String code, String message) {
                if (code.equals(text.StringCodec.decode("", "")) || code.equals(text.StringCodec.decode("", ""))) {
                    toast.Toasts.show(activity, message);
                    navigation.LoginNavigator.open(activity, false, false);
                }
                else {
                    loginWithLinkedAccount(from);
                }
            }
        });
    }

    /**
     * where 8 resets to a guest login, sets callback to null so the guest result reaches no
     * callback, opens a screen with code 17 and returns early. Otherwise a guest login is chosen
     * when an account was picked or where is 9. When lastLoginType is non-zero, a saved credential
     * lets the launch resume and an empty one falls back to guest. Any other case restarts the
     * launch as a guest.
     */
    public void finishLogin(Activity activity, int where) {
        if (where == 8) {
            logging.Logger.warn(logTag, text.StringCodec.decode("", ""));
            UserInfo.getInstance().lastLoginType = 0;
            UserInfo.getInstance().setLoginType(0);
            session.SessionManager.getInstance().reset();
            callback = null;
            startGuestLogin();
            data.Navigator.openWithCode(activity, text.StringCodec.decode("", ""), 17);
            activity.finish();
            return;
        }
        if (accountSelected || where == 9) {
            logging.Logger.warn(logTag, text.StringCodec.decode("", ""));
            UserInfo.getInstance().lastLoginType = 0;
            UserInfo.getInstance().setLoginType(0);
            session.SessionManager.getInstance().reset();
            startGuestLogin();
        } else if (UserInfo.getInstance().lastLoginType != 0) {
            UserInfo.getInstance().setLoginType(UserInfo.getInstance().lastLoginType);
            // A null or empty saved credential cannot resume the earlier login, so the session is
            // reset and a guest login starts.
            if (UserInfo.getInstance().savedCredential == null || UserInfo.getInstance().savedCredential.length() < 1) {
                session.SessionManager.getInstance().reset();
                startGuestLogin();
            } else {
                check.StateChecker.isReady();
                launch.LaunchController.getInstance().resume();
            }
        } else {
            logging.Logger.warn(logTag, text.StringCodec.decode("", ""));
            UserInfo.getInstance().lastLoginType = 0;
            UserInfo.getInstance().setLoginType(0);
            check.StateChecker.isReady();
            launch.LaunchController.getInstance().restart();
        }
        // Opens the main screen only when the config asks for it and no MainActivity is already on
        // the activity stack.
        if (AppConfig.getInstance().shouldOpenMain()) {
            MainActivity mainActivity = (MainActivity) stack.ActivityStack.getInstance().find(MainActivity.class);
            if (mainActivity == null) {
                data.Navigator.openMain(activity, text.StringCodec.decode("", ""), 17);
            }
        }
        activity.finish();
    }

    /**
     * Passes true, so the login is recorded as automatic, unlike a dialog selection.
     */
    public void loginWithSavedAccount() {
        logging.Logger.info(logTag, text.StringCodec.decode("", ""));
        loginWithAccount(true);
    }





    /**
     * Each stored tag is followed by the separator, the last one included: tags a and b with
     * separator s give "asbs". Tag order is the iteration order of the returned Set.
     */
    public void uploadTags(){


        text.StringCodec.decode("", "");


        request.RequestHelper.Params params = request.RequestHelper.Params.create();
        Set<String> tag = UserInfo.getInstance().getTags();
        String tag_value;
        StringBuilder stringBuilder = new StringBuilder();
        for(String str : tag){
            stringBuilder.append(str + text.StringCodec.decode("", ""));
        }
        tag_value = stringBuilder.toString();

        params.put(text.StringCodec.decode("", ""),tag_value);
        params.put(text.StringCodec.decode("", ""),AppInfo.getChannel());
        params.put(text.StringCodec.decode("", ""),new env.Environment().describe());
        params.put(text.StringCodec.decode("", ""),text.StringCodec.decode("", ""));
        params.put(text.StringCodec.decode("", ""), device.DeviceInfo.getId(app.App.getInstance()));
        // The parameters are serialized to JSON with the inherited gson and posted along with the
        // stored activity.
        String jsonParams = gson.toJson(params.build());

        new HttpRequest(text.StringCodec.decode("", "")).post(activity, text.StringCodec.decode("", ""), jsonParams, "", new RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                // Any exception while parsing or reading the response, such as a null data object,
                // is caught and only logged.
                try {
                    String json = response.toString();
                    logging.Logger.info(text.StringCodec.decode("", ""), text.StringCodec.decode("", "") + json);
                    TagResult tagResult = gson.fromJson(json, TagResult.class);

                    // The activity fields are copied only when the title is non-empty; otherwise
                    // the earlier UserInfo values stay.
                    if(!tagResult.getData().getTitle().equals("")){

                        UserInfo.getInstance().activityType = tagResult.getData().getType();
                        UserInfo.getInstance().activityTitle = tagResult.getData().getTitle();
                        UserInfo.getInstance().activityContent = tagResult.getData().getContent();
                        UserInfo.getInstance().activityUrl = tagResult.getData().getUrl();
                    }
                    // When the code matches, the detail counts are summed and stored: counts 2 and
                    // 3 store 5, and an empty list stores 0. A sticky event is then posted for
                    // later subscribers.
                    if(tagResult.getCode().equals(text.StringCodec.decode("", ""))){
                        int total = 0;
                        for(int i =0;i<tagResult.getData().getDetailList().size();i++){
                            int count = tagResult.getData().getDetailList().get(i).getCount();
                            total += count;
                        }

                        UserInfo.getInstance().putInt(text.StringCodec.decode("", ""),total);
                        bus.EventBus.getDefault().postSticky(text.StringCodec.decode("", ""),true);
                    }
                } catch (Exception e) {
                    logging.Logger.error(text.StringCodec.decode("", ""), text.StringCodec.decode("", "") + e.getMessage());
                }
            }
            @Override
            public void onFailure(String code, String message) {
                logging.Logger.error(text.StringCodec.decode("", ""), text.StringCodec.decode("", "") + message);
            }
        });
    }



    /**
     * Does nothing for guest logins (type 0). Coming from setCallback's receiver, linked has just
     * been set to true, so the linked branches run there. A changed account is saved and
     * accountChanged is cleared. An unchanged account is only made current, and for linked
     * accounts it is also saved and bound.
     */
    public final void syncAccounts(){
        if (UserInfo.getInstance().getLoginType() != 0) {
            if (UserInfo.getInstance().accountChanged) {
                if (UserInfo.getInstance().linked) {
                    UserInfo.getInstance().saveAccount(UserInfo.getInstance().linkedAccount, credential);
                    String log = text.StringCodec.decode("", "") + UserInfo.getInstance().linkedAccount + text.StringCodec.decode("", "") + account;
                    logging.Logger.info(logTag, log);
                    UserInfo.getInstance().bindAccounts(UserInfo.getInstance().linkedAccount, account);
                }
                else {
                    String log = text.StringCodec.decode("", "") + UserInfo.getInstance().linkedAccount + text.StringCodec.decode("", "") + account;
                    logging.Logger.info(logTag, log);
                    UserInfo.getInstance().saveAccount(account, credential);
                }
                UserInfo.getInstance().accountChanged = false;
            }
            else {
                if (UserInfo.getInstance().linked) {
                    UserInfo.getInstance().saveAccount(UserInfo.getInstance().linkedAccount, credential);
                    UserInfo.getInstance().setCurrentAccount(UserInfo.getInstance().linkedAccount);
                    UserInfo.getInstance().bindAccounts(UserInfo.getInstance().linkedAccount, account);
                }
                else {
                    UserInfo.getInstance().setCurrentAccount(account);
                }
            }
        }
    }

    /**
     * Sets the login type and lastLoginType to 0 and marks the launch anonymous before asking the
     * SDK to log in with an empty account and credential.
     */
    public final void loginAsGuest(boolean from) {
        logging.Logger.info(logTag, text.StringCodec.decode("", "") + UserInfo.getInstance().getLoginType());
        state.LoginState.automatic = from;

        launch.LaunchController.getInstance().anonymous = true;
        UserInfo.getInstance().setLoginType(0);
        UserInfo.getInstance().lastLoginType = 0;
        sdk.LoginSdk.getInstance().login(0, UserInfo.getInstance().getLoginType(),  "", "");
    }

    /**
     * Subscribes to login-result Bundles on the main thread. Each call replaces subscription
     * without disposing the old one first. A null callback only updates the base class and
     * subscribes to nothing.
     */
    @Override
    public void setCallback(final auth.LoginCallback callback) {
        super.setCallback(callback);
        if (callback != null) {
            subscription = bus.EventBus.getDefault().observe(text.StringCodec.decode("", ""), Bundle.class).runOn(thread.MainThread.scheduler()).
                    listen(new event.EventReceiver<Bundle>() {
                        @Override
                        public void onEvent(Bundle data) throws Exception {
                            int result = data.getInt(text.StringCodec.decode("", ""));
                            String log = UserInfo.getInstance().getLoginType() + text.StringCodec.decode("", "") + result;
                            logging.Logger.info(text.StringCodec.decode("", ""), log);
                            // On success, the default account is initialised when valid, and
                            // account is replaced by the profile value. For type 1 this value
                            // becomes userId and a new prompt is prepared. The push alias is set
                            // for guest and non-guest logins alike.
                            if (result == 0) {
                                // 单独初始化默认账户
                                String defaultAccount = sdk.LoginSdk.getInstance().getDefaultAccount();
                                if (format.Formats.isValid(defaultAccount)) {
                                    session.SessionManager.getInstance().initDefaultAccount(defaultAccount);
                                }
                                account = session.SessionManager.getInstance().profile.getString(text.StringCodec.decode("", ""));
                                int userType = UserInfo.getInstance().getLoginType();
                                if (userType == 1) {
                                    UserInfo.getInstance().userId = account;
                                    guide.AccountPrompt newPrompt = new guide.AccountPrompt();
                                    newPrompt.prepare(activity);
                                }
                                log = text.StringCodec.decode("", "") + account;
                                logging.Logger.info(text.StringCodec.decode("", ""), log);

                                report.Reporter.getInstance().report(text.StringCodec.decode("", "") + UserInfo.getInstance().getLoginType() + text.StringCodec.decode("", "") + account, false, true);
                                UserInfo.getInstance().setPushAlias(aliasCallback);
                                // For non-guest logins the bundle is stored in loginResult, the
                                // linked account is fetched and saved, and the monitoring user id
                                // is set. Next come account sync, request refresh and background
                                // sync, and the sequence and prompt check run before
                                // handleLoginResult.
                                if (UserInfo.getInstance().getLoginType() != 0) {
                                    loginResult = data;
                                    UserInfo.getInstance().linkedAccount = sdk.LoginSdk.getInstance().getLinkedAccount();

                                    String linked = UserInfo.getInstance().linkedAccount;
                                    UserInfo.getInstance().saveLinkedAccount(linked);

                                    String userId = UserInfo.getInstance().userId;
                                    String log1 = text.StringCodec.decode("", "") + UserInfo.getInstance().userId;
                                    logging.Logger.info(text.StringCodec.decode("", ""), log1);

                                    NBSAppAgent.setUserIdentifier(userId);

                                    UserInfo.getInstance().linked = true;
                                    runSyncAccounts(LoginManager.this);

                                    request.RequestHelper.refresh();

                                    startRequestHelper();

                                    sync.BackgroundSync.start();

                                    sequence = SequenceCounter.curSeq ++;

                                    runAccountPrompt(LoginManager.this);
                                    handleLoginResult(data);
                                }
                                else {
                                    // Guests are identified by the stored user identity, or by the
                                    // device id when that is empty.
                                    String userTag = identity.UserIdentity.get();
                                    if (TextUtils.isEmpty(userTag)) {
                                        userTag =  device.DeviceInfo.getId(app.App.getInstance());
                                    }
                                    log = text.StringCodec.decode("", "") + userTag;
                                    logging.Logger.info(text.StringCodec.decode("", ""), log);
                                    NBSAppAgent.setUserIdentifier(userTag);
                                    handleLoginResult(data);

                                }
                                // Runs after handleLoginResult on both success branches. A failed
                                // result skips it.
                                uploadTags();
                             } else {
                                handleLoginResult(data);
                            }
                        }
                    });
        }
    }

    /**
     * The new helper replaces the requestHelper field, and its listener ignores both results. An
     * event is posted only when the flag is enabled, which defaults to off.
     */
    public void startRequestHelper() {
        (requestHelper = new request.RequestHelper(activity)).start(new listener.ResultListener() {
            @Override
            public void onComplete(int code) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        if (UserInfo.getInstance().isEnabled(text.StringCodec.decode("", ""), false)){
            bus.EventBus.getDefault().post(text.StringCodec.decode("", ""), true);
        }
    }

    /**
     * Static wrapper that calls checkAccountPrompt on the given manager.
     */
    public static void runAccountPrompt(LoginManager account) {
        account.checkAccountPrompt();
    }

    /**
     * Static wrapper that calls syncAccounts on the given manager.
     */
    public static void runSyncAccounts(LoginManager account) {
        account.syncAccounts();
    }

    /**
     * Holds the helper most recently started by startRequestHelper.
     */
    public request.RequestHelper requestHelper;
}
