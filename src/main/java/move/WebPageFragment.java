/*
 * Hosts one web page inside a fragment. onCreate reads launch parameters, initView builds the page
 * URL with buildUrl and configures the web view (JS bridge, WebViewClient, VideoChromeClient), and
 * a posted runnable then loads it through loadTargetUrl. loadTargetUrl starts a 20-second timer
 * whose task posts message 1 to timeoutHandler. onProgressChanged or updateTitleBar cancel it
 * first on success; a timeout or load error either retries through the page cache on the first
 * load or shows the error layout. handleUrl intercepts navigations and routes marked links to
 * native screens or external apps. Back handling weighs currentUrl, lastUrl, returnUrl and
 * webState.configEnabled to go back, reload lastUrl, show a confirmation dialog or call exitPage.
 */
package move;

import administrator.decision.efficient.RouteInfo;
import administrator.plant.rose.TitleBar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import block.seven.submit.educational.ImagePreviewActivity;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import data.AppInfo;
import data.PageCache;

import housing.BaseFragment;

import hyh.ph.bn.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import like.nerve.vs.stock.AppWebView;

import management.mouse.professional.lack.ErrorLayout;

import park.emphasis.viewer.TipsLayout;

import prime.communication.galaxy.district.WebProgressBar;

import propose.islamic.criticism.nor.CountDownLayout;

/**
 * WebView页面
 */
public class WebPageFragment extends X5WebController implements View.OnClickListener {

    /**
     * Shared serializer; JsBridge.getUserInfo turns its info map into the JSON string returned to
     * the page.
     */
    public Gson           gson         = new Gson();
    /**
     * Looked up in initView in both layouts, but many callers still null-check it because the
     * layout without a title bar may not contain it.
     */
    public TitleBar       titleBar;

    /**
     * Assigned only when useTitleBar is false; with a title bar it stays null, which is why
     * onPageFinished and updateProgress check it before hiding it.
     */
    public ImageView             backImage;
    /**
     * Launch parameters parsed in onCreate; exitPage reads one more key from it again at exit
     * time.
     */
    public medical.Params        args;
    public View                  divider;
    /**
     * Shown for no network, timeout or load error. Its visibility is the signal that
     * registerEvents and updateProgress test to decide whether the page is in the error state.
     */
    public ErrorLayout           errorView;
    public TipsLayout            tipsLayout;
    /**
     * Created lazily by ensureFileChooser and reused; onActivityResult also reads its cameraPath
     * and photoUri to find the chosen file.
     */
    public wise.FileChooser      fileChooser;
    public WebProgressBar        progressBar;
    public CountDownLayout       countDownView;
    /**
     * Built on demand by showExitDialog and reset to null on click and on dismiss, so the next
     * call creates a fresh dialog.
     */
    public defensive.ChoiceDialog exitDialog;
    /**
     * Non-null only when cacheName is non-empty. Its prefix is put before homeUrl in
     * loadTargetUrl, and hasCache decides whether a first-load failure retries instead of showing
     * the error view.
     */
    public PageCache             cache;
    /**
     * Created in initView; its configEnabled, flagSet and config fields drive the back dialogs and
     * the payment route in handleActivityDialogClick.
     */
    public province.WebState     webState;
    /**
     * Compared with decoded markers in initView, buildUrl and handleUrl by calling equals on it,
     * so it must be set by the launch arguments before those run.
     */
    public String                startType;
    /**
     * Single-Uri callback stored by openFileChooser; cancelFileCallbacks clears it before it looks
     * at filePathCallback.
     */
    public ValueCallback<Uri>    uploadCallback;
    /**
     * Uri-array callback stored by onShowFileChooser; onActivityResult wraps a single result as a
     * one-element array for it.
     */
    public ValueCallback<Uri[]>  filePathCallback;
    public ancient.ConfirmDialog returnDialog;
    public defensive.ChoiceDialog activityDialog;
    /**
     * Kept in a field so the anonymous listener can remove itself from the view tree observer
     * after its first call.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Created at most once per layout pass in showGuideIfNeeded; the null check stops a second
     * popup.
     */
    public overcome.TipsPopup   guideDialog;

    //继续返回页面标志：viewMode（网页经命令设定）

    //首次加载标志
    public boolean firstLoad = true;

    /**
     * Log tag set in the constructor and used by most debug logs in this class.
     */
    public String logTag = "";

    /**
     * Released and cleared in onDestroy when it is set.
     */
    public ocean.LoginHelper   pageHelper;
    /**
     * One Timer per fragment; its background thread runs the timeout tasks. onDestroy cancels it
     * and sets it to null.
     */
    public Timer      timer      = new Timer();
    /**
     * The timeout task most recently scheduled by startTimeout; cancelTimeout cancels this one and
     * clears the field.
     */
    public TimerTask  timeoutTask;
    /**
     * Static, so it is shared by every instance. onCreate overwrites it, and buildUrl substitutes
     * it into the URL as text.
     */
    public static int level      = 10;
    /**
     * Set when the timeout fires on the non-cache path and reset by startTimeout. While it is
     * true, updateTitleBar leaves the error view and the web view as the timeout left them.
     */
    public boolean    timedOut   = false;
    /**
     * Set to the URL of the first finished page. Back handling and the exit dialog's close button
     * reload it.
     */
    public String     lastUrl    = "";
    /**
     * Starts as "" rather than null because many contains calls run on it. It is rewritten by
     * shouldOverrideUrlLoading, onProgressChanged and onPageFinished.
     */
    public String     currentUrl = "";

    /**
     * The Handler binds to the Looper of the thread that constructs the fragment, so the Timer
     * thread's message runs its view changes there instead of on the Timer thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler timeoutHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Only startTimeout's task sends what == 1.
                if (msg.what == 1) {
                    production.Logger.d(logTag, patient.StringDecoder.decode("", ""));
                    // On a first load with cached content, the timeout becomes a reload from the
                    // cache. suppressErrors makes the next onPageFinished return early once and
                    // stops onReceivedError from calling super.
                    if (firstLoad && cache != null && cache.hasCache()) {
                        suppressErrors = true;
                        cancelTimeout();
                        webView.setVisibility(View.GONE);
                        loadTargetUrl();
                    } else {
                        // Without a cache, this is a real timeout: it marks timedOut and shows the
                        // error text with the formatted tail of targetUrl appended.
                        timedOut = true;
                        cancelTimeout();
                        String r = send.TextHelper.formatTail(targetUrl);
                        production.Logger.i(logTag, patient.StringDecoder.decode("", "") + r);
                        errorView.setTextValue(advantage.AppResources.getString(R.string.no_network_error3)
                                + patient.StringDecoder.decode("", "") + r);
                        errorView.setVisibility(View.VISIBLE);
                        // The progress bar is forced to 100 and finished so it stops animating
                        // behind the error view.
                        progressBar.setWebProgress(100);
                        webView.setVisibility(View.GONE);
                        if (progressBar != null) {
                            progressBar.finishLoading();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while handling the message is logged and swallowed, so a failure
                // here does not crash the main thread.
                production.Logger.e(patient.StringDecoder.decode("", ""), e);
            }
        }
    };

    /**
     * Read before the layout exists: getLayoutId uses it to pick between the two layouts, and
     * initView uses it to branch.
     */
    public boolean                      useTitleBar = false;
    public String                       title       = "";
    /**
     * Raw URL from the arguments. initView replaces it with buildUrl's result, so every later
     * loadTargetUrl reuses the built URL.
     */
    public String                       homeUrl;
    /**
     * returnUrl is set in the constructor, targetUrl is rebuilt by each loadTargetUrl, appTitle is
     * chosen in buildUrl and later passed to webState.openAppPage, and reportUrl enables the stats
     * report in updateTitleBar.
     */
    public String returnUrl = "", targetUrl, appTitle, reportUrl;
    /**
     * Set by onLoadError. While true, onPageFinished ignores every finish until resetError clears
     * it.
     */
    public boolean loadFailed  = false;
    //是否使用自定义右按钮
    public  boolean customRight = false;
    /**
     * Copy of simpleMode taken in initView. buildUrl uses it to choose appTitle, and
     * showReturnDialog uses it to decide on the default style.
     */
    public boolean      flag    = false;
    /**
     * Set by updateRightButton. The second right button appends it to a base URL unless rightTitle
     * selects the help dialog instead.
     */
    public String extraUrl   = "";
    public String rightTitle = "";

