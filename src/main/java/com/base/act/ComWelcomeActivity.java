/*
 * Drives the startup screen: initPage registers with the tracker, subscribes two event handlers,
 * records first launch and starts SDK setup. Setup then either shows a splash ad or schedules a
 * delayed navigation, and the splash callback, both event handlers and the delayed runnable all
 * converge on proceedToNext and navigateNext. The fields firstStepDone and deferredLoad coordinate
 * the splash callback with the event handlers. The handled flag makes only the first navigateNext
 * call open a destination and finish. onDestroy removes the pending runnable and the JetSelf
 * callback so neither outlives the activity.
 */
package com.base.act;

import static patient.StringCodec.decode;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import atmosphere.EventHandler;

import captain.TaskRunner;

import cn.jpush.android.api.JPushInterface;

import data.AppConfig;
import data.AppStore;

import hyh.ph.bn.R;

import like.manufacturer.beer.LoadingView;

import administrator.decision.efficient.MainActivity;

import sake.BaseActivity;

public class ComWelcomeActivity extends BaseActivity {
    /**
     * Log tag used by most Logger calls in this class, decoded once when the activity is
     * constructed.
     */
    public String logBuffer = decode("","");

    /**
     * 就绪状态监听器
     */
    public class ResultListener implements painting.JetSelf.Callback {
    }

    public approximately.Loader loader;
    /**
     * Starts at 10 and is overwritten in onCreate from nearly.Settings.
     */
    public int maxAttempts = 10;
    /**
     * Guards navigateNext so the destination is opened and finish() called once, although several
     * paths can call proceedToNext.
     */
    public boolean handled = false;
    /**
     * Set by the first splash status other than 1; until then both event handlers only record
     * deferredLoad instead of acting.
     */
    public boolean firstStepDone = false;
    /**
     * Set when an event arrives before firstStepDone; when the splash callback later sets
     * firstStepDone, it calls showSplashAd again.
     */
    public boolean deferredLoad = false;
    /**
     * Taken in onCreate; navigateNext logs the milliseconds elapsed since it.
     */
    public long startTime = 0;
    /**
     * Delayed navigation posted by scheduleFinish, kept so onDestroy can remove it from the same
     * handler.
     */
    public Runnable pendingRunnable;
    /**
     * Registered with painting.JetSelf only when it was not yet shown at scheduling time; cleared
     * in onDestroy.
     */
    public ResultListener listener;
    @Override
    public void initPage(struggle.PermissionHelper.Callback callback) {
        // Order matters: the event subscriptions exist before initSdks starts the splash flow
        // whose state they read.
        anger.AppTracker.getInstance().register(this);
        checkPermissions();
        ensureFirstLaunch();
        initSdks();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_bthq;
    }

