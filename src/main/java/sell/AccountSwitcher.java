/*
 * Switches the app to an account, logs in with it and then opens the page that matches a requested
 * action. execute stores the account type and action, then either asks the server for a new
 * account (type 2) or reads the stored id and token, and passes them to a login task. The login
 * task reports back to this object through onSuccess or onError. onSuccess compares the action
 * against a chain of decrypted constants to pick a destination, sometimes after preparing an
 * account API first. Both callbacks end in release, which cancels the login task and clears the
 * activity.
 */
package sell;

import administrator.decision.efficient.MainActivity;

import android.app.Activity;
import android.view.View;

import jalvefen.steal.oiliness.lurch.AppConstants;

import data.AccountStore;
import data.ResponseCallback;

import hyh.ph.bn.R;

import propose.effort.testing.script.StatusResponse;

/**
 * Switches to the stored or a newly requested account, logs in and then runs the requested action.
 */
public class AccountSwitcher implements advice.RequestCallback{
	/**
	 * Log tag used by the debug messages in onSuccess and onError.
	 */
	public String mTag = patient.StringCipher.decrypt("", "");

    /**
     * Cast to sake.BaseActivity in showMessage and onSuccess, so a host of another type makes
     * those casts throw; release sets it to null.
     */
    public Activity activity;
	/**
	 * Only decides which loading dialog variant showLoading uses.
	 */
	public View view;
	/**
	 * Created in initAccount, filled in by login and cancelled and nulled by release; while null,
	 * login changes only store and session state and starts nothing.
	 */
	public ocean.LoginTask progress = null;
	/**
	 * Kept only by requestAccount; onSuccess creates its own local loaders instead.
	 */
	public true_.AccountApi loader;
	public String accountId = "";
	public String accountToken = "";
	/**
	 * A value of 2 means a new account is requested instead of using stored credentials.
	 */
	public int accountType=0;
	public String action = "";

	public medical.AccountInfo service;

    /**
     * Set by showLoading and cleared by the callback branches that handle the action.
     */
    public boolean busy = false;

	/**
	 * Calls initAccount here, so the login task exists as soon as the object is built.
	 */
	public AccountSwitcher(Activity activity) {
		super();
		this.activity = activity;
		initAccount();
	}

	/**
	 * Replaces the login task on every call; settingValue is filled from account info only while
	 * it is still empty, so an existing value is kept.
	 */
	public final void initAccount() {
		progress = new ocean.LoginTask(activity);
		if("".equals(AccountStore.getInstance().settingValue)) {
			service = spread.AccountManager.getInstance().accountInfo;
			AccountStore.getInstance().settingValue = service.getString(patient.StringCipher.decrypt("", ""));
		}
    }

	public void execute(int demo, String action){
	    this.execute(demo,action,null);
    }

	/**
	 * The view is stored before showLoading because showLoading reads it to choose the dialog
	 * variant. For example, execute(2, a) goes to requestAccount, while execute(1, a) reads the
	 * stored id and token.
	 */
	public void execute(int demo, String action, View view){
		this.view = view;
        showLoading();
		this.accountType = demo;
		this.action = action;
		// type 2 requests a new account before logging in
		if (demo == 2){
            requestAccount();
        }else {
            accountId = AccountStore.getInstance().accountId;
            accountToken = AccountStore.getInstance().accountToken;
            this.accountType = demo;
            // The first action constant logs in even if the credentials are blank and then sets a
            // preference flag. The second logs in only when both id and token are non-blank. Any
            // other action asks the user to confirm first.
            if(patient.StringCipher.decrypt("", "").equals(this.action)){
                login(accountId, accountToken, this.accountType);
                gradually.PreferenceStore.getInstance().put(patient.StringCipher.decrypt("", ""),true);
            }else if(this.action.equals(patient.StringCipher.decrypt("", ""))) {
                if(!comfortable.StringUtils.isBlank(accountId) && !comfortable.StringUtils.isBlank(accountToken))
                    login(accountId, accountToken, demo);
            }else{
               confirmChange(accountId, accountToken, demo);
            }
        }
	}

    /**
     * Hides the loading dialog while the confirm dialog is open and shows it again on confirm;
     * only onConfirm is overridden.
     */
    public final void confirmChange(final String accountId, final String accountToken, final int type){
        hideLoading();
        district.DialogHelper.showConfirmDialog(activity,
                advantage.ResourceUtil.getString(R.string.change_real_account_title),
                advantage.ResourceUtil.getString(R.string.btn_change_trade_real),
                new struggle.DialogCallback() {
                    @Override
                    public void onConfirm(int which) {
                        showLoading();
                        if(!comfortable.StringUtils.isBlank(accountId) && !comfortable.StringUtils.isBlank(accountToken))
                            login(accountId, accountToken, type);
                    }
                }
        );
    }

