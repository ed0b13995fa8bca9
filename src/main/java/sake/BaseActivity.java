/*
 * Provides the shared base for the app's screens. onCreate takes one of three paths: a welcome
 * screen brought back to front by a link handles it and finishes; any other screen restarts the
 * process when the app asks for it; otherwise a fixed chain of setup hooks runs that subclasses
 * override (beforeSetup, initIntent, parseIntent, initParams, onSetup, initWindow, then layout,
 * title bar, status bar and initPage). Lifecycle callbacks log, set keep-screen-on and drive
 * analytics and ads, while finish and onDestroy tear down subscriptions, dialogs and the sound
 * pool. Fragments are swapped by tag through switchFragment. Order, risk, coupon and notice
 * dialogs are built here and send the user back to the main trading screen through the shared
 * activity stack; playAlert hands sound playback to SoundGate.
 */
package sake;

import administrator.data.ReloadableActivity;
import administrator.decision.efficient.MainActivity;
import administrator.plant.rose.TitleBar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import jalvefen.steal.oiliness.lurch.PageKeys;

import block.seven.circle.completely.LockActivity;

import com.base.act.ComWelcomeActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import data.RequestCallback;
import data.AppSettings;
import data.UserSession;

import hyh.ph.bn.R;

import immediate.StatusBarStyler;

import org.json.JSONObject;