    /**
     * Optional listener, notified after each accepted page finish and on the non-cache error path.
     */
    public PageListener pageListener;
    /**
     * A non-empty name enables the PageCache in initView.
     */
    public String       cacheName                    = "";
    /**
     * One-shot flag for a cache retry: onPageFinished consumes it, and while it is set
     * onReceivedError does not call super.
     */
    public boolean      suppressErrors               = false;
    /**
     * Last URL passed to handleUrl, stored before any branch runs.
     */
    public  String       pendingLink                  = "";
    /**
     * Filled by readImageUrl from the page; it may hold duplicates until distinctImageUrls filters
     * them.
     */
    public  ArrayList<String>   imageUrls = new ArrayList<>();

    /**
     * Constructor interne
     */
    public WebPageFragment() {
        // Both values come from the string decoder; returnUrl is later matched with contains
        // against currentUrl and intercepted URLs.
        this.logTag = patient.StringDecoder.decode("", "");
        this.returnUrl = patient.StringDecoder.decode("", "");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, every parameter keeps its default, so startType stays null and level
        // is not refreshed.
        if (getArguments() != null) {
            args = (medical.Params) getArguments().getParcelable(patient.StringDecoder.decode("", ""));
            if (args != null) {
                startType = args.getString(patient.StringDecoder.decode("", ""));
                title = args.getString(patient.StringDecoder.decode("", ""));
                homeUrl = args.getString(patient.StringDecoder.decode("", ""));
                useTitleBar = args.getBoolean(patient.StringDecoder.decode("", ""));
                customRight = args.getBoolean(patient.StringDecoder.decode("", ""));
                cacheName = args.getString(patient.StringDecoder.decode("", ""));
                reportUrl = args.getString(patient.StringDecoder.decode("", ""));
            }
            // Refreshed once per creation; the static value then feeds every later buildUrl call.
            level = nearly.JetSelf.ventrodorsal();
            // Concatenating with "" turns a null homeUrl into the text "null" before Uri.parse;
            // only the host is logged.
            production.Logger.d(logTag, patient.StringDecoder.decode("", "") + Uri.parse("" + homeUrl).getHost());
        }
    }

    /**
     * Retourne la resource layout
     */
    @Override
    public int getLayoutId() {
        // With a title bar the first layout is used; otherwise the second, in which initView also
        // looks up the floating back image.
        return useTitleBar ? R.layout.fragment_sys_webview : R.layout.fragment_sys_webview2;
    }