    /**
     * 已就绪时直接进入主页面
     * @return 是否已跳转
     */
    public final boolean navigateToMainIfReady() {
        boolean navigated = painting.JetSelf.getInstance().isShown();
        production.Logger.log(decode("",""), decode("","") + navigated);
        // The intent's extras are copied only when present, so MainActivity receives the same
        // launch parameters this screen got.
        if (navigated) {
            Intent intent = new Intent();
            Bundle extras = getIntent().getExtras();
            if (extras != null) intent.putExtras(extras);
            intent.setClass(ComWelcomeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            // Called after finish() so the fade replaces this screen's exit animation.
            overridePendingTransition(R.anim.fade_enter, R.anim.fade_out);
            return true;
        }
        return false;
    }
    @Override
    public void beforeSetup() {
        // 从后台被带到前台时直接结束，否则全屏显示
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Runs on every navigateNext call. It prepares a warm-up Loader only while a decoded AppStore
     * flag is unset, then prepares an UpdateChecker; any exception is swallowed so navigation
     * still proceeds.
     */
    public void prepareAndCheck()
    {
        try {
            approximately.Loader warmup= new approximately.Loader();
            if (!AppStore.getInstance().isFlagSet(decode("",""))){
                warmup.prepare(ComWelcomeActivity.this);
            }
            ocean.UpdateChecker checker=new ocean.UpdateChecker(this);
            checker.prepare();

        }catch (Exception e){
            // 忽略预处理中的异常
        }
    }

    /**
     * Shows the splash through SplashManager; every callback path ends by navigating and detaching
     * splashView, except the first non-1 status.
     */
    public final void showSplashAd() {
        production.Logger.log(logBuffer, decode("",""));
        advantage.SplashManager.getInstance().show(this, false,true,
                new about.SplashCallback() {
                    @Override
                    public void onStep(int showTime) {
                        // A showTime of 1 triggers navigation, while the splash view is detached
                        // on every onStep whatever its value.
                        if (showTime == 1) {
                            production.Logger.log(logBuffer, decode("",""));
                            proceedToNext();
                        }
                        if (advantage.SplashManager.getInstance().splashView != null) {
                            advantage.SplashManager.getInstance().splashView.setListener(null);
                            advantage.SplashManager.getInstance().splashView = null;
                        }
                    }
                    @Override
                    public void onStatus(int status, String adType) {
                        production.Logger.log(logBuffer, decode("","") + status);
                        // Status 1 navigates at once, regardless of firstStepDone.
                        if (status == 1) {
                            proceedToNext();
                            if (advantage.SplashManager.getInstance().splashView != null) {
                                advantage.SplashManager.getInstance().splashView.setListener(null);
                                advantage.SplashManager.getInstance().splashView = null;
                            }
                            return;
                        }
                        // For the first other status, only mark the step done; if an event was
                        // deferred meanwhile, show the splash again rather than navigating.
                        if (!firstStepDone) {
                            firstStepDone = true;
                            if (deferredLoad) {
                                showSplashAd();
                            }
                            return;
                        }
                        // Any later non-1 status navigates.
                        proceedToNext();
                        if (advantage.SplashManager.getInstance().splashView != null) {
                            advantage.SplashManager.getInstance().splashView.setListener(null);
                            advantage.SplashManager.getInstance().splashView = null;
                        }
                    }
                });
    }

    /**
     * 加载主题
     */
    public final void loadThemeResources() {
        //装载主题
        AppStore.getInstance().primaryTypeface = Typeface.createFromAsset(getAssets(),
                decode("",""));
        // Typefaces go into the AppStore singleton and the progress drawables into static fields,
        // so other screens read them without loading them again.
        AppStore.getInstance().secondaryTypeface = Typeface.createFromAsset( getAssets(),
                decode("",""));
        struggle.LoadingDialog.indeterminateDrawable = getDrawable(R.drawable.theme_progress_rotate_blue_big);
        LoadingView.progressDrawable = getDrawable(R.drawable.theme_progress_rotate_blue);
    }
    /**
     * Bootstrap, SplashManager and Reporter are initialised in the calling thread. TaskRunner then
     * runs the loader, the choice between splash and delayed navigation, afterInit, theme loading
     * and start state 0, in that order.
     */
    public void initSdks() {
        fund.Bootstrap.init(getApplication());
        advantage.SplashManager.getInstance().init();
        spread.Reporter.getInstance().start();
        TaskRunner.getInstance().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        ComWelcomeActivity.this.startLoader();
                        // When SplashManager says to skip, scheduleFinish(0) navigates after up to
                        // 500 ms.
                        if (advantage.SplashManager.getInstance().shouldSkip()) {
                            ComWelcomeActivity.this.scheduleFinish(0);
                        } else {
                            production.Logger.log(logBuffer, decode("","")
                                    +(whatever.SplashSwitch.isOn() && !AppConfig.getInstance().isPushEnabled()));
                            // The splash shows only when the switch is on and push is disabled,
                            // and the event handlers use the same condition. Example: switch on
                            // with push enabled goes to scheduleFinish(0).
                            if (whatever.SplashSwitch.isOn()&& !AppConfig.getInstance().isPushEnabled()) {
                                ComWelcomeActivity.this.showSplashAd();
                                ComWelcomeActivity.this.checkUpdate();
                            } else {
                                ComWelcomeActivity.this.scheduleFinish(0);
                            }
                        }
                        advantage.SplashManager.getInstance().afterInit();
                        ComWelcomeActivity.this.loadThemeResources();
                        AppStore.getInstance().setStartState(0);
                    }
                }
        );
    }
    public final void startLoader() {
        // Each call replaces the loader field with a fresh Loader, which loads with a decoded key
        // and null as its third argument.
        loader = new approximately.Loader();
        long before = System.currentTimeMillis();
        loader.load(
                ComWelcomeActivity.this,
                decode("","")
                , null);
        long after = System.currentTimeMillis();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        production.Logger.log(logBuffer, decode("",""));
        // Taken before super.onCreate, so the elapsed time logged by navigateNext includes
        // base-class setup.
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        maxAttempts = nearly.Settings.getMaxAttempts();
    }
    @Override
    public void onDestroy() {
        // Removes the delayed navigation first; otherwise the handler could still run
        // proceedToNext after the activity is destroyed.
        if (pendingRunnable != null) {
            advantage.SplashManager.getInstance().getHandler().removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
        super.onDestroy();
        // Clears JetSelf's callback only if scheduleFinish registered one from this activity.
        if (listener != null) {
            painting.JetSelf.getInstance().setCallback(null);
            listener = null;
        }
    }
    @Override
    public void onNewIntent(Intent intent) {
        // Only logs the new intent's action, scheme and two query parameters; setIntent is not
        // called, so navigateNext still reads the launch intent.
        super.onNewIntent(intent);
        String action = intent.getAction();
        Uri uri = intent.getData();
        if(uri != null) {
            production.Logger.log(logBuffer,decode("","")+action+decode("","")+uri.getScheme());
        }
        if(uri != null){
            String onlyCall = uri.getQueryParameter(decode("",""));
            String url = uri.getQueryParameter(decode("",""));
            production.Logger.log(logBuffer, decode("","") + onlyCall  + decode("","") +(url));
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // JPush lifecycle hooks are forwarded only when push is enabled in AppConfig, and onResume
        // mirrors this.
        if(AppConfig.getInstance().isPushEnabled()) {
            JPushInterface.onPause(this);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if(AppConfig.getInstance().isPushEnabled()) {
            JPushInterface.onResume(this);
        }
    }
    public void checkPermissions() {
        // Subscribes two EventBus handlers delivered on the UI scheduler and tied to this activity
        // by addSubscription; each acts only when the splash switch is on and push is disabled.
        addSubscription(
                gradually.EventBus.getDefault().on(decode("",""), Bundle.class)
                        .deliverOn(previous.UiScheduler.get())
                        .listen(new EventHandler<Bundle>() {
                            @Override
                            public void handle(Bundle bundle) throws Exception {
                                production.Logger.log(logBuffer, decode("",""));
                                if (whatever.SplashSwitch.isOn()&& !AppConfig.getInstance().isPushEnabled()) {
                                    // After the splash's first step this event shows the splash
                                    // again; before it, deferredLoad makes the splash callback do
                                    // so later.
                                    if (firstStepDone) {
                                        showSplashAd();
                                    } else {
                                        deferredLoad = true;
                                    }
                                }
                            }
                        })
        );
        addSubscription(
                gradually.EventBus.getDefault().on(decode("",""), Bundle.class)
                        .deliverOn(previous.UiScheduler.get())
                        .listen(
                                new EventHandler<Bundle>() {
                                    @Override
                                    public void handle(Bundle data) throws Exception {
                                        // getInt yields 0 for a missing key; both values are only
                                        // logged.
                                        int left = data.getInt(
                                                decode("",""));
                                        int right = data.getInt(
                                                decode("",""));
                                        production.Logger.log(logBuffer, decode("","")+left+ decode("","")+right);
                                        if (whatever.SplashSwitch.isOn()&& !AppConfig.getInstance().isPushEnabled()) {
                                            // After the first step this event navigates and
                                            // detaches the splash view. Before it, the event only
                                            // sets deferredLoad, which the splash callback answers
                                            // with showSplashAd, not navigation.
                                            if (firstStepDone) {
                                                proceedToNext();
                                                if (advantage.SplashManager.getInstance().splashView != null) {
                                                    advantage.SplashManager.getInstance().splashView.setListener(null);
                                                    advantage.SplashManager.getInstance().splashView = null;
                                                }
                                            } else {
                                                deferredLoad = true;
                                            }
                                        }
                                    }
                                }
                        )
        );
    }
    public final void checkUpdate()
    {
        // Called right after showSplashAd in initSdks, using a new UpdateChecker separate from the
        // one prepareAndCheck prepares.
        ocean.UpdateChecker checker=new ocean.UpdateChecker(this);
        checker.check();
    }

    /**
     * 检测是否是第一次启动了app
     */
    public void ensureFirstLaunch() {
        // A boolean that defaults to false: the first run reports onFirstLaunch and stores true,
        // so later launches skip the report.
        if (!AppStore.getInstance().getBoolean(decode("",""), false)) {
            anger.AppTracker.getInstance().onFirstLaunch();
            AppStore.getInstance().putBoolean(decode("",""), true);
        }
    }
    public void proceedToNext() {
        // Common entry for the splash callback, the event handler and the delayed runnable; it
        // only delegates to navigateNext.
        navigateNext();
    }

    /**
     * 跳到下一个页面
     */
    public void navigateNext() {
        // onLeave and prepareAndCheck run on every call, including repeats that the handled guard
        // ignores.
        advantage.SplashManager.getInstance().onLeave();
        this.prepareAndCheck();
        production.Logger.log(logBuffer, decode("",""));
        if (!handled) {
            handled = true;
            // The entry screen is opened while a decoded AppStore flag is unset and AppConfig
            // enables the entry; otherwise the launch intent picks the destination.
            if (!AppStore.getInstance().isFlagSet(decode("","")) && AppConfig.getInstance().isEntryEnabled()) {
                data.Navigator.openEntry(this, true,"", "");
            } else {
                production.Logger.log(decode("",""), decode("",""));
                // When JetSelf is shown, navigateToMainIfReady has already started MainActivity
                // and finished, so returning skips a second finish() and the timing log.
                if (navigateToMainIfReady()) return;
                // The value 15 under a decoded int extra forwards all launch extras to a decoded
                // target.
                if (getIntent().getExtras() != null && getIntent().getIntExtra(decode("",""), 0) == 15) {
                    data.Navigator.openWithExtras(ComWelcomeActivity.this, decode("",""), getIntent().getExtras());
                } else {
                    Intent intent = getIntent();
                    String action = intent.getAction();
                    Uri uri = intent.getData();
                    if (uri != null) {
                        production.Logger.log(logBuffer, decode("","") + action + decode("","") + uri.getPath());
                    }
                    if (uri != null) {
                        String onlyCall = uri.getQueryParameter(decode("",""));
                        String url = uri.getQueryParameter(decode("",""));
                        production.Logger.log(logBuffer, decode("","") + onlyCall + decode("","") + url);
                        // A matching decoded query parameter opens the target with 20; a missing
                        // or different parameter, or no URI at all, opens it with 0.
                        if (onlyCall != null && onlyCall.equals(decode("",""))) {
                            data.Navigator.open(ComWelcomeActivity.this,
                                    decode("",""), 20);
                        } else {
                            data.Navigator.open(ComWelcomeActivity.this, decode("",""), 0);
                        }
                    } else {
                        data.Navigator.open(ComWelcomeActivity.this, decode("",""), 0);
                    }
                }
            }
            // Reached by every branch except the early return, so this screen closes once
            // navigation starts.
            finish();
            production.Logger.log(logBuffer, getTag() + decode("","") + (System.currentTimeMillis() - startTime));
        }
    }


    public final void scheduleFinish(long opened) {
        // Delay is 500 ms minus opened, floored at 0: opened 0 gives 500, opened 200 gives 300,
        // and opened 700 gives 0.
        long delay = 500 - opened;
        if (delay <= 0) {
            delay = 0;
        }
        // If JetSelf is not yet shown, a listener is registered and the computed delay kept; if it
        // is shown, navigation is posted with no delay.
        if (!painting.JetSelf.getInstance().isShown()) {
            listener = new ResultListener();
            painting.JetSelf.getInstance().setCallback(listener);
        } else {
            delay = 0;
        }
        // Captured as final so the runnable can log how long it actually waited.
        final long now = System.currentTimeMillis();
        production.Logger.log(logBuffer, decode("","") + now);
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                production.Logger.log(logBuffer, decode("","") + (System.currentTimeMillis() - now));
                ComWelcomeActivity.this.proceedToNext();
            }
        };
        production.Logger.log(logBuffer, decode("","") + delay);
        // Posted on SplashManager's handler, the same one onDestroy removes it from.
        advantage.SplashManager.getInstance().getHandler().postDelayed(pendingRunnable, delay);
    }
}