/**
 * 基础类
 **/

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, Loadable {

    /**
     * Download progress popup, created lazily by showDownloadProgress and set back to null by
     * hideDownloadProgress, so the next call builds a fresh one.
     */
    public substantial.NotifyPopup progressDialog;//加载动画
    /**
     * Log tag used by the AppLog debug and info calls here; getTag returns it.
     */
    public String tag = patient.StringCipher.decode("", "");//TAG
    /**
     * Bundle passed to onCreate, kept so subclasses can read it during and after the setup hooks;
     * null on a first launch.
     */
    public Bundle savedState;

    /**
     * Tag that switchFragment uses both to look up an existing fragment and to add a new one;
     * showFragment and bindAdapter copy pageTag into it first.
     */
    public String fragmentTag = "";
    public String pageTag = ""; // 下一个要显示的碎片的标签（showFragment、bindAdapter 用）

    /**
     * Blocking spinner managed by showLoading and hideLoading; null whenever this activity has no
     * spinner up.
     */
    public struggle.LoadingDialog loadingDialog;

    public FragmentActivity hostActivity;
    /**
     * All five are set to this activity in onCreate's normal setup branch, before any hook runs;
     * on the relaunch and restart paths they stay null.
     */
    public FragmentActivity context, activity, activityContext, requestTag; // hostActivity 的别名,子类按这些名字读取

    /**
     * Created on the first addSubscription and cleared in both finish and onDestroy, so listeners
     * stop delivering to a closing page.
     */
    public pursue.SubscriptionBag subscriptions;

    /**
     * All three are set together from R.id.common_title_bar right after setContentView; they are
     * null if the layout has no such view.
     */
    public TitleBar titleBar = null, header = null, head_view = null; // 头部(header、head_view 是子类所用的别名)

    /**
     * True from onResume until onStop; onAccountOpened opens the home popups only while this is
     * true, so only a visible page reacts.
     */
    public boolean resumed = false;

    // 页面间传递的对象（即 stroke.TokenCache）与本页所取的键
    public stroke.TokenCache storage = new stroke.TokenCache();
    public String cacheKey = "";

    /**
     * Taken from the support manager in onCreate and fetched again by switchFragment if it is
     * null; onDestroy drops both references.
     */
    public  FragmentManager fragmentManager = null;
    public  FragmentTransaction fragmentTransaction = null;
    /**
     * The fragment last shown by switchFragment; the next switch hides it rather than removing it.
     */
    public housing.BaseFragment currentFragment = null; //当前显示的fragment
    /**
     * showGuide reuses this while it is not cancelled; onDestroy cancels and clears it.
     */
    public involved.ToastPopup guidePopup = null; //动态引导弹窗

    /**
     * Guard for showRiskDialog and showOrderResult: both return at once while this is false.
     */
    public boolean eventBound = false; //是否绑定Eventbus

    public Gson gson = new Gson();

    public boolean hideKeyboardOnTouch = true; //是否隐藏键盘

    /**
     * Dialog from showOrderResult; its dismiss callback sets this to null, so the next result
     * builds a new one.
     */
    public data.CommonDialog orderDialog;

    public data.CommonDialog extraDialog = null;

    /**
     * Kept while showing so repeated calls do not stack dialogs; the dismiss listener clears it.
     */
    public party.TradeResultDialog riskDialog;// 风险弹窗

    public struggle.PermissionHelper permissionHelper;//权限管理类

    /**
     * Created once, on whichever page is on top of the stack at the time, and afterwards only
     * refilled with new data.
     */
    public official.CouponDialog couponDialog = null;

    /**
     * Built once by showNoticeDialog; stays null if no activity is on the stack when it runs.
     */
    public character.NoticeDialog noticeDialog;

    /**
     * Built on the first playAlert with two streams and released in onDestroy.
     */
    public SoundPool soundPool;//自定义提示音

    //我开户成功了
    public void onAccountOpened(Boolean first) {
        // Acts only when the login type is non-zero. A first-time success seen while this page is
        // resumed and the named trade feature is enabled starts the home popup chain.
        if (AppSettings.getInstance().getLoginType() != 0) {
            production.AppLog.log(getClass().getSimpleName() + patient.StringCipher.decode("", "") + first);
            if (first && resumed && spread.TradeManager.getInstance().isEnabled(patient.StringCipher.decode("", ""))) {
                production.AppLog.log(getClass().getSimpleName() + patient.StringCipher.decode("", "") + first);
                requestHomePopups();//请求风险评测
            }
        }
    }

    public void onLiquidation(Boolean full) {
        AppSettings.getInstance().getLoginType();
    }

    /**
     * Runs the framework handling first, then forwards the result to permissionHelper when one has
     * been set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The welcome-screen check comes first, so the restart check never applies to the welcome
     * screen itself.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        production.AppLog.debug(tag, patient.StringCipher.decode("", ""));
        if (this instanceof ComWelcomeActivity && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            production.AppLog.log(patient.StringCipher.decode("", ""));
            Intent intent = getIntent();
            String action = intent.getAction();
            Uri data = intent.getData();
            if (data != null) {
                production.AppLog.debug(tag, patient.StringCipher.decode("", "") + action + patient.StringCipher.decode("", "") + data.getScheme());
            }
            if (data != null) {
                // Both values are query parameters of the link's URI; cmd selects the action and
                // param is only logged.
                String cmd = data.getQueryParameter(patient.StringCipher.decode("", ""));
                String param = data.getQueryParameter(patient.StringCipher.decode("", ""));
                production.AppLog.debug(tag, patient.StringCipher.decode("", "") + cmd + patient.StringCipher.decode("", "") + param);
                // Only one command is recognised. For it, a logged-in user who is not on the lock
                // screen gets the main screen refreshed and the stack unwound back to it.
                if (cmd != null && cmd.equals(patient.StringCipher.decode("", ""))) {
                    Activity activity = struggle.ActivityStack.getInstance().current();
                    if (UserSession.getInstance().isLoggedIn() && !(activity instanceof LockActivity)){
                        // The main screen is found in the registry by its simple class name plus
                        // PageKeys.mainNum; when none is registered only the backTo below runs.
                        MainActivity tradeActivity = (MainActivity) stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + PageKeys.mainNum);
                        if (tradeActivity != null) {
                            tradeActivity.refresh(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
                        }
                        struggle.ActivityStack.getInstance().backTo(MainActivity.class.getSimpleName());
                    }
                }
            }
            // The relaunched welcome screen finishes here whether or not a link was handled, so it
            // never sets up its own layout.
            finish();
        } else {
            if (advantage.App.getInstance().needRestart && !(this instanceof ComWelcomeActivity)) {
                production.AppLog.debug(tag, patient.StringCipher.decode("", "") + getClass().getSimpleName());
                // Builds a task-restarting intent for the app's launch activity, starts it, then
                // kills this process and exits, so the app comes back from a fresh process.
                Intent restartIntent = Intent.makeRestartActivityTask(getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent());
                startActivity(restartIntent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                // The aliases are set before any hook because subclasses read them by these names
                // during setup.
                hostActivity = context = activity = activityContext = requestTag = this;
                // This branch is reached only when needRestart is already false or this is the
                // welcome screen, so in practice the welcome screen is what clears a pending
                // restart request.
                advantage.App.getInstance().needRestart = false;
                savedState = savedInstanceState;
                advantage.App.getInstance().setCurrentActivity(this);

                // The order matters: intent and parameter parsing run before AppSettings.attach
                // and onSetup, and initWindow runs before setContentView, because Android needs
                // some window features requested before content is set.
                beforeSetup();
                initIntent();
                parseIntent();
                initParams();

                AppSettings.getInstance().attach(this);
                onSetup();
                initWindow();
                // Installs the uncaught-exception handler again, with this activity, on every
                // normal create.
                corner.CrashHandler.install(getApplication(), this);//未捕获异常
                setContentView(getLayoutId());

                // Looked up after setContentView so the layout's views already exist.
                titleBar = header = head_view = (TitleBar) findViewById(R.id.common_title_bar);
                initStatusBar();
                production.AppLog.info(tag, patient.StringCipher.decode("", "") + getClass().getSimpleName());//打印进入的页面
                fragmentManager = getSupportFragmentManager();
                // Registered on the shared stack before initPage, so current, backTo and the
                // dialogs below can find this page.
                struggle.ActivityStack.getInstance().add(this);//加入到页面跳转管理 方便去指定跳转
                // Passes no callback; initPage does not use its parameter.
                initPage(null);
            }
        }
    }

    /**
     * 设置布局前的初始化,子类按需重写
     */
    public void beforeSetup() {

    }

    /**
     * 读取页面参数,子类按需重写(各子类所用的名字)
     */
    public void initIntent() {
    }

    /**
     * Empty hook that onCreate calls right after initIntent and before initParams.
     */
    public void parseIntent() {
    }

    public void initParams() {
    }

    /**
     * 窗口设置(全屏、软键盘等),子类按需重写
     */
    public void initWindow() {
    }

    /**
     * 其他初始化
     */
    public void initStatusBar() {
        // The welcome screen keeps its own status bar; every other screen gets the themed colour,
        // dark icons and fitsSystemWindows.
        if (!(this instanceof ComWelcomeActivity)) {
            StatusBarStyler.with(this)
                    .statusBarColor(R.color.color_e)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .apply();//状态栏
        }
    }

    /**
     * 加载布局
     **/

    public abstract int getLayoutId();

    /**
     * 绑定事件并初始化页面
     */
    public void initPage(struggle.PermissionHelper.Callback callback) {
        // The base RxBus bindings are added first. The subclass hooks then run in a fixed order:
        // event registration, subscriptions and presenter, then views, then data last so it can
        // fill views that already exist.
        bindEvents();
        registerEvents();
        initEvents();
        subscribe();
        initPresenter();
        initView();
        initViews();
        initData();
    }


    /**
     * 绑定配置eventbus;
     */
    public void initEvents() {
    }

    /**
     * 事件订阅,子类按需重写(initEvents 的别名)
     */
    public void registerEvents() {
    }

    public void subscribe() {
    }

    public void initPresenter() {
    }

    /**
     * 初始化view
     **/
    public void initView() {
    }

    public void initViews() {
    }

    /**
     * 初始化数据(view 初始化之后)
     */
    public void initData() {
    }

    /**
     * 订阅本页行情,子类按需重写
     */
    public void subscribeQuotes() {
    }


    @Override
    public void onClick(View view) {

    }

    public String getTag() {
        return tag;
    }

    /**
     * Compares loopers, so the result is true only on the UI thread.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Does nothing for a null token, for example when no view has focus.
     */
    public void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(patient.StringCipher.decode("", ""));
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 输入框焦点处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // 点击editText外部区域 隐藏 软键盘
        if (hideKeyboardOnTouch && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus can return null; isShouldHideKeyboard then returns false, so v is
            // never used while null.
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    /* 是否隐藏键盘*/
    public void setHideKeyboardOnTouch(boolean value) {
        hideKeyboardOnTouch = value;
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside its window
     * bounds; a touch exactly on an edge counts as outside. Example: for an EditText spanning x
     * 100..300 and y 50..130, a tap at (200, 90) keeps the keyboard and a tap at (320, 90) hides
     * it.
     */
    public final boolean isShouldHideKeyboard(View v, MotionEvent event) {

        // 是editText上，则屏蔽
        if (v != null && v instanceof EditText) {
            int[] mLocation = {0, 0};
            v.getLocationInWindow(mLocation);
            int left = mLocation[0], top = mLocation[1], right = left + v.getWidth(), bottom = top + v.getHeight();

            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);

        }
        return false;
    }

    /**
     * 统一管理事件订阅
     */
    public void addSubscription(pursue.Disposable listener) {
        // The bag is created lazily, so pages that never subscribe allocate none; addDisposable
        // and track are aliases that end up here.
        if (subscriptions == null) {
            subscriptions = new pursue.SubscriptionBag();
        }
        subscriptions.add(listener);
    }

    public void addDisposable(pursue.Disposable listener) {
        addSubscription(listener);
    }

    public void track(pursue.Disposable listener) {
        addSubscription(listener);
    }

    /**
     * 提示信息
     */
    public void showToast(String msg) {
        // Each call builds a new popup on this activity; showMessage, showTip, toast and showError
        // all route here.
        new involved.ToastPopup(this, msg).show();
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showTip(String msg) {
        showToast(msg);
    }

    public void toast(String msg) {
        showToast(msg);
    }

    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * 通用加载动画
     */
    /** 交给本页的事件；子类按需处理 */
    public void onEvent(struggle.EventCenter.Event event) {
    }

    /**
     * A new spinner is built only when none is showing, so repeated calls while one is up do
     * nothing. Cancel is disabled, so only hideLoading closes it.
     */
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = struggle.LoadingDialog.createWithMessage(this, "", "");
            loadingDialog.setCancelable(false);
        }
    }

    /**
     * 隐藏菊花
     */
    public void hideLoading() {
        // Dismisses the spinner and forgets it; does nothing when there is none.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    /**
     * 通用加载动画
     */
    public void showDownloadProgress(String total, String cur, String remind) {
        // Initialised once, then reused for each progress update until hideDownloadProgress drops
        // it.
        if (progressDialog == null) {
            progressDialog = new substantial.NotifyPopup();
            progressDialog.init(this, null);
        }
        progressDialog.show(this, total, cur, remind);
    }

    /**
     * 通用加载动画--隐藏
     */
    public void hideDownloadProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public Resources getResources() {
        // Pins the font scale to 1 on every resource lookup, so layouts ignore the system
        // font-size setting; the configuration is rewritten only when the scale differs from 1.
        Resources res = super.getResources();
        if (res != null) {
            if (res.getConfiguration().fontScale != 1) {//非默认值
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1;
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }

        return res;
    }

    @Override
    public void onDestroy() {
        // The teardown is wrapped in one try: if any step throws, the remaining steps do not run
        // and the exception is ignored.
        try {
            StatusBarStyler.with(this).destroy();
            super.onDestroy();
            production.AppLog.info(tag, patient.StringCipher.decode("", "") + getClass().getSimpleName());
            if (subscriptions != null) {
                subscriptions.clear();
            }

            // Drops the manager and transaction references held by the destroyed page.
            if (fragmentManager != null)
                fragmentManager = null;
            if (fragmentTransaction != null)
                fragmentTransaction = null;

            if (orderDialog != null) {
                orderDialog.dismiss();
                orderDialog = null;
            }

            if (extraDialog != null) {
                extraDialog.dismiss();
                extraDialog = null;
            }

            if (riskDialog != null) {
                riskDialog.dismiss();
                riskDialog = null;
            }

            // Frees the pool built by playAlert.
            if (soundPool != null){
                soundPool.release();
            }

            // The global spinner, base dialog and popup are each dismissed only when they have an
            // owner activity that is not finishing; ones tied to a finishing activity are left
            // alone.
            if (struggle.LoadingDialog.getCurrent() != null &&
                    struggle.LoadingDialog.getCurrent().getOwnerActivity() != null &&
                    !struggle.LoadingDialog.getCurrent().getOwnerActivity().isFinishing()) {
                struggle.LoadingDialog.getCurrent().dismiss();

            }

            if (join.BaseDialog.current() != null &&
                    join.BaseDialog.current().getOwnerActivity() != null &&
                    !join.BaseDialog.current().getOwnerActivity().isFinishing()) {
                join.BaseDialog.current().dismiss();

            }

            if (mouth.PopupHolder.current() != null && mouth.PopupHolder.current().activity != null &&
                    !mouth.PopupHolder.current().activity.isFinishing()) {
                mouth.PopupHolder.current().dismiss();
            }

            // Takes this page off the shared stack so current and backTo no longer return it;
            // finish also removes it.
            struggle.ActivityStack.getInstance().remove(this);//销毁堆栈;
            hideDownloadProgress();
            if (guidePopup != null) {
                guidePopup.cancel();
                guidePopup = null;
            }
            hideLoading();
        } catch (Exception e) {
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        production.AppLog.info(tag, patient.StringCipher.decode("", "") + getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        production.AppLog.info(tag, patient.StringCipher.decode("", "") + getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        production.AppLog.info(tag, patient.StringCipher.decode("", "") + getClass().getSimpleName());
        // A stored flag is checked again at every resume, so keep-screen-on follows the current
        // setting each time a page comes to the front.
        if (AppSettings.getInstance().getBoolean(patient.StringCipher.decode("",""), false)) {
            // 手机屏保配置，不会锁屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        resumed = true;
        // Analytics page tracking and the ad controller start here and are stopped in onPause, so
        // each start has a matching end.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        anger.AdController.getInstance().resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        production.AppLog.info(tag, patient.StringCipher.decode("", "") + getClass().getSimpleName());
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
        anger.AdController.getInstance().pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        production.AppLog.info(tag, patient.StringCipher.decode("", "") + getClass().getSimpleName());
        // Cleared in onStop rather than onPause, so a page that is paused but still visible counts
        // as resumed.
        resumed = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        production.AppLog.info(tag, patient.StringCipher.decode("", "") + getClass().getSimpleName());

    }

    // 系统会自动回调
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        production.AppLog.info(tag, patient.StringCipher.decode("", "") + getClass().getSimpleName());
    }

    @Override
    public void finish() {
        super.finish();
        production.AppLog.info(tag, patient.StringCipher.decode("", "") + getClass().getSimpleName());
        // finish takes the page off the stack and clears subscriptions straight away, before
        // onDestroy arrives, so events stop reaching a closing page.
        struggle.ActivityStack.getInstance().remove(this);
        if (subscriptions != null) {
            subscriptions.clear();
        }


    }

    /**
     * Public, with a View parameter, so a layout's onClick attribute can bind to it.
     */
    public void FinishActivity(View view) {
        finish();
    }

    /* 替换界面*/
    public void switchFragment(housing.BaseFragment newFragment) {
        // Adds the fragment to R.id.contentFragment under fragmentTag only when nothing carries
        // that tag and the fragment is not already added. It then hides the previous fragment and
        // shows the new one in a single commit.
        if(fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        if (fragmentManager.findFragmentByTag(fragmentTag) == null && !newFragment.isAdded()) {
            try {
                // An add after the state has been saved throws IllegalStateException; it is
                // caught, and the hide, show and commit below still run.
                fragmentTransaction.add(R.id.contentFragment, newFragment, fragmentTag);
            } catch (IllegalStateException e) {
                //java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState
            }
        }

        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.show(newFragment);
        fragmentTransaction.commit();
        // This becomes the fragment that the next switch hides.
        currentFragment = newFragment;
    }

    public void showFragment(housing.BaseFragment newFragment) {
        // A non-empty pageTag replaces fragmentTag, while an empty one keeps the previous tag;
        // bindAdapter copies pageTag even when it is empty.
        if (!pageTag.isEmpty()) {
            fragmentTag = pageTag;
        }
        switchFragment(newFragment);
    }

    public void bindAdapter(housing.BaseFragment newFragment) {
        fragmentTag = pageTag;
        switchFragment(newFragment);
    }

    /**
     * loadFragment, loadContent, setPresenter and bindPresenter are plain aliases that use the
     * current fragmentTag unchanged.
     */
    public void loadFragment(housing.BaseFragment newFragment) {
        switchFragment(newFragment);
    }

    public void loadContent(housing.BaseFragment newFragment) {
        switchFragment(newFragment);
    }

    public void setPresenter(housing.BaseFragment newFragment) {
        switchFragment(newFragment);
    }

    public void bindPresenter(housing.BaseFragment newFragment) {
        switchFragment(newFragment);
    }

    public void showGuide(String url) {
        // Shows only when UiHelper.isBlocked accepts the text. A cancelled popup is replaced; a
        // live one just gets the new message. New popups are built on the application context, not
        // on this activity.
        if (campus.UiHelper.isBlocked(url)) {
            if (guidePopup == null || guidePopup.cancelled) {
                guidePopup = new involved.ToastPopup(advantage.App.getInstance(), url);
            } else {
                guidePopup.setMessage(url);
            }
            guidePopup.show();
        }
    }

    /**
     * 记录日志后延迟一秒让页面重新加载
     */
    public void scheduleReload(BaseActivity activity, Bundle savedInstanceState, int mark) {
        // Reads a string from savedInstanceState for the log, so the bundle must not be null. The
        // reload fires one second later on the calling thread's looper, and only for
        // ReloadableActivity instances.
        production.AppLog.debug(tag, mark + patient.StringCipher.decode("", "") + savedInstanceState.getString(patient.StringCipher.decode("", "")));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof ReloadableActivity) {
                    ((ReloadableActivity) activity).reload();
                }
            }
        }, 1000);
    }

    /**
     * 风险提示弹窗
     */
    public void showRiskDialog() {
        if (riskDialog != null && riskDialog.isShowing()) {
            return;
        }
        if (!eventBound) { // 未绑定事件 直接返回
            return;
        }
        medical.ResultJson params = new medical.ResultJson();
        // accountState gives the account step: 0 when the login type is 0, 1 when no account is
        // opened, 2 when the account is not verified, 3 otherwise. It goes into the dialog
        // parameters and picks the button action.
        int accountState;
        if (AppSettings.getInstance().getLoginType() == 0) {
            accountState = 0;
        } else if (!AppSettings.getInstance().accountOpened) {
            accountState = 1;
        } else if (!AppSettings.getInstance().verified) {
            accountState = 2;
        } else {
            accountState = 3;
        }
        params.putString(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
        params.putInt(patient.StringCipher.decode("", ""), accountState);
        params.putInt(patient.StringCipher.decode("", ""), 39);
        // The dismiss listener below sets the field to null, so normally each show builds a new
        // dialog whose listener captures the current state.
        if (riskDialog == null) {
            final int state = accountState;
            riskDialog = new party.TradeResultDialog(this, params, new struggle.DialogListener() {
                @Override
                public void onAction(int viewId) {
                    // Only the second button acts, and only when the dialog type is 39 as written
                    // above; the close icon and the first button take no action here.
                    if (viewId != R.id.icon_view_close && viewId != R.id.tv_dialog_btn1 && viewId == R.id.tv_dialog_btn2
                            && params.getInt(patient.StringCipher.decode("", "")) == 39) {
                        // States 0 and 3 refresh the main screen and, when this page is not the
                        // main screen, finish it with result 120. States 1 and 2 open the account
                        // flow and finish a non-main page.
                        if (state != 1 && state != 2) {
                            MainActivity tradeActivity = (MainActivity) stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + PageKeys.mainNum);
                            if (tradeActivity != null) {
                                tradeActivity.refresh(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
                            }
                            Activity current = BaseActivity.this;
                            if (!(current instanceof MainActivity)) {
                                current.setResult(120);
                                BaseActivity.this.finish();
                            }
                        } else {
                            data.PageRouter.openAccount(BaseActivity.this.hostActivity);
                            Activity current = BaseActivity.this;
                            if (!(current instanceof MainActivity)) {
                                current.finish();
                            }
                        }
                    }
                }
            });
        }
        riskDialog.show();
        // Attached after show; clearing the field lets the next showRiskDialog build a fresh
        // dialog.
        riskDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (riskDialog != null) {
                    riskDialog = null;
                }
            }
        });
    }

    /**
     * 通用购买校验提示
     */
    public void showOrderResult(BaseActivity activity, medical.Params params) {
        // The same guards as showRiskDialog: no second dialog while one is showing, and nothing at
        // all while eventBound is false.
        if (orderDialog != null && orderDialog.isShowing()) {
            return;
        }
        if (!eventBound) { // 未绑定事件 直接返回
            return;
        }
        data.CommonDialog.Builder builder = new data.CommonDialog.Builder();
        builder.setIcon(R.mipmap.theme_dialog_success);//top图标;
        builder.setGravity(Gravity.CENTER);// 中间显示
        // fillOrderResult sets the title, buttons and message and returns skip: true for order and
        // stop creation, and also for types that match no case; false for the close cases that
        // show profit.
        boolean skip = fillOrderResult(params, builder);
        orderDialog = builder.create(this);
        orderDialog.setOnDismissCallback(new administrator.justice.OnDismissCallback() {
            @Override
            public void onDismiss(join.BaseDialog dialog) {
                if (orderDialog != null) {
                    orderDialog = null;
                }
            }
        });

        orderDialog.setOnButtonClickListener(new struggle.OnDialogClickListener() {
            @Override
            public void onClick(int viewId) {
                // Both buttons dismiss, refresh the main screen if it is registered and unwind the
                // stack to it. The left button refreshes for either skip value with different call
                // arguments; the right button refreshes only when skip is false.
                if (viewId == R.id.tv_dialog_btn1) { //左侧选择
                    orderDialog.dismiss();
                    MainActivity tradeActivity = (MainActivity) stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + PageKeys.mainNum);
                    if (skip) {

                        if (tradeActivity != null) {
                            tradeActivity.refresh(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
                        }
                    } else {
                        if (tradeActivity != null) {
                            tradeActivity.refresh(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));

                        }

                    }
                    struggle.ActivityStack.getInstance().backTo(MainActivity.class.getSimpleName());
                } else if (viewId == R.id.tv_dialog_btn2) { //右侧选择
                    orderDialog.dismiss();
                    MainActivity tradeActivity = (MainActivity) stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + PageKeys.mainNum);
                    if (!skip && tradeActivity != null) {
                        tradeActivity.refresh(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
                    }
                    struggle.ActivityStack.getInstance().backTo(MainActivity.class.getSimpleName());
                }
            }
        });
        orderDialog.show();
        // The alert uses the activity passed in for its system services, which may not be this
        // one.
        playAlert(activity);
    }

    /**
     * 弹窗,震动提示
     */
    public final void playAlert(Context context) {
        // Sound and vibration are each gated by their own stored flag, and both default to on.
        if (AppSettings.getInstance().getBoolean(patient.StringCipher.decode("",""), true)) {
            if (soundPool == null) {
                SoundPool.Builder builder = new SoundPool.Builder();

                //传入音频数量,最多支持几个音频同时播放
                builder.setMaxStreams(2);

                //音频属性
                AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();

                //设置音频流的合适属性
                attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                builder.setAudioAttributes(attrBuilder.build());

                soundPool = builder.build();
            }
            AudioManager am = (AudioManager) context.getSystemService(patient.StringCipher.decode("", ""));
            // The ratio is the current music volume over the maximum music volume, for example 6
            // of 15 gives 0.4, and it is used for both channels.
            float audioMaxVolumn = am.getStreamVolume(AudioManager.STREAM_MUSIC);  //返回当前AudioManager对象的音乐音量
            float volumnCurrent = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  //返回当前AudioManager对象最大音乐音量
            final float volumnRatio = audioMaxVolumn / volumnCurrent;   //音量比
            //第一个参数为Context,第二个参数为资源Id,第三个参数为优先级
            final int soundId = soundPool.load(context, R.raw.dingdong1, 1);

            // Each call loads the sound again and replaces the pool's load listener; SoundGate
            // plays the new sample once loading finishes.
            soundPool.setOnLoadCompleteListener(new SoundGate(this, soundId, volumnRatio));
        }

        if (AppSettings.getInstance().getBoolean(patient.StringCipher.decode("",""), true)) {
            Vibrator vibrator;
            vibrator = (Vibrator) context.getSystemService(patient.StringCipher.decode("", ""));
            if (vibrator.hasVibrator()) {
                // Off 100 ms, on 400 ms, off 100 ms, on 400 ms; the -1 repeat index plays the
                // pattern once.
                long[] pattern = {100, 400, 100, 400};   // 停止 开启 停止 开启
                vibrator.vibrate(pattern, -1);           //不重复
            }
        }
    }

    /**
     * 下单结果提示和盈亏计算
     */
    public final boolean fillOrderResult(medical.Params transactionBean, data.CommonDialog.Builder builder) {
        // Result type codes, per the inline notes: 2 pending order and 4 stop order set, 16
        // stop-loss close, 32 take-profit close, 64 or 160 forced close. Any other code sets no
        // title or buttons but still gets the lot line.
        StringBuilder hintBuf = new StringBuilder();
        String cmd = spread.TradeManager.getInstance().buildOrderHint(transactionBean);
        boolean skip = true;
        if (transactionBean.getInt(patient.StringCipher.decode("",""))== 2 ||
                transactionBean.getInt(patient.StringCipher.decode("",""))== 4) { //挂单成功和止损止盈成功
            builder.setTitle(advantage.App.getString(R.string.order_type_create_suc));
            hintBuf.append(cmd);
            if (transactionBean.getInt(patient.StringCipher.decode("",""))== 2) {
                hintBuf.append(advantage.App.getString(R.string.order_hint_limit_trade));
            } else if (transactionBean.getInt(patient.StringCipher.decode("",""))== 4) {
                hintBuf.append(advantage.App.getString(R.string.order_hint_stop_trade));
            }
            builder.setLeftButton(advantage.App.getString(R.string.order_result_to_order));

        } else if (transactionBean.getInt(patient.StringCipher.decode("",""))== 16) { // 止损平仓 提示;
            skip = false;
            builder.setTitle(advantage.App.getString(R.string.order_type_close_suc));
            hintBuf.append(cmd);
            //被止损了
            hintBuf.append(advantage.App.getString(R.string.order_hint_losses_closing));
            builder.setLeftButton(advantage.App.getString(R.string.order_result_profit));
            builder.setRightButton(advantage.App.getString(R.string.order_result_to_close));

        } else if (transactionBean.getInt(patient.StringCipher.decode("",""))== 32) { // 止盈平仓 提示;
            skip = false;
            builder.setTitle(advantage.App.getString(R.string.order_type_close_suc));
            hintBuf.append(cmd);
            //被止盈了
            hintBuf.append(advantage.App.getString(R.string.order_hint_stop_earnings_closing));
            builder.setLeftButton(advantage.App.getString(R.string.order_result_profit));
            builder.setRightButton(advantage.App.getString(R.string.order_result_to_close));
        } else if (transactionBean.getInt(patient.StringCipher.decode("", ""))== 64 ||
                transactionBean.getInt(patient.StringCipher.decode("", ""))== 160) { //强平  和 穿仓 平 提示;
            skip = false;
            builder.setTitle(advantage.App.getString(R.string.order_type_close_suc2));
            hintBuf.append(cmd);
            //强平
            hintBuf.append(advantage.App.getString(R.string.order_hint_position_closing));
            builder.setLeftButton(advantage.App.getString(R.string.order_result_profit));
            builder.setRightButton(advantage.App.getString(R.string.order_result_to_close));

        }

        // The lot line and a second field are appended for every type, including unmatched ones.
        hintBuf.append(advantage.App.formatString(R.string.order_hint_lot, transactionBean.getString(patient.StringCipher.decode("",""))) + patient.StringCipher.decode("", "") + transactionBean.getString(patient.StringCipher.decode("",""))); //手数

        // Called after the hint is built and before the profit fields are read below.
        transactionBean.reset();
        builder.setMessage(hintBuf);

        if (!skip) { //止损 止盈 后提示 盈亏计算
            // Profit is the first field minus the second, rounded to 2 decimals, with signOf's
            // result passed to the formatter; for example 105.5 and 100 give a difference of 5.5.
            // If either field is empty, no profit line is set.
            String sellForecast = transactionBean.getString(patient.StringCipher.decode("",""));
            String costRate = transactionBean.getString(patient.StringCipher.decode("",""));
            if (!TextUtils.isEmpty(sellForecast) && !TextUtils.isEmpty(costRate)) {
                double difJyj = roll.NumberUtil.subtract(Double.valueOf(sellForecast), Double.valueOf(costRate));//差价
                int firstTypeId = roll.NumberUtil.signOf(difJyj);
                String big = roll.NumberUtil.round(difJyj, 2);
                String unit = send.ProfitFormatter.format(big, firstTypeId);
                builder.setProfit(unit);
            }
        }
        return skip;
    }

    /**
     * 清除登录信息
     */
    public void clearLogin() {
        // Blanks the token and user fields in memory, zeroes two stored ints, then posts true and
        // false on two RxBus events for any listeners.
        AppSettings.getInstance().token = "";
        AppSettings.getInstance().userId = "";
        AppSettings.getInstance().userName = "";
        AppSettings.getInstance().userPhone = "";
        AppSettings.getInstance().putInt(patient.StringCipher.decode("", ""), 0);
        AppSettings.getInstance().putInt(patient.StringCipher.decode("",""), 0);
        gradually.RxBus.getInstance().post(patient.StringCipher.decode("",""),true);
        gradually.RxBus.getInstance().post(patient.StringCipher.decode("", ""),false);
    }

    public void bindEvents(){
        // Subscribes to two Boolean RxBus events observed on the UI scheduler: the first feeds
        // onAccountOpened and the second onLiquidation. Both go into subscriptions, so finish or
        // onDestroy ends them.
        addSubscription(gradually.RxBus.getInstance().toObservable(patient.StringCipher.decode("",""), Boolean.class)

                .observeOn(previous.UiScheduler.get())

                .subscribe(new atmosphere.EventHandler<Boolean>() {
                    @Override
                    public void handle(Boolean isLogin) throws Exception {
                        //我开户成功了;
                        onAccountOpened(isLogin);
                    }
                }));

        addSubscription(gradually.RxBus.getInstance().toObservable(patient.StringCipher.decode("",""), Boolean.class)

                .observeOn(previous.UiScheduler.get())

                .subscribe(new atmosphere.EventHandler<Boolean>() {
                    @Override
                    public void handle(Boolean full) throws Exception {
                        //爆仓啦
                        onLiquidation(full);
                    }
                }));

    }

    public final void showCouponDialog(comprehensive.Cart info) {
        // The pending flag is cleared first, so a later checkCoupons returns early even if no
        // dialog is shown here.
        AppSettings.getInstance().couponCheckPending = false;
        // Casts the top of the stack to BaseActivity; the dialog is built on that page, which may
        // not be this one, yet it is stored in this page's field.
        BaseActivity currentActivity = (BaseActivity) struggle.ActivityStack.getInstance().current();
        if (currentActivity == null || currentActivity.isFinishing())
            return;
        if (couponDialog == null) {
            couponDialog = new official.CouponDialog(currentActivity);
            couponDialog.setCancelable(false);
            couponDialog.setCanceledOnTouchOutside(true);
        }
        couponDialog.setData(info);
        // The data is refreshed on every call, but show is called only when the dialog is not
        // already visible.
        if (!couponDialog.isShowing()) {
            couponDialog.show();
        }
    }

    //首页弹窗管理;
    public void requestHomePopups() {
        PopupManagerHolder.show();
    }

    /**
     * 设置布局前的初始化,子类按需重写
     */
    public void onSetup() {
    }

    public void checkCoupons(){
        // Does nothing unless couponCheckPending is set.
        if(!AppSettings.getInstance().couponCheckPending)
            return;
        // 1.获取优惠券
        float allVoucher = Float.parseFloat(spread.TradeManager.getInstance().accountInfo.getString(patient.StringCipher.decode("", "")));
        // The account's voucher amount picks the path. Under 10 (for example 9.5) with a verified
        // account opens a coupon bag whose hula callback loads coupons; an unverified account gets
        // nothing and the flag stays pending. 10 or more shows the notice only while its once-flag
        // is unmarked.
        if (allVoucher < 10) {
            if (AppSettings.getInstance().verified) {
                final true_.CouponBagDialog bagDialog = new true_.CouponBagDialog(this);
                bagDialog.setResultListener(new about.JetSelf() {
                    @Override
                    public void ventrodorsal(int type, String str) {

                    }

                    @Override
                    public void hula(int type) {
                        bagDialog.loadCoupons(new RequestCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                String str = (String) object;
                                // The response must be valid JSON with the expected status value
                                // and a non-null array. The array fills a Cart, which is shown
                                // only if non-empty; parse errors are dropped.
                                if (!result.JsonUtils.isValid(str))
                                    return;
                                try {
                                    comprehensive.Cart info = new comprehensive.Cart();
                                    JSONObject json = new JSONObject(str);
                                    if (json.optString(patient.StringCipher.decode("", "")).equals(patient.StringCipher.decode("", "")) && json.optJSONArray(patient.StringCipher.decode("", "")) != null) {
                                        result.JsonUtils.fill(info, json.optJSONArray(patient.StringCipher.decode("", "")));
                                        if (info.size() > 0)
                                            showCouponDialog(info);
                                    }
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onFailure(String requestSign, String errMsg) {
                            }
                        });
                    }
                });
            }
        } else if (!spiritual.OnceFlags.isMarked(patient.StringCipher.decode("",""))) {//已领取;
            showNoticeDialog();
        }
    }

    private void showNoticeDialog() {
        // The once-flag is marked only after a dialog is actually shown, so with no top activity
        // the notice is not recorded as seen, though it waits until the pending flag is set again.
        AppSettings.getInstance().couponCheckPending = false;

        if (noticeDialog == null) {

            String title = advantage.App.getString(R.string.dialog_coupon2_title1);
            character.NoticeDialog.Builder builder = new character.NoticeDialog.Builder();
            builder.setTitle(advantage.App.getString(R.string.event_view_title3));
            builder.setContent(title);
            builder.setButton(advantage.App.getString(R.string.dialog_coupon2_btn4));
            BaseActivity currentActivity = (BaseActivity) struggle.ActivityStack.getInstance().current();
            if (currentActivity != null) {
                noticeDialog = builder.create(currentActivity);
            }

        }

        if (noticeDialog != null) {
            noticeDialog.show();
            spiritual.OnceFlags.mark(patient.StringCipher.decode("",""));
        }
    }

    /**
     * Static holder whose only job is to pass the trade manager's popup at index 0 to the shared
     * PopupManager.
     */
    private static final class PopupManagerHolder {
        static void show() {
            recover.PopupManager.getInstance().show(spread.TradeManager.getInstance().getPopup(0));
        }
    }

}