    /**
     * 订阅刷新事件，错误页面显示时重新加载
     */
    @Override
    public void registerEvents() {
        // Subscribes to a named bus event on the main scheduler. addDisposable hands the
        // subscription to the base class so it is disposed with the fragment's lifecycle.
        addDisposable(gradually.RxBus.getInstance().toObservable(patient.StringDecoder.decode("", ""), Bundle.class).observeOn(previous.MainScheduler.get())
                .subscribe(new atmosphere.EventConsumer<Bundle>() {

                    @Override
                    public void accept(Bundle arg0) throws Exception {
                        // A refresh event only reloads when the error view is showing; during
                        // normal viewing it does nothing.
                        if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
                            resetError();
                        }
                    }
                }));
    }

    @Override
    public void subscribeQuotes() {
        // Reports this page to the page tracker when quote subscriptions are set up.
        recover.PageTracker.getInstance().track(spread.JetSelf.chopinesque().laparotome(0));
    }

    /**
     * Intentionally empty; clicks are handled by the title bar, error view, tips layout and back
     * image listeners set up in initView.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 首次显示时在标题栏右侧按钮处弹出引导提示
     */
    public void showGuideIfNeeded() {
        // A stored boolean makes the guide appear at most once; it is written true only after the
        // popup is shown.
        if ( data.UserManager.getInstance().getBoolean(patient.StringDecoder.decode("", ""), false)) {
            return;
        }
        if (titleBar != null) {
            // The popup is anchored to rightView, so it waits for a global layout pass when that
            // view has a position and size.
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    if (guideDialog == null) {
                        guideDialog = new overcome.TipsPopup(getActivity());
                        guideDialog.setup(titleBar.rightView, advantage.AppResources.getString(R.string.tips_title_to_learn),
                                overcome.TipsPopup.DEFAULT_STYLE);
                        guideDialog.show();
                        data.UserManager.getInstance().putBoolean(patient.StringDecoder.decode("", ""), true);
                    }
                    // The listener removes itself after its first call whether or not a popup was
                    // created, so it cannot fire on every later layout.
                    titleBar.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            };
            titleBar.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * 左上角返回按钮事件
     */
    public void onLeftButton() {
        // The checks run in order and the first match wins. A marked URL asks for confirmation
        // without forcing a return. A URL containing returnUrl clears configEnabled and goes back.
        // Otherwise, with configEnabled set, a marked page (the inherited marked flag) reloads
        // lastUrl once, and an unmarked one shows the forced confirmation. Everything else goes
        // back or closes.
        if (!TextUtils.isEmpty(currentUrl) && currentUrl.contains(patient.StringDecoder.decode("", ""))) {
            confirmExit(hostActivity, false);
        } else if (!TextUtils.isEmpty(currentUrl) && currentUrl.contains(returnUrl)) {
            webState.configEnabled = false;
            goBackOrClose();
        } else if (webState.configEnabled) {
            if (marked) {
                webView.loadUrl(lastUrl);
                marked = false;
            }
            else {
                confirmExit(hostActivity, true);
            }
        } else {
            goBackOrClose();
        }
    }

    /**
     * 能返回上一页则返回，否则退出页面
     */
    public void goBackOrClose() {
        // onPageStarted resets viewMode to 0 on every page start, so a non-zero value can only
        // come from a page command issued afterwards; in that case the page exits directly.
        if (viewMode == 0) {
            production.Logger.d(logTag, currentUrl + patient.StringDecoder.decode("", "") + lastUrl);
            if (!TextUtils.isEmpty(currentUrl) && currentUrl.contains(returnUrl)) {
                webView.loadUrl(lastUrl);
            } else {
                // Both URLs are cut at the first decoded separator before they are compared. Two
                // URLs that differ only after it count as the same page, and the page exits
                // instead of going back.
                String current = !TextUtils.isEmpty(currentUrl) && currentUrl.contains(patient.StringDecoder.decode("", ""))
                        ? currentUrl.split(patient.StringDecoder.decode("", ""))[0] : currentUrl;
                String last = lastUrl.contains(patient.StringDecoder.decode("", ""))
                        ? lastUrl.split(patient.StringDecoder.decode("", ""))[0] : lastUrl;
                // An empty lastUrl means no page has finished yet, which also leads to exit.
                if (!TextUtils.isEmpty(lastUrl) && !current.equals(last)) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        exitPage(getActivity());
                    }
                } else {
                    exitPage(getActivity());
                }
            }
        } else {
            exitPage(getActivity());
        }
    }

    /**
     * 显示倒计时
     */
    public void showCountDownIfNeeded() {
        // Shown only when the countdown is not already visible, the URL has the marker, loginState
        // is 1, simple mode is off and the one-time flag is unmarked.
        if (countDownView != null && countDownView.getVisibility() != View.VISIBLE && currentUrl.contains(patient.StringDecoder.decode("", ""))
                && data.UserManager.getInstance().getLoginState() == 1 && !data.UserManager.getInstance().simpleMode && !spiritual.OnceFlags.isMarked(patient.StringDecoder.decode("", ""))) {
            // Visibility is switched on the UI thread because applyOn can be called from a page
            // command.
            hostActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    countDownView.setVisibility(View.VISIBLE);
                }
            });
            if (countDownView != null) {
                countDownView.setVisibleView(true, patient.StringDecoder.decode("", ""), 53);
            }
        }
    }

    /**
     * 退出当前页面
     */
    public void exitPage(Activity context) {
        // The key read here comes from the launch arguments. If it matches the decoded value, the
        // main screen is opened instead of finishing, so that entry path returns to the main
        // screen. A null or finishing activity makes this a no-op.
        String index = args.getString(patient.StringDecoder.decode("", ""));
        production.Logger.d(logTag, patient.StringDecoder.decode("", "") + index);
        if (context != null && !context.isFinishing()) {
            if (index.equals(patient.StringDecoder.decode("", ""))) {
                data.Router.openMain(context, patient.StringDecoder.decode("", ""),0);
            } else {
                context.finish();
            }
        }
    }

    /**
     * Fonction Initialisation
     */
    @Override
    public void initView() {
        // Steps run in this order: find views, configure the title bar, check the network,
        // configure the web view, create the cache, build the URL, then post the load.
        flag = data.UserManager.getInstance().simpleMode;
        // initialisation Titlebar
        titleBar = (TitleBar) rootView.findViewById(R.id.main_tab_title_bar);
        divider = rootView.findViewById(R.id.top_divide);
        errorView = (ErrorLayout) rootView.findViewById(R.id.error_layout);
        tipsLayout = (TipsLayout) rootView.findViewById(R.id.locking_tips_layout);
        webView = (AppWebView) rootView.findViewById(R.id.webview);
        progressBar = (WebProgressBar) rootView.findViewById(R.id.webProgressbar);
        countDownView = (CountDownLayout) rootView.findViewById(R.id.count_down_layout);
        webState = new province.WebState();
        if (useTitleBar) {
            if (titleBar != null) {
                if (customRight) {
                    titleBar.setLeftButtonVisible(true);
                    // Two homeUrl markers choose which icon the second right button shows; the
                    // first also shows the one-time guide.
                    if (homeUrl.contains(patient.StringDecoder.decode("", ""))) {
                        titleBar.setRightResource2(R.mipmap.iv_video_title, R.string.deposit_help);
                        titleBar.setRight2Rule();
                        showGuideIfNeeded();
                    } else if (homeUrl.contains(patient.StringDecoder.decode("", ""))) {
                        titleBar.setRightResource2(R.mipmap.egjh_custom, 0);
                        titleBar.setRight2Rule();
                    }
                } else {
                    // Without a custom right button, the right view gets the same color for both
                    // of its states.
                    titleBar.rightView.setColorValue(getResources().getColor(R.color.color_k), getResources()
                            .getColor(R.color.color_k));
                }
                titleBar.setAppTitle(title);

                // The click handler reads currentUrl at click time, so the action follows the page
                // currently shown rather than the start page.
                titleBar.setBtnClickListener(new struggle.OnButtonClickListener() {

                    @Override
                    public void onButtonClick(int viewId) {
                        production.Logger.print(patient.StringDecoder.decode("",
                                "") + Uri.parse("" + currentUrl).getHost());
                        // With customRight, the first matching marker in currentUrl wins: load a
                        // fixed URL, open a parameterised dialog, or open customer service.
                        if (viewId == R.id.title_right_btn2) {
                            if (customRight) {
                                if (!TextUtils.isEmpty(currentUrl)) {
                                    if (currentUrl.contains(patient.StringDecoder.decode("", ""))) {
                                        String url = patient.StringDecoder.decode("", "");
                                        webView.loadUrl(url);
                                    } else if (currentUrl.contains(patient.StringDecoder.decode("",
                                            ""))) {
                                        String value = patient.StringDecoder.decode("", "");
                                        medical.Params dialogParams = new medical.Params();
                                        dialogParams
                                                .putString(patient.StringDecoder.decode("",
                                                        ""), value);
                                        dialogParams.putString(patient.StringDecoder.decode("",
                                                ""),
                                                patient.StringDecoder.decode("",
                                                ""));
                                        data.Router.openDialog(getActivity(), dialogParams, true,
                                                false);
                                    } else if (currentUrl.contains(patient.StringDecoder.decode("",
                                            ""))) {
                                        new detail.CustomerService().open(getActivity());
                                    }
                                }
                            } else {
                                // Without customRight, the button acts only after
                                // updateRightButton has set extraUrl. A rightTitle equal to the
                                // draw_help string opens the dialog; any other title loads base
                                // plus extraUrl plus suffix.
                                if (!TextUtils.isEmpty(extraUrl)) {
                                    if (rightTitle.equals(advantage.AppResources.getString(R.string.draw_help))) {
                                        String value = patient.StringDecoder.decode("", "");
                                        medical.Params dialogParams = new medical.Params();
                                        dialogParams
                                                .putString(patient.StringDecoder.decode("",
                                                        ""), value);
                                        dialogParams.putString(patient.StringDecoder.decode("",
                                                ""),
                                                patient.StringDecoder.decode("",
                                                ""));
                                        data.Router.openDialog(getActivity(), dialogParams, true,
                                                false);
                                    } else {
                                        String extraBaseUrl = patient.StringDecoder.decode("", "");
                                        String h5Url = extraBaseUrl + extraUrl + patient.StringDecoder.decode("", "");
                                        webView.loadUrl(h5Url);
                                    }
                                }
                            }
                        } else if (viewId == R.id.title_right_btn) {
                            // A marked page finishes the activity with result code 311. Otherwise
                            // a non-zero inherited count looks up a record: a non-zero int field
                            // opens its detail, and a missing record or a zero field shows a
                            // toast.
                            if (currentUrl.contains(patient.StringDecoder.decode("", ""))) {
                                getActivity().setResult(311);
                                getActivity().finish();
                            } else if (count != 0) {
                                medical.ParamBundle record = spread.ItemRepository.getInstance().findById(count);
                                if (record != null && record.getInt(patient.StringDecoder.decode("", "")) != 0) {
                                    data.Router.openDetail(getActivity(), count,
                                            record.getInt(patient.StringDecoder.decode("", "")), 0, null);
                                } else {
                                    showToast(advantage.AppResources.getString(R.string.bulletin_quote_tips));
                                }
                            }
                        } else if (viewId == R.id.title_left_btn) {
                            //返回
                            onLeftButton();
                        }
                    }
                });
                titleBar.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a title bar, a floating back image is used. It starts hidden, and clicking
            // it finishes the whole activity.
            backImage = (ImageView) rootView.findViewById(R.id.webBackImage);
            backImage.setVisibility(View.GONE);
            backImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }

        // Inside the main activity with visible bottom tabs, setTitleOffset(-50) shifts the
        // progress bar up by 50 dp.
        if (getActivity() != null && getActivity() instanceof administrator.decision.efficient.MainActivity) {
            administrator.decision.efficient.MainActivity mainActivity = (administrator.decision.efficient.MainActivity) getActivity();
            View layoutTabs = mainActivity.bottomTab;
            if (layoutTabs != null && layoutTabs.getVisibility() == View.VISIBLE) {
                if (backImage != null) {
                    backImage.setVisibility(View.GONE);
                }
                setTitleOffset(-50);
            }
        }

        // The divider is shown only for one startType; otherwise it keeps its layout visibility.
        if (startType.equals(patient.StringDecoder.decode("", ""))) {
            divider.setVisibility(View.VISIBLE);
        }

        errorView.setClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetError();
            }
        });

        tipsLayout.setBtnClickListener(new TipsLayout.OnTipClickListener() {

            @Override
            public void onTipClick(int id) {
                if (id == R.id.tv_tip1) {
                    data.Router.openGuide(getActivity(), false);
                } else if (id == R.id.tv_tip2) {
                    new detail.CustomerService().open(getActivity());
                }
            }
        });
        // The bar starts at 10 so some progress shows before the first onProgressChanged arrives.
        progressBar.start();
        progressBar.setProgress(10);
        // Gerer si le reseau est actif ou pas
        if (!terrorist.NetworkUtil.isConnected()) {
            errorView.setVisibility(View.VISIBLE);
            progressBar.setWebProgress(100);
            if (progressBar != null) {
                progressBar.finishLoading();
            }
        } else {
            errorView.setVisibility(View.GONE);
        }
        //开启硬件加速
        try {
            // 16777216 is 0x01000000, the platform's hardware-acceleration window flag; a failure
            // here is ignored so initialisation continues.
            getActivity().getWindow().setFlags(16777216, 16777216);
        } catch (Exception e) {
        }
        ensureDirExists();
        // Ajoute les parameters de webView
        configureWebView();
        // A cache exists only for named pages, which enables both the prefix in loadTargetUrl and
        // the retry paths.
        if (!TextUtils.isEmpty(cacheName)) {
            cache = new PageCache(cacheName);
        }
        // Load de l url
        homeUrl = buildUrl(homeUrl);
        production.Logger.i(logTag, patient.StringDecoder.decode("", "") + Uri.parse("" + homeUrl).getHost());
        // Posting to the web view defers the first load until the view is attached and initView
        // has returned.
        webView.post(new Runnable() {

            @Override
            public void run() {
                loadTargetUrl();
            }
        });
        //同步cookies
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Ajoute les parametres dans l'url
     */
    public final String buildUrl(String url) {
        // A null or empty URL is returned unchanged. Otherwise one of two joiners is chosen by a
        // contains test, and fixed parameters are appended. appTitle is picked from flag, with
        // startType overriding it. The title parameter is added only if absent, then a 0/1 flag
        // with a name that depends on appTitle, and finally placeholders are replaced.
        if (url != null && url.length() > 0) {
            if (url.contains(patient.StringDecoder.decode("", ""))) {
                url = url + patient.StringDecoder.decode("", "")
                        + patient.StringDecoder.decode("", "");
            } else {
                url = url + patient.StringDecoder.decode("", "") + patient.StringDecoder.decode("",
                        "");
            }
            if (flag) {
                appTitle = patient.StringDecoder.decode("", "");
            } else {
                appTitle = patient.StringDecoder.decode("", "");
            }

            if (startType.equals(patient.StringDecoder.decode("", ""))) {
                appTitle = patient.StringDecoder.decode("", "");
            } else if (startType.equals(patient.StringDecoder.decode("", ""))) {
                appTitle = patient.StringDecoder.decode("", "");
            }

            if (!url.contains(patient.StringDecoder.decode("", ""))) {
                url = url + patient.StringDecoder.decode("", "") + appTitle;
            }

            if (appTitle.equals(patient.StringDecoder.decode("", ""))) {
                // Example: if the stored flag is true, the appended value is 1; if the key is
                // unset, getFlag's default false gives 0.
                url = url + patient.StringDecoder.decode("", "") + ( data.UserManager.getInstance().getFlag(patient.StringDecoder.decode("", ""), false) ? 1 : 0);
            }
            else {
                url = url + patient.StringDecoder.decode("", "") + ( data.UserManager.getInstance().getFlag(patient.StringDecoder.decode("", ""), false) ? 1 : 0);
            }


            // When logged out, the user and token placeholders become empty while the device id,
            // channel, version and level are still filled in.
            if (data.UserManager.getInstance().getLoginState() == 0) {
                url = url.replace(patient.StringDecoder.decode("", ""), "").replace(patient.StringDecoder.decode("", ""), "")
                        .replace(patient.StringDecoder.decode("", ""), hear.DeviceIds.getDeviceId(advantage.AppResources.getContext()))
                        .replace(patient.StringDecoder.decode("", ""), stroke.AppHelper.getInstance().getChannel(getActivity()))
                        .replace(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""))
                        .replace(patient.StringDecoder.decode("", ""), "").replace(patient.StringDecoder.decode("", ""), AppInfo.version + "")
                        .replace(patient.StringDecoder.decode("", ""), level + "");
            } else {
                // When logged in, the user id, token and user name are substituted in addition to
                // the device, channel, version and level values.
                url = url
                        .replace(patient.StringDecoder.decode("", ""),  data.UserManager.getInstance().getUserId())
                        .replace(patient.StringDecoder.decode("", ""), true_.AccountApi.getToken())
                        .replace(patient.StringDecoder.decode("", ""), hear.DeviceIds.getDeviceId(advantage.AppResources.getContext()))
                        .replace(patient.StringDecoder.decode("", ""), stroke.AppHelper.getInstance().getChannel(getActivity()))
                        .replace(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""))
                        .replace(patient.StringDecoder.decode("", ""), data.UserManager.getInstance().userName)
                        .replace(patient.StringDecoder.decode("", ""), AppInfo.version + "")
                        .replace(patient.StringDecoder.decode("", ""), "" + level);
            }
        }
        return url;
    }

    /**
     * 取消文件选择回调
     */
    public final void cancelFileCallbacks() {
        // Passing null tells the page that the choice was cancelled. Each callback is nulled after
        // use so it is not answered twice, and only one of the two is answered per call.
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * Reuses one chooser per fragment and returns true in every case after showing it.
     */
    public final boolean ensureFileChooser() {
        if (fileChooser == null) {
            fileChooser = new wise.FileChooser(getActivity(), this);
        }
        fileChooser.show();
        return true;
    }

    /**
     * Any result other than RESULT_OK cancels the pending callback. For codes 3 and 4 the file Uri
     * is resolved and passed to whichever callbacks are set. Exceptions are swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            cancelFileCallbacks();
            return;
        }
        Uri result = null;
        try {
            switch (requestCode) {
                case 3:
                    // Case 3 uses the Uri from the returned intent. Without an intent, it tries
                    // the chooser's path and then cameraPath, and returns without answering if
                    // neither file exists.
                    if (data != null) {
                        result = data.getData();
                    }
                    else {
                        String path = fileChooser.getPath(data);
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            path = fileChooser.cameraPath;
                            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                                fileChooser.cameraPath = null;
                                return;
                            }
                        }
                        result = Uri.fromFile(new File(path));
                    }
                    if (uploadCallback != null) {
                        uploadCallback.onReceiveValue(result);
                    }
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(new Uri[] { result });
                    }
                    break;
                case 4:
                    // On Android 10 and above, case 4 takes the chooser's photoUri, which may
                    // leave result null. Below that, it resolves a file path the same way as case
                    // 3.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (fileChooser.photoUri != null) {
                            result = fileChooser.photoUri;
                        }
                    }
                    else {
                        String path = fileChooser.getPath(data);
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            path = fileChooser.cameraPath;
                            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                                fileChooser.cameraPath = null;
                                return;
                            }
                        }
                        result = Uri.fromFile(new File(path));
                    }
                    if (this.uploadCallback != null) {
                        uploadCallback.onReceiveValue(result);
                    }
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(new Uri[] { result });
                    }
                    break;
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded so the chooser can continue after the user grants
        // camera or storage access.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (fileChooser != null) {
            fileChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 检查目录是否存在，不存在则创建
     */
    public final void ensureDirExists(){
        // Creates the cache directory and any missing parents; mkdirs' result is not checked.
        String dirPath = story.FileUtil.getCachePath();
        File dir = new File(dirPath);
        if(!dir.exists()){
            dir.mkdirs();
        }
    }

    /**
     * 进度条设置偏移量
     */
    public final void setTitleOffset(int offset){
        // Converts dp to pixels with the current density. Example: -50 dp at density 3.0 gives
        // -150 px.
        float pixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,offset,getResources().getDisplayMetrics());
        progressBar.setTranslationY(pixelSize);
    }

    /**
     * 显示返回确认弹框
     */
    public void confirmExit(final Activity context, final boolean forceReturn) {
        // Checked in order: webState.flagSet exits at once. In simple mode, a non-forced call
        // exits and a forced call shows the activity-style return dialog. Otherwise the
        // non-cancelable confirm dialog is built once and shown.
        if (webState.flagSet) {
            exitPage(getActivity());
            return;
        }
        if (!forceReturn && data.UserManager.getInstance().simpleMode) {
            exitPage(getActivity());
            return;
        } else if (forceReturn && data.UserManager.getInstance().simpleMode) {
            showReturnDialog(context);
            return;
        }
        if (returnDialog == null) {
            String title = advantage.AppResources.getString(R.string.deposit_index_retrun_title);
            String button1 = advantage.AppResources.getString(R.string.deposit_index_retrun_btn_1);
            String button2 = advantage.AppResources.getString(R.string.deposit_index_retrun_btn_2);
            returnDialog = new ancient.ConfirmDialog(context, title, button1, button2);
            returnDialog.setCancelable(false);
            returnDialog.setCanceledOnTouchOutside(false);
            // The listener captures this call's forceReturn. Because the field is nulled after
            // each click and on dismiss, the next call builds a dialog with its own value.
            returnDialog.setOnButtonClickListener(new struggle.OnButtonClickListener() {

                @Override
                public void onButtonClick(int buttonId) {
                    // The positive button only closes the dialog. The negative one either leads to
                    // the exit dialog (forced) or exits the page.
                    if (buttonId == R.id.action_btn_pos) {
                        //留在该页面
                    } else if (buttonId == R.id.action_btn_neg) {
                        if (forceReturn) {
                            showExitDialog(context);
                        } else {
                            exitPage(getActivity());
                        }
                    }
                    returnDialog.dismiss();
                    returnDialog = null;
                }
            });
        }
        if (returnDialog != null) {
            returnDialog.show();
        }
        // Dismissing by any route also cancels and clears the field, keeping the next confirmExit
        // from reusing a stale dialog.
        returnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (returnDialog != null) {
                    returnDialog.cancel();
                    returnDialog = null;
                }
            }
        });
    }

    /**
     * Data comes from the web page, so there is nothing to initialise here.
     */
    @Override
    public void initData() {
    }

    /**
     * Empty hook; update forwards page command error codes here.
     */
    public void onErrorReceived(int errorCode, String description) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 页面加载完成后更新标题栏
     */
    public void updateTitleBar(String url) {
        // Returns early if the activity is gone. The timeout is cancelled before anything else, so
        // a late finish still stops the timer.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        cancelTimeout();
        // Only a load that did not time out reveals the web view and sends the report. On a marked
        // URL it also loads the fixed home URL 2000 ms later, using a Handler on the current
        // thread.
        if (!timedOut) {
            errorView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            //上报数据
            if (!TextUtils.isEmpty(reportUrl)) {
                new approximately.StatLogger().log(hostActivity, reportUrl, patient.StringDecoder.decode("", ""), 2);
            }
            if(url.contains(patient.StringDecoder.decode("", ""))){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadHomeUrl();
                    }
                },2000);
            }
        }
        // 处理右按钮
        if (customRight) {
            if (titleBar != null) {
                if (url.contains(patient.StringDecoder.decode("", ""))) {
                    titleBar.setRightResource2(R.mipmap.iv_video_title, R.string.deposit_help);
                    titleBar.setRightButton2(true);
                } else if (url.contains(patient.StringDecoder.decode("", ""))) {
                    titleBar.setRightResource2(R.mipmap.egjh_custom, 0);
                    titleBar.setRightButton2(true);
                } else {
                    titleBar.setRightButton2(false);
                }
            }
        } else {
            // Without customRight, the button is hidden only on one marked page and otherwise left
            // as it was.
            if (titleBar != null) {
                if (currentUrl.contains(patient.StringDecoder.decode("",""))) {
                    titleBar.setRightButton2(false);
                }
            }
        }
    }

    /**
     * Creates the dialog once with handleExitClick as its callback and shows it with the close
     * icon visible; dismissal clears the field.
     */
    public final void showExitDialog(final Activity context) {
        if (exitDialog == null) {
            exitDialog = defensive.ChoiceDialog.create(context, "", advantage.AppResources.getString(R.string.deopsit_question_content),
                    advantage.AppResources.getString(R.string.dialog_to_btn_contact_2), advantage.AppResources.getString(R.string.deopsit_question_yes),
                    (id) -> {
                            handleExitClick(context, id);
                        });
        }
        if (exitDialog != null) {
            exitDialog.setCloseVisible(true);
            exitDialog.show();
        }
        exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (exitDialog != null) {
                    exitDialog.cancel();
                    exitDialog = null;
                }
            }
        });
    }

    /**
     * Positive opens customer service and negative just closes. The close icon clears
     * configEnabled and reloads lastUrl. The dialog is dismissed and cleared in every case.
     */
    private void handleExitClick(Activity context,int id) {
        if (id == R.id.action_btn_pos) {
            new detail.CustomerService().open(context);
        } else if (id == R.id.action_btn_neg) {
            //什么都不做，关闭弹框
        }
        else if(id == R.id.icon_view_close){
            //关闭弹框
            webState.configEnabled = false;
            if (webView != null) {
                webView.loadUrl(lastUrl);
            }
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    /**
     * Reuses the dialog while the field is set. applyDefaultStyle runs only when the flag copied
     * in initView is false.
     */
    public final void showReturnDialog(final Activity context) {
        if (activityDialog == null) {
            activityDialog = defensive.ChoiceDialog.create(context, "", advantage.AppResources.getString(R.string.deposit_index_retrun_title_activite),
                    advantage.AppResources.getString(R.string.deposit_index_retrun_btn_1_activite),
                    advantage.AppResources.getString(R.string.deposit_index_retrun_btn_2_activite),
                    (id) -> {
                            handleActivityDialogClick(context, id);
                        });
        }
        if (activityDialog != null) {
            activityDialog.setCloseVisible(true);
            activityDialog.show();
            if (!flag) {
                activityDialog.applyDefaultStyle();
            }
        }
    }

    /**
     * Positive only closes. Negative first exits the page, then opens the payment screen with
     * webState's config values. The close icon moves on to the exit dialog.
     */
    private void handleActivityDialogClick(Activity context, int id) {
        if (id != R.id.action_btn_pos) {
            if (id == R.id.action_btn_neg) {
                exitPage(getActivity());
                RouteInfo.Data routeData = new RouteInfo.Data("", "", "", "", webState.configName,
                        webState.configValue);
                data.IntentHelper.openPay(hostActivity, routeData, webState.configExtra, webState.configNote);
            } else if (id == R.id.icon_view_close) {
                showExitDialog(context);
            }
        }
        activityDialog.dismiss();
        activityDialog = null;
    }

    /**
     * 开启超时计时
     */
    public void startTimeout() {
        // Each call resets timedOut and schedules a fresh task 20 * 1000 = 20000 ms ahead.
        // Scheduling on a cancelled Timer throws, and that is caught and logged.
        try {
            timedOut = false;
            timeoutTask = new TimerTask() {

                @Override
                public void run() {
                    timeoutHandler.sendEmptyMessage(1);
                }
            };
            timer.schedule(timeoutTask, 20 * 1000);
        } catch (Exception e) {
            production.Logger.e(patient.StringDecoder.decode("", ""), e);
        }
    }

    /**
     * 取消超时计时
     */
    public void cancelTimeout() {
        // Cancels only the task held in the field, then clears it so a second call is a no-op.
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * 隐藏倒计时
     */
    public void hideCountDown() {
        // Hides and stops the countdown on the UI thread, and only when it is not already gone.
        if (countDownView != null && countDownView.getVisibility() != View.GONE) {
            hostActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    countDownView.setVisibility(View.GONE);
                    countDownView.stop();
                }
            });
        }
    }

    /**
     * 去掉重复的图片地址
     */
    public final ArrayList<String> distinctImageUrls() {
        // Keeps the first URL for each tail, taken from the last decoded separator onward, and
        // preserves the original order. Two URLs with the same tail but different hosts count as
        // duplicates.
        ArrayList<String> list = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (String url : imageUrls) {
            if (names.add(url.substring(url.lastIndexOf(patient.StringDecoder.decode("", ""))))) {
                list.add(url);
            }
        }
        return list;
    }

    /**
     * Lets the host react to an accepted page finish or to the non-cache error path.
     */
    public interface PageListener {

        void onPageLoaded();

        void onPageError();
    }

    /**
     * 与H5互动交互类
     */
    public class JsBridge {
        /**
         * A weak reference, so the bridge held by the web view does not by itself keep the
         * fragment reachable.
         */
        public WeakReference<WebPageFragment> owner;

        public JsBridge(WebPageFragment fragment) {
            owner = new WeakReference<>(fragment);
        }

        /**
         * Returns user data only when the current page matches targetUrl in scheme, host and port.
         * Uri.getPort gives -1 for an absent port, so an explicit default port and an omitted one
         * do not match and get "".
         */
        @JavascriptInterface
        public String getUserInfo() {
             try {
                // 只交给与打开地址同源的页面
                Uri page = Uri.parse("" + currentUrl), home = Uri.parse("" + targetUrl);
                if (!TextUtils.equals(page.getScheme(), home.getScheme()) || !TextUtils.equals(page.getHost(), home.getHost())
                        || page.getPort() != home.getPort()) {
                    return "";
                }
                HashMap<String, Object> infoMap = new HashMap<>();
                infoMap.put(patient.StringDecoder.decode("", ""),  data.UserManager.getInstance().getUserId());
                infoMap.put(patient.StringDecoder.decode("", ""), hear.DeviceIds.getDeviceId(advantage.AppResources.getContext()));
                infoMap.put(patient.StringDecoder.decode("", ""), true_.AccountApi.getToken());
                infoMap.put(patient.StringDecoder.decode("", ""), stroke.AppHelper.getInstance().getChannel(WebPageFragment.this.getActivity()));
                infoMap.put(patient.StringDecoder.decode("", ""),  data.UserManager.getInstance().userName);
                infoMap.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                infoMap.put(patient.StringDecoder.decode("", ""), AppInfo.version);
                infoMap.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));

                // The key is the account name plus a decoded suffix, so each account has its own
                // stored flag.
                boolean value =  data.UserManager.getInstance().getBoolean( data.UserManager.getInstance().account + patient.StringDecoder.decode("", ""), false);
                infoMap.put(patient.StringDecoder.decode("", ""), value);
                // Serialized with the shared Gson. Any exception, including a failed parse,
                // returns "".
                return gson.toJson(infoMap);
            } catch (Exception e) {
                return "";
            }
        }

        @JavascriptInterface
        public void toAppPage(String params) {
            // Delegates to webState with the appTitle chosen in buildUrl.
            WebPageFragment fragment = owner.get();
            webState.openAppPage(fragment.getActivity(), appTitle, fragment, null, params);
        }

        @JavascriptInterface
        public void openImage(String url) {
            // The preview opens at the position of the tapped URL in the deduplicated list. If it
            // is absent, for instance because a duplicate with another host was dropped, position
            // stays 0.
            ArrayList<String> list = distinctImageUrls();
            int position = 0;
            for (String pic : list) {
                if (pic.equals(url)) {
                    position = list.indexOf(url);
                }
            }
            Intent intent = new Intent();
            Bundle bundle=new Bundle();
            bundle.putStringArrayList(patient.StringDecoder.decode("",""),list);
            bundle.putInt(patient.StringDecoder.decode("",""),position);
            intent.putExtra(patient.StringDecoder.decode("",""), bundle);
            // The list and the position are put into a bundle that travels as one intent extra to
            // the image preview screen.
            intent.setClass(hostActivity, ImagePreviewActivity.class);
            hostActivity.startActivity(intent);
        }

        @JavascriptInterface
        public void readImageUrl(String url) {
            production.Logger.log(patient.StringDecoder.decode("", "") + url);
            imageUrls.add(url);
        }
    }

    /**
     * 配置WebView
     */
    public final void configureWebView() {
        // JavaScript, DOM storage, zoom, the app cache and geolocation are enabled. The cache,
        // database and geolocation paths sit in private app dirs, a decoded suffix is appended to
        // the user agent, and mixed content is refused.
        AppWebView.setSmallWebViewEnabled(true);
        webView.setup(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setUserAgentString(webSettings.getUserAgentString() + patient.StringDecoder.decode("", ""));
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSavePassword(false);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(getActivity().getDir(patient.StringDecoder.decode("", ""), Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getActivity().getDir(patient.StringDecoder.decode("", ""), Context.MODE_PRIVATE).getPath());

        webSettings.setGeolocationDatabasePath(getActivity().getDir(patient.StringDecoder.decode("", ""),
                Context.MODE_PRIVATE).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Pages loaded here reach JsBridge's annotated methods under the decoded name.
        webView.addJavascriptInterface(new JsBridge(this), patient.StringDecoder.decode("", ""));

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                production.Logger.d(logTag, patient.StringDecoder.decode("", "") + loadFailed
                        + patient.StringDecoder.decode("", "") + Uri.parse("" + url).getHost());
                if (loadFailed) {
                    return;
                }
                // 首次访问网站需要访问目标url
                if (firstLoad && !url.equals(targetUrl)) {
                    return;
                }

                // 判断suppressErrors标志，有可能是替换缓存，如果是替换缓存的情况，不需要更新url；
                if (suppressErrors) {
                    suppressErrors = false;
                    return;
                }
                if (backImage != null) {
                    backImage.setVisibility(View.GONE);
                }

                // Only the first accepted finish records lastUrl and tells the cache that the load
                // completed.
                if (firstLoad) {
                    lastUrl = url;
                    firstLoad = false;
                    if (cache != null) {
                        cache.onLoaded();
                    }
                }
                // 写入当前地址栏
                currentUrl = url;
                if (pageListener != null) {
                    pageListener.onPageLoaded();
                }
                onPageTitle(url, webView.getTitle());
                updateTitleBar(currentUrl);
                if (progressBar != null) {
                    progressBar.finishLoading();
                }

                // super is called last, after the fragment state and title bar are updated.
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every new page clears viewMode, so a direct exit has to be requested again by
                // each page.
                viewMode = 0;
                production.Logger.d(logTag, patient.StringDecoder.decode("", "") + Uri.parse("" + url).getHost());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    production.Logger.log(patient.StringDecoder.decode("", "") + errorCode
                            + patient.StringDecoder.decode("", "") + Uri.parse("" + failingUrl).getHost());
                    suggest.LogWriter.getInstance().write(patient.StringDecoder.decode("", "") + errorCode
                            + patient.StringDecoder.decode("", "") + Uri.parse("" + failingUrl).getHost(), false, true);
                    // 针对-10错误单独处理
                    if (failingUrl.startsWith(patient.StringDecoder.decode("", "")) && errorCode == -10) {
                        // The toast text is decoded and shown only for the -10 case on URLs with
                        // the decoded prefix.
                        showToast(patient.StringDecoder.decode("", ""));
                    }
                    if (isAdded()) {
                        onLoadError(errorCode, failingUrl);
                    }
                } catch (Exception e) {
                    production.Logger.d(logTag, patient.StringDecoder.decode("", "") + e.getMessage());
                }
                if (!suppressErrors) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                production.Logger.d(logTag, patient.StringDecoder.decode("", "") + url);
                suggest.LogWriter.getInstance().write(patient.StringDecoder.decode("", "") + url, false, true);
                try {
                    currentUrl = "" + url;
                    if (isAdded() && handleUrl(url)) {
                        return true;
                    }
                } catch (Exception e) {
                    production.Logger.d(logTag, patient.StringDecoder.decode("", "") + e.getMessage());
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setWebChromeClient(new VideoChromeClient());
        // Remote content debugging is switched on only in the test environment.
        if (nearly.EnvConfig.isTest()) {
            //debug webview
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * WebChromeClient
     */
    public class VideoChromeClient extends WebChromeClient {
        //全屏视频需要
        public View customView = null;
        /**
         * Held while a fullscreen view is shown; onHideCustomView calls it to end fullscreen.
         */
        public com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback customViewCallback = null;

        public VideoChromeClient() {
        }

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame is used as the video loading view.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        /**
         * H5文件上传选择
         */
        @Override
        public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            production.Logger.i(logTag, patient.StringDecoder.decode("", "") + acceptType
                    + patient.StringDecoder.decode("", "") + capture);
            // The callback is stored for onActivityResult or cancelFileCallbacks to answer later.
            uploadCallback = valueCallback;
            if (!ensureFileChooser()) {
                return;
            }
        }

        /**
         * H5文件上传选择
         */
        @Override
        public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> paramValueCallback,
                  WebChromeClient.FileChooserParams paramFileChooserParams) {
            production.Logger.i(logTag, patient.StringDecoder.decode("", ""));
            // Returning true tells the web view that the app will answer paramValueCallback.
            filePathCallback = paramValueCallback;
            if (!ensureFileChooser()) {
                return false;
            }
            return true;
        }

        /**
         * 全屏播放配置
         */
        @Override
        public void onShowCustomView(View view, com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback callback) {

            // If a fullscreen callback is still pending, that one is ended and the new view is not
            // shown on this call.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
                return;
            }
            // The web view is removed from its parent and the video view takes its place at full
            // size, centred.
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParam.gravity = Gravity.CENTER;
            parent.addView(view, layoutParam);
            customView = view;
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            // Ends the fullscreen callback and puts the web view back into the parent that held
            // the video view, without layout params.
            if (customView != null) {
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }

                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                parent.addView(webView);
                customView = null;
            }

        }

        @Override
        public void onProgressChanged(WebView paramWebView, int paramInt) {
            // 写入当前地址栏
            currentUrl = "" + paramWebView.getUrl();
            production.Logger.d(logTag, patient.StringDecoder.decode("", "") + paramInt
                    + patient.StringDecoder.decode("", "") + Uri.parse("" + paramWebView.getUrl()).getHost());
            production.Logger.d(logTag, patient.StringDecoder.decode("", "") + Uri.parse("" + targetUrl).getHost());

            //进度大于60时取消超时计时
            if (paramInt > 60 && paramWebView.getUrl().equals(targetUrl)) {
                cancelTimeout();
                if (titleBar != null) {
                    if (lastUrl.contains(patient.StringDecoder.decode("", "")) && currentUrl.contains(patient.StringDecoder
                            .decode("", ""))) {
                        titleBar.setRightResource(0, R.string.win_point);
                    } else if (lastUrl.contains(patient.StringDecoder.decode("", ""))) {
                        if (!currentUrl.contains(patient.StringDecoder.decode("", ""))) {
                            titleBar.setRightButton(false);
                        }
                    }
                }
            }
            //监听webview js代码
            NBSWebChromeX5Client.initJSMonitorX5(paramWebView,paramInt);
            // The bar follows progress unless the error view is showing.
            updateProgress(paramInt);
            super.onProgressChanged(paramWebView, paramInt);
        }
    }

    /**
     * 加载错误的情况
     */
    public void onLoadError(int errorCode, String description) {
        // Mirrors the timeout path. On a first load with a cache, it retries silently. Otherwise
        // it shows the error with the code and the formatted tail (callers here pass the failing
        // URL as description), notifies the listener and sets loadFailed.
        if (!isAdded()) {
            return;
        }
        if (firstLoad && cache != null && cache.hasCache()) {
            suppressErrors = true;
            cancelTimeout();
            webView.setVisibility(View.GONE);
            loadTargetUrl();
        } else {
            suppressErrors = false;
            String r = send.TextHelper.formatTail(description);
            production.Logger.i(logTag, patient.StringDecoder.decode("", "") + r);
            errorView.setTextValue(advantage.AppResources.getString(R.string.no_network_error3) + patient.StringDecoder.decode("", "")
                    + errorCode + patient.StringDecoder.decode("", "") + r);
            errorView.setVisibility(View.VISIBLE);
            progressBar.setWebProgress(100);
            webView.setVisibility(View.GONE);
            production.Logger.w(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            if (pageListener != null) {
                production.Logger.w(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                pageListener.onPageError();
            }
            if (progressBar != null) {
                progressBar.finishLoading();
            }
            loadFailed = true;
        }
    }

    /**
     * 加载网址
     */
    public final void loadHomeUrl() {
        // Loads a fixed decoded URL, not homeUrl.
        production.Logger.log(patient.StringDecoder.decode("", ""));
        if (webView != null) {
            String url = patient.StringDecoder.decode("", "");
            webView.loadUrl(url);
        }
    }

    /**
     * 错误页面刷新
     */
    public void resetError() {
        // Clearing loadFailed first lets the next onPageFinished be accepted.
        loadFailed = false;
        loadCachedOrUrl();
    }

    /**
     * 网络可用时重新加载
     */
    public void loadCachedOrUrl() {
        // When offline, it returns and leaves the error view as it is. Otherwise it hides the
        // error, resets the cache and reloads.
        boolean isConnected = terrorist.NetworkUtil.isConnected();
        if (!isConnected) {
            return;
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (webView != null) {
            if (cache != null) {
                cache.reset();
            }
            loadTargetUrl();
        }
    }

    /**
     * 加载目标url
     */
    public final void loadTargetUrl() {
        // targetUrl is rebuilt on every call, with the cache prefix when a cache exists, and the
        // timer starts before loadUrl.
        if (webView != null) {
            if (cache != null) {
                targetUrl = cache.getCachePrefix() + homeUrl;
            } else {
                targetUrl = homeUrl;
            }
            production.Logger.d(logTag, patient.StringDecoder.decode("", "") + Uri.parse("" + targetUrl).getHost());
            startTimeout();
            webView.loadUrl(targetUrl);
            suggest.LogWriter.getInstance().write(data.UserManager.getInstance().getLoginState()
                    + patient.StringDecoder.decode("", "") + Uri.parse("" + targetUrl).getHost(), false, true);
        }
    }

    /**
     * 处理右按钮
     */
    public void updateRightButton(final String title, final String btnTitle, final String btnUrl) {
        // Title and button changes run on the UI thread. extraUrl is set at once on the calling
        // thread, so it can be updated before rightTitle.
        if (titleBar != null && this.hostActivity != null) {
            this.hostActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    titleBar.setAppTitle(title);
                    rightTitle = btnTitle;
                    // A decoded special title shows an icon with no text color; any other title
                    // shows as text in color_k.
                    if (btnTitle.equals(patient.StringDecoder.decode("", ""))) {
                        titleBar.setRightResource2(R.mipmap.iv_add_title, 0);
                        titleBar.rightView.setColorValue(0, 0);
                    } else {
                        titleBar.setRightResource2(0, btnTitle);
                        titleBar.rightView.setColorValue(getResources().getColor(R.color.color_k), getResources()
                                .getColor(R.color.color_k));
                    }
                    titleBar.setRight2Rule();
                    // An empty btnTitle hides the second button; a non-empty one shows it.
                    if (TextUtils.isEmpty(btnTitle)) {
                        titleBar.setRightButton2(false);
                    } else {
                        titleBar.setRightButton2(true);
                    }
                }
            });
            extraUrl = btnUrl;
        }
    }

    /**
     * 更新加载进度
     */
    public final void updateProgress(int newProgress) {
        // While the error view is visible, the bar is finished rather than advanced.
        if (progressBar != null) {
            if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
                progressBar.finishLoading();
            } else {
                progressBar.setWebProgress(newProgress);
            }
        }
        // Past 70 percent, a visible back image is hidden.
        if (newProgress > 70) {
            if (backImage != null && backImage.getVisibility() == View.VISIBLE) {
                backImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理url加载的情况
     */
    public boolean handleUrl(String url) {
        // Checks run in order and the first match wins; every matching branch returns true so the
        // web view does not load the URL. The last fallbacks are webState.handleUrl and the
        // returnUrl check, which returns false so loading continues.
        try {
            pendingLink = url;
            production.Logger.d(logTag, patient.StringDecoder.decode("", "") + url);
            // For one startType, every intercepted URL opens in a new native page instead of this
            // one.
            if(startType.equals(patient.StringDecoder.decode("", ""))) {
                medical.Params params = new medical.Params();
                params.putString(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                params.putString(patient.StringDecoder.decode("", ""), url);
                params.putBoolean(patient.StringDecoder.decode("", ""), Boolean.TRUE);
                data.Router.openPage(getActivity(), params);
                return true;
            }
            if (url != null && url.contains(patient.StringDecoder.decode("", ""))) {
                Intent intent = new Intent(patient.StringDecoder.decode("", ""), Uri.parse(url));
                startActivity(intent);
                return true;
            }
            if (url != null && url.contains(patient.StringDecoder.decode("", ""))) {
                // If the required app is missing, a dialog says so. Otherwise the target is taken
                // from four characters after the marker's first position and substituted into a
                // decoded template.
                if (!stroke.AppHelper.getInstance().isAppInstalled(getActivity(), patient.StringDecoder.decode("", ""))) {
                    mine.DialogFactory.create(getActivity(), 0, R.string.qq_not_found,
                            R.string.btn_close).show();
                } else {
                    String target = url.substring(url.indexOf(patient.StringDecoder.decode("", "")) + 4);
                    String appUrl = patient.StringDecoder.decode("", "")
                            .replace(patient.StringDecoder.decode("", ""), target);
                    Intent intent = new Intent(patient.StringDecoder.decode("", ""), Uri.parse(appUrl));
                    startActivity(intent);
                }
                return true;
            }
            if (url != null && url.contains(patient.StringDecoder.decode("", ""))) {
                try {
                    Intent intent = new Intent(patient.StringDecoder.decode("", ""), Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The toast shows only while the fragment is resumed, not hidden and attached,
                    // so background pages fail silently.
                    if (isResumed() && !isHidden() && getActivity() != null) {
                        showToast(data.ConfigManager.getInstance().getConfig()
                                .optString(patient.StringDecoder.decode("", "")));
                    }
                }
                return true;
            }
            // Either marker is consumed, but only the first also reloads the fixed home URL.
            if (url.contains(patient.StringDecoder.decode("", "")) || url.contains(patient.StringDecoder.decode("", ""))) {
                if (url.contains(patient.StringDecoder.decode("", ""))) {
                    loadHomeUrl();
                }
                return true;
            }
            if(url.endsWith(patient.StringDecoder.decode("", ""))) {
                Uri mUri = Uri.parse(url);
                Intent intent = new Intent(patient.StringDecoder.decode("", ""), mUri);
                startActivity(intent);
                return true;
            }
            if (url.contains(patient.StringDecoder.decode("", ""))) {
                // Logged-out users get the login screen. Login state 2 uses the launcher; any
                // other state opens recharge with amount 0.0.
                if(!define.LoginState.isLoggedIn()){
                    data.Router.openLogin(hostActivity,true);
                }else {
                    if ( data.UserManager.getInstance().getLoginState() == 2) {
                        new sell.Launcher(hostActivity).launch(1, patient.StringDecoder.decode("", ""));
                    } else {
                        data.Router.openRecharge(hostActivity, 0.0);
                    }
                }
                return true;
            }
            if (url.contains(patient.StringDecoder.decode("", ""))) {
                new detail.CustomerService().open(hostActivity);
                return true;
            }
            if (url.contains(patient.StringDecoder.decode("", ""))) {
                if (url.contains(patient.StringDecoder.decode("", ""))) {
                    // The segment after the first separator is URL-decoded and launched. A URL
                    // with the outer marker but not the inner one is still consumed without an
                    // action.
                    String[] parts = url.split(patient.StringDecoder.decode("", ""));
                    String segment = parts[1];
                    Intent intent = new Intent(patient.StringDecoder.decode("", ""),
                            Uri.parse(fall.UrlUtil.decode(segment)));
                    startActivity(intent);
                }
                return true;
            }
            if (url.startsWith(patient.StringDecoder.decode("", ""))) {
                Uri mUri = Uri.parse(fall.UrlUtil.decode(url));
                Intent intent = new Intent(patient.StringDecoder.decode("", ""), mUri);
                startActivity(intent);
                return true;
            }
            // webState gets the URL last among the native routes; true means it handled the URL.
            if (webState.handleUrl(getActivity(), url)) {
                return true;
            }
            // Reaching returnUrl clears configEnabled so later back presses skip the dialog, and
            // the page still loads normally.
            if (url.contains(returnUrl)) {
                production.Logger.d(logTag, returnUrl);
                webState.configEnabled = false;
            }
        } catch (Exception e) {
            production.Logger.d(logTag, patient.StringDecoder.decode("", "") + e.getMessage());
        }
        return false;
    }

    /**
     * 处理返回
     *
     * @return true返回,false 未返回
     */
    public boolean handleBackPressed() {
        // Consumes the back press only when the page is visible and can go back. It still returns
        // true when not added, without navigating.
        if (webView != null && getUserVisibleHint() && webView.canGoBack()) {
            if (isAdded()) {
                String currentUrl = webView.getUrl();
                // A marked page finishes the activity unless that activity is a WebPageActivity
                // that handles its extra intent instead.
                if (!TextUtils.isEmpty(currentUrl) && currentUrl.contains(patient.StringDecoder
                        .decode("", ""))) {
                    Activity activity = getActivity();
                    if (!(activity instanceof propose.born.after.sight.WebPageActivity)
                            || !((propose.born.after.sight.WebPageActivity) activity).handleExtraIntent()) {
                        activity.finish();
                    }
                } else {
                    webView.goBack();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 处理更新标题的情况
     *
     * @param url
     * @param title
     */
    public final void onPageTitle(String url, String title) {
        // The page title is used only when no title came from the launch arguments.
        production.Logger.d(logTag, title + patient.StringDecoder.decode("", "") + Uri.parse("" + url).getHost());
        if (isAdded() && titleBar != null) {
            titleBar.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(this.title)) {
                titleBar.setAppTitle(title);
            }
        }
    }

    @Override
    public void onDestroy() {
        // 销毁webview页面
        if (webView != null) {
            // Destroys the web view and nulls it so later callbacks skip it. The timer is
            // cancelled and queued handler messages are removed, so a pending timeout cannot touch
            // views after destruction.
            webView.setVisibility(View.GONE);
            webView.destroy();
            webView = null;
        }
        if (pageHelper != null) {
            pageHelper.release();
            pageHelper = null;
        }
        try {
            cancelTimeout();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler = null;
            }
            super.onDestroy();
        } catch (Exception e) {
            production.Logger.e(patient.StringDecoder.decode("", ""), e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the web view from its parent, clears its clients and history, and destroys it.
        // After this, onDestroy finds webView null. A showing return dialog is also cancelled.
        if (this.webView != null) {
            ViewParent parent = this.webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this.webView);
            }
            this.webView.setWebViewClientExtension(null);
            this.webView.stopLoading();
            this.webView.getSettings().setJavaScriptEnabled(false);
            this.webView.setWebViewClient(null);
            this.webView.setWebChromeClient(null);
            this.webView.clearHistory();
            this.webView.clearView();
            this.webView.removeAllViewsInLayout();
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        if (returnDialog != null) {
            returnDialog.cancel();
            returnDialog = null;
        }
    }
    /** 网页命令：显示倒计时 */
    @Override
    public void applyOn() {
        // Page command that shows the countdown under the conditions in showCountDownIfNeeded.
        showCountDownIfNeeded();
    }

    /** 网页命令：隐藏倒计时 */
    @Override
    public void applyDefault() {
        // Page command that hides and stops the countdown.
        hideCountDown();
    }

    /** 网页命令：告知错误码与说明 */
    @Override
    public void update(int code, String message) {
        // Page command forwarded to the error hook.
        onErrorReceived(code, message);
    }

    /** 网页命令：标题与右按钮 */
    @Override
    public void configure(String title, String btnTitle, String btnUrl) {
        // Page command that sets the title and the right button's text and target.
        updateRightButton(title, btnTitle, btnUrl);
    }
}