    /**
     * Sets busy before the dialog appears, so busy is already true while a request is running.
     */
    public final void showLoading(){
        busy = true;
        if(view != null){
            struggle.LoadingDialog.createWithMessage(activity, "",patient.StringCipher.decrypt("", ""));
        }else {
            struggle.LoadingDialog.showDefault(activity);
        }
    }

    /**
     * Dismisses the current loading dialog the same way whichever variant was shown.
     */
    public void hideLoading() {
        if(view != null){
            struggle.LoadingDialog.dismissCurrent();
        }else{
            struggle.LoadingDialog.dismissCurrent();
        }
    }

    /**
     * After release the activity is null, and no toast is shown.
     */
    public final void showMessage(String text){
		sake.BaseActivity ac = (sake.BaseActivity) activity;
		if(ac != null){
			ac.showToast(text);
		}
	}

    @Override
    public void onSuccess(Object payload) {
        production.Logger.debug(mTag,patient.StringCipher.decrypt("", ""));
		sake.BaseActivity ac = (sake.BaseActivity) activity;
		if(ac == null) {
			ac = (sake.BaseActivity) struggle.ActivityTracker.getInstance().getTopActivity();
		} 
        hideLoading();
        // Branches are tested in order and the first match wins. An action that matches none
        // leaves busy true but still goes on to release below.
        if(action.equals(patient.StringCipher.decrypt("", ""))) {
			busy = false;
			data.Navigator.openAccountPage(activity);
        } else if(action.equals(patient.StringCipher.decrypt("", ""))) {
			busy = false;
            data.Navigator.openListPage(activity, 1, 10);
        } else if(action.equals(patient.StringCipher.decrypt("", ""))) {
			busy = false;
			data.Navigator.openDetailPage(ac);
        }else if(action.equals(patient.StringCipher.decrypt("", ""))) {
			busy = false;
            data.Navigator.openEditPage(ac, true);
        }else if(action.equals(patient.StringCipher.decrypt("", ""))) {
			busy = false;
            data.Navigator.openProfilePage(ac);
        }else if(action.equals(patient.StringCipher.decrypt("", ""))) {
			busy = false;
            data.Navigator.openProfilePage(ac);
			// Result code 120 and finish close the host after the profile page is opened.
			ac.setResult(120);
			ac.finish();
        }else if(action.equals(patient.StringCipher.decrypt("", ""))) {
			busy = false;
            data.Navigator.openAmountPage(ac,0);
        }else if(action.equals(patient.StringCipher.decrypt("", ""))) {
			busy = false;
            data.Navigator.openFormPage(ac,null,null);
        }else if(action.equals(patient.StringCipher.decrypt("", ""))) {
			busy = false;
            data.Navigator.openWebPage(ac,patient.StringCipher.decrypt("", ""));
        }else if(action.equals(patient.StringCipher.decrypt("", ""))) {
			busy = false;
            data.Navigator.openWebPage(ac,patient.StringCipher.decrypt("", ""));
		}else if(action.equals(patient.StringCipher.decrypt("", ""))||action.equals(patient.StringCipher.decrypt("", ""))||action.equals(patient.StringCipher.decrypt("", ""))) {
			busy = false;
			data.Navigator.openItemPage(activity,patient.StringCipher.decrypt("", ""), Integer.parseInt(action));
        }else if(action.equals(patient.StringCipher.decrypt("", ""))) {
		// Prepares the account API and opens the task page when it is ready. The loading dialog is
		// hidden on both outcomes.
		busy = false;
		true_.AccountApi loader = new true_.AccountApi(ac);
            showLoading();

            // Captured in a final local so the callbacks can reach the host; the activity field is
            // cleared by release at the end of onSuccess.
            final sake.BaseActivity hostActivity = ac;
            loader.prepare(new about.PrepareCallback() {
                @Override
                public void onFailed(int error, String msg) {
                	showMessage(advantage.ResourceUtil.getString(R.string.no_network_error3));
                    hideLoading();
                }

                @Override
                public void onReady(int arg) {
                    hideLoading();
					data.Navigator.openTaskPage(hostActivity);
                }
            }); 
        }else if(action.equals(patient.StringCipher.decrypt("", ""))) {

            busy = false;
            showLoading();
			true_.AccountApi loader = new true_.AccountApi(ac);
			final sake.BaseActivity hostCopy = ac;
            loader.prepare(new about.PrepareCallback() {
                @Override
				public void onFailed(int error, String msg) {
                	showMessage(advantage.ResourceUtil.getString(R.string.no_network_error3));
					hideLoading();
				}
				@Override
				public void onReady(int arg) {
					loader.queryStatus(0,new ResponseCallback() {
						@Override
						public void onFailure(String msg, String reqBody) {
							showMessage(advantage.ResourceUtil.getString(R.string.no_network_error3));
							hideLoading();
						}
						@Override
						public void onResponse(Object response) {                         
							try{
								// Parses the response text with Gson. A parse failure or missing
								// data falls into the catch and shows the network error;
								// hideLoading runs after both outcomes.
								StatusResponse result = layer.JsonHelper.gson.fromJson(response.toString(),StatusResponse.class);
                            	// If enabled, the status page opens with the returned value;
                            	// otherwise the setup page opens with false.
                            	if(result.getData().isEnabled()){
									data.Navigator.openStatusPage(hostCopy, result.getData().getValue());
                            	}else {
									data.Navigator.openSetupPage(hostCopy, false);
                        		}
							}catch (Exception e) {
                                showMessage(advantage.ResourceUtil.getString(R.string.no_network_error3));
							}
							hideLoading();
						}
					});
				}
			});
        }else if(action.equals(patient.StringCipher.decrypt("", ""))) {
            busy = false;
           // Looks up the main activity by its simple class name plus AppConstants.mainNum. The
           // section opens only if it is registered, but the host is finished with result 120
           // either way.
           MainActivity dh= (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName()+ AppConstants.mainNum);
			if(dh!=null){
				dh.openSection(patient.StringCipher.decrypt("", ""), patient.StringCipher.decrypt("", ""));
			}
			ac.setResult(120);
			ac.finish();
        }else if(action.equals(patient.StringCipher.decrypt("", ""))) {
            busy = false;
			// Same lookup as above, but the host activity stays open.
			MainActivity dh= (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName()+ AppConstants.mainNum);
			if(dh!=null){
				dh.openSection(patient.StringCipher.decrypt("", ""), "");
			}
        }else if(action.equals(patient.StringCipher.decrypt("", ""))) {
            busy = false;
            data.Navigator.openSupportPage(ac);
        }
        // Runs after every branch, including those that started a prepare request that is still
        // pending.
        this.release();
        recover.JetSelf.reluctate().deviation(0);
    }

    @Override
    public void onError(int error, String msg) {
        production.Logger.debug(mTag,patient.StringCipher.decrypt("", ""));
        hideLoading();
        busy = false;
		showMessage(advantage.ResourceUtil.getString(R.string.change_account_fail));
		AccountStore.getInstance().loggedIn = false;
        AccountStore.getInstance().session = "";
		data.Navigator.openLoginPage(activity, 202,8);
		this.release();
    }

    /**
     * Stores the account type, sets this object as callback and resets the session before start,
     * so the task's result reaches onSuccess or onError. The autoLogin and running flags are set
     * on the task first.
     */
    public final void login(String userId, String password, int type) {
        if(progress != null) {
           progress.userId = userId;
           progress.password = password;
           progress.running = true;
           progress.autoLogin  = true;
        }
        AccountStore.getInstance().setAccountType(type);
        if(progress != null) {
            progress.setCallback(this);
        }
        spread.SessionManager.getInstance().reset();
		gradually.PreferenceStore.getInstance().put(patient.StringCipher.decrypt("", ""),true);
        if(progress != null) {
            progress.start(false);
        }
    }

    /**
     * A successful response is cast to String and used as the new account id. The token is read
     * from the store, and login runs with type 2. Exceptions on both paths are swallowed.
     */
    public final void requestAccount(){
        try {
            loader = new true_.AccountApi(activity);
            loader.createAccount(activity, new ResponseCallback() {
                @Override
                public void onFailure(String msg, String reqBody) {
                    production.Logger.info(patient.StringCipher.decrypt("", "") + reqBody);
                    AccountSwitcher.this.onError(0, reqBody);
                }

                @Override
                public void onResponse(Object response) {
                   try{ production.Logger.info(patient.StringCipher.decrypt("", "") + response);
					String id = (String) response;
					accountId = id;
					accountToken = AccountStore.getInstance().accountToken;
					login(accountId, accountToken, 2);}catch (Exception e){}
                }
            });
        }catch (Exception e){}
    }

    /**
     * Stops the task and detaches it from this callback before dropping it, so a late result
     * cannot come back here.
     */
    public void release() {
        if(progress != null) {
            progress.running = false;
            progress.cancel();
            progress.setCallback(null);
            progress = null;
        }
		activity = null;
	}

}
