/*
 * Hosts a web page inside a fragment and ties its loading, navigation and payment-related dialogs
 * to the app. onCreate reads page parameters and payment data from the arguments; initView wires
 * the title bar, error and tips layouts and progress bar, configures the web view, rewrites the
 * target URL with buildUrl and posts loadTargetUrl. Each load starts a 20-second Timer that shows
 * the error layout through timeoutHandler unless progress passes 60% first, while the web view and
 * chrome clients feed progress, titles, redirects and errors back into fragment state. Intercepted
 * URLs pass through handleUrl and NavConfig, JsBridge serves account data and image previews to
 * the page, and several lazily built dialogs decide between closing, reopening payment or sending
 * feedback. File-chooser callbacks are held until onActivityResult delivers a Uri or cancels them.
 */
package soul;

import administrator.decision.efficient.PayResponse;
import administrator.plant.rose.TitleBar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;

import block.seven.submit.educational.ImagePreviewActivity;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import data.AppInfo;

import housing.BaseFragment;

import hyh.ph.bn.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import like.nerve.vs.stock.X5WebView;

import management.mouse.professional.lack.ErrorLayout;

import park.emphasis.viewer.TipsLayout;

import prime.communication.galaxy.district.WebProgressBar;


import propose.effort.approach.FundFollow;

/**
 * webView, rootView, hostActivity, displayMode and flagged are used here but not declared here, so
 * they are inherited. Most state is public and shared between the fragment, its inner clients and
 * the dialog listeners. It assumes onCreate and initView run before any web callback fires.
 */
public class WebFragment extends X5WebHolder implements View.OnClickListener {
    /**
     * Static, so every instance shares one value. It starts at 10, is overwritten in onCreate
     * whenever arguments exist, and buildUrl writes it into the URL as text.
     */
    public static int rootedLevel = 10;
    public TipsLayout tipsLayout;
    public defensive.ConfirmDialog switchDialog;
    public defensive.ConfirmDialog depositDialog;
    public province.NavConfig navConfig;
    /**
     * The pending timeout task. cancelTimeout sets it to null, and startTimeout replaces it on
     * every load.
     */
    public TimerTask timeoutTask;
    /**
     * One Timer thread for the fragment's lifetime. onDestroy cancels it and sets it to null.
     */
    public Timer timer = new Timer();
    /**
     * Set by the timeout message and cleared by startTimeout. onPageReady checks it so that a page
     * that finishes late does not hide an error the timeout already showed.
     */
    public boolean timedOut = false;// 超时
    public String logTag = patient.StringDecoder.decode("", "");
    @SuppressLint("HandlerLeak")
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1) {
                    production.LogUtil.debug(logTag, patient.StringDecoder.decode("", ""));
                    // The flag is set before the views change, so a later onPageFinished →
                    // onPageReady leaves the error layout visible instead of showing the web view
                    // again.
                    timedOut = true;
                    cancelTimeout();
                    // The error text shows only a formatted tail of currentUrl, the address
                    // loadTargetUrl last started.
                    String desc = send.TextHelper.formatTail(currentUrl);

                    production.LogUtil.info(logTag, patient.StringDecoder.decode("", "") + desc);
                    errorLayout
                            .setTextValue(advantage.ResHelper.getString(R.string.no_network_error3) + patient.StringDecoder.decode("", "") + desc);
                    // Only the host of the URL is written to the persistent log, not the full
                    // address with its query parameters.
                    suggest.LogWriter.getInstance().write(patient.StringDecoder.decode("", "") + Uri.parse("" + currentUrl).getHost(), false, true);
                    errorLayout.setVisibility(View.VISIBLE);
                    // The bar is forced to 100% and then finished, matching what onLoadError and
                    // the no-network branch of initView do.
                    progressBar.setWebProgress(100); // 100%
                    webView.setVisibility(View.GONE);
                    if (progressBar != null) {
                        progressBar.finishLoading();
                    }
                }
            } catch (Exception e) {
                production.LogUtil.error(patient.StringDecoder.decode("", ""), e);
            }
        }
    };
    public ImageView backImage;
    /**
     * Receives onPageLoaded from onPageFinished (only while loadError is false) and onLoadFailed
     * from onLoadError. It may be null.
     */
    public PageCallback pageCallback;
    public TitleBar titleBar;
    public View dividerView;
    /**
     * Only released and cleared in onDestroy here.
     */
    public ocean.LoginHelper webHelper;// 助手
    /**
     * Parcelable read in onCreate. checkRedirect and closePage read a string from it without a
     * null check, so it must be present in the arguments.
     */
    public medical.Params pageParam;// 页面参数model
    public ancient.ConfirmDialog exitDialog;// 退出提示
    /**
     * Chooses the layout in getLayoutId. It also decides whether initView wires the title bar
     * (true) or the floating backImage (false). Its value comes from pageParam in onCreate.
     */
    public boolean useAppBar = false; // true 顶部有标题，false 没有标题
    public WebProgressBar progressBar;
    /**
     * When non-empty, updateTitle keeps it and never replaces it with the page's own title.
     */
    public String appTitle = ""; // 标题栏默认显示
    public String targetUrl;
    public ErrorLayout errorLayout;
    /**
     * The single-Uri callback comes from openFileChooser and the array callback from
     * onShowFileChooser. onActivityResult delivers to whichever is non-null, and to both if both
     * are set.
     */
    public ValueCallback<Uri> fileCallback; // 文件上传
    public ValueCallback<Uri[]> fileCallbackArray;
    public Gson gson = new Gson();
    /**
     * Set by onLoadError. While it is true, onPageFinished returns before recording the page,
     * notifying pageCallback or finishing the progress bar.
     */
    public boolean loadError = false; // 是否加载失败
    /**
     * firstPage and firstUrl record the first URL that finishes without error. goBackInPage
     * compares against it and reloads it.
     */
    public boolean firstPage = true; // 是否是第一次加载页面
    /**
     * Copied from UserManager in initView. buildUrl uses it to choose the app-link pair, and
     * showLeaveDialog uses it to disable the dialog's buttons.
     */
    public boolean connected = false;
    public String firstUrl = "";
    public String baseUrl;
    public String pageSource = ""; // 页面来源
    public String pageKind; // 页面类型
    public PayResponse.Data pageData;// 页面数据
    public String entryType;// 进入类
    public defensive.ConfirmDialog leaveDialog;
    /**
     * Every URL handed to handleUrl, whether or not it was consumed.
     */
    public String lastUrl = "";
    /**
     * Appended by the page through JsBridge.readImageUrl, duplicates included. getUniqueImageUrls
     * filters it before preview.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public wise.FileChooser fileChooser;
    /**
     * The URL loadTargetUrl last started. The timeout message and onProgressChanged logging read
     * it.
     */
    public String currentUrl;
    /**
     * Computed in buildUrl. It may be appended to the URL and is passed to NavConfig by toAppPage.
     */
    public String appLink;
    /**
     * A decoded marker substring. A current page containing it makes back navigation reload
     * firstUrl, and handleUrl clears navConfig.confirmExit when a URL contains it.
     */
    public String resetMarker = patient.StringDecoder.decode("", "");
    public print.DepositFeedbackDialog sourceDialog = null;
    /**
     * Also the page side of the origin check in JsBridge.getUserInfo. It is updated from progress,
     * from override requests and from finished pages.
     */
    public String currentPageUrl = ""; //chromeClient获取页面，用于titlebar显示
    /**
     * Created in initPresenter and used by submitSource to send deposit feedback.
     */
    public true_.DepositPresenter walletRequest;

    /**
     * The static helpers below each forward to the matching instance method on the fragment they
     * are given. Inner listeners and clients call them with WebFragment.this.
     */
    public static void openSourceDialog(final WebFragment fragment, Activity activity) {
        fragment.showSourceDialog(activity);
    }

    public static void openSwitchDialog(final WebFragment fragment, Activity activity) {
       fragment.showSwitchDialog(activity);
    }

    public static boolean openFileChooserFor(WebFragment fragment) {
       return fragment.openFileChooserIntent();
    }

    public static void checkRedirectFor(WebFragment fragment, String url) {
       fragment.checkRedirect(url);
    }

    public static void updateProgressFor(WebFragment fragment, int progress) {
       fragment.updateProgress(progress);
    }

    public static void onPageTitle(WebFragment fragment, String url, String title) {
        fragment.updateTitle(url, title);
    }

    public static void loadTarget(WebFragment fragment) {
        fragment.loadTargetUrl();
    }

    public static ArrayList getImageUrls(WebFragment fragment) {
       return fragment.getUniqueImageUrls();
    }

    /**
     * Shows the deposit dialog rather than navigating. The error layout's click listener reaches
     * it.
     */
    public static void onBackClick(WebFragment fragment) {
        fragment.showDepositDialog();
    }

    public static void loadPresetUrlFor(WebFragment fragment) {
        fragment.loadPresetUrl();
    }

    // 页面回调接口方法
    public interface PageCallback {

        // 页面加载失败
        void onLoadFailed();

        // 页面加载完毕
        void onPageLoaded();

    }

    // JS接口定义
    public class JsBridge {

        /**
         * Only toAppPage reads the owner through this weak reference. The other bridge methods use
         * the enclosing fragment directly.
         */
        public WeakReference<WebFragment> ownerRef;

        public JsBridge(WebFragment owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @JavascriptInterface
        public String getUserInfo() {
            try {
                // 只交给与打开地址同源的页面
                Uri page = Uri.parse("" + currentPageUrl), home = Uri.parse("" + targetUrl);
                if (!TextUtils.equals(page.getScheme(), home.getScheme()) || !TextUtils.equals(page.getHost(), home.getHost())
                        || page.getPort() != home.getPort()) {
                    return "";
                }
                Map<String, Object> map = new HashMap<>();
                map.put(patient.StringDecoder.decode("", ""), data.UserManager.getInstance().getAccount());
                map.put(patient.StringDecoder.decode("", ""), hear.DeviceIds.getDeviceId(advantage.ResHelper.getContext()));
                map.put(patient.StringDecoder.decode("", ""), true_.AccountApi.getToken());
                map.put(patient.StringDecoder.decode("", ""), stroke.DeviceInfo.getInstance().getInfo(getActivity()));
                map.put(patient.StringDecoder.decode("", ""), data.UserManager.getInstance().token);
                map.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                map.put(patient.StringDecoder.decode("", ""), AppInfo.version);
                map.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                // The flag is stored per user: the key is userId followed by a decoded suffix, and
                // the default is false.
                map.put(patient.StringDecoder.decode("", ""), data.UserManager.getInstance().getFlag(data.UserManager.getInstance().userId + patient.StringDecoder.decode("", ""), false));
                return gson.toJson(map);
            } catch (Exception ex) {
                return "";
            }
        }


        /**
         * A null or empty source is ignored. Otherwise the page is closed first and then the
         * source screen opens for pageData's order id, so pageData must be set.
         */
        @JavascriptInterface
        public void showSource(String source) {
            if (source == null) {
                return;
            }
            if (!source.isEmpty()) {
                closePage(getActivity());
                data.IntentHelper.openSource(hostActivity, pageData.getOrderId(), source);
            }
        }

        /**
         * Hands the requested page and the appLink built in buildUrl to NavConfig, using the
         * fragment held by the weak reference.
         */
        @JavascriptInterface
        public void toAppPage(String page) {
            WebFragment fragment = ownerRef.get();
            navConfig.openAppPage(fragment.getActivity(), appLink, fragment, null, page);
        }

        /**
         * Appends without checking for duplicates. Deduplication happens only when the list is
         * read through getUniqueImageUrls.
         */
        @JavascriptInterface
        public void readImageUrl(String url) {
            production.LogUtil.print(patient.StringDecoder.decode("", "") + url);
            imageUrls.add(url);
        }

        /**
         * Opens ImagePreviewActivity on the deduplicated list, starting at the tapped image.
         * indexOf gives the first match, and position stays 0 when the URL is not in the list.
         */
        @JavascriptInterface
        public void openImage(String url) {
            ArrayList<String> uniqueImageUrls = getUniqueImageUrls();
            int position = 0;
            for (String imageUrl : uniqueImageUrls) {
                if (imageUrl.equals(url)) {
                    position = uniqueImageUrls.indexOf(url);
                }
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(patient.StringDecoder.decode("", ""), uniqueImageUrls);
            bundle.putInt(patient.StringDecoder.decode("", ""), position);
            intent.putExtra(patient.StringDecoder.decode("", ""), bundle);
            intent.setClass(hostActivity, ImagePreviewActivity.class);
            hostActivity.startActivity(intent);
        }

    }

    /**
     * Handles full-screen custom views, such as video, by swapping the web view out of its parent,
     * and routes progress and file-chooser requests back to the fragment.
     */
    public class CustomChromeClient extends WebChromeClient {
        public View customView = null;
        public IX5WebChromeClient.CustomViewCallback customViewCallback = null;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // If a custom view is already showing, the earlier callback is told it was hidden and
            // the new view is not shown at all.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
                return;
            }
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            // -1 is MATCH_PARENT and 17 is Gravity.CENTER, so the custom view fills the parent the
            // web view was removed from.
            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(-1, -1);
            layout.gravity = 17;
            parent.addView(view, layout);
            // Both references are kept so onHideCustomView can put the web view back and notify
            // the page.
            customView = view;
            customViewCallback = callback;
        }

        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            return frameLayout;
        }

        /**
         * Puts the web view back into whatever parent currently holds the custom view. It does
         * nothing when no custom view is active.
         */
        @Override
        public void onHideCustomView() {
            if (customView == null) {
                return;
            }
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            ViewGroup parent = (ViewGroup) customView.getParent();
            parent.removeView(customView);
            parent.addView(webView);
            customView = null;
        }

        @Override
        public void onProgressChanged(WebView webview, int progress) {
            // Keeps currentPageUrl in step with the address that is actually loading, including
            // redirects, before the title bar or JsBridge reads it.
            currentPageUrl = "" + webview.getUrl();
            production.LogUtil.debug(logTag, patient.StringDecoder.decode("", "") + progress + patient.StringDecoder.decode("", "")
                    + Uri.parse("" + webview.getUrl()).getHost());
            production.LogUtil.debug(logTag, patient.StringDecoder.decode("", "") + progress + Uri.parse("" + currentUrl).getHost());
            suggest.LogWriter.getInstance().write(patient.StringDecoder.decode("", "") + progress
                    + patient.StringDecoder.decode("", "") + Uri.parse("" + webview.getUrl()).getHost(), false, true);
            // Strictly greater than 60: a progress of 61 stops the 20-second timeout, and a
            // progress of exactly 60 does not.
            if (progress > 60) {
                // 当页面加载超过 60%的时候取消超时
                cancelTimeout();
            }
            // Passes the progress to a monitoring client's JavaScript hook before the fragment's
            // own progress handling.
            NBSWebChromeX5Client.initJSMonitorX5(webview, progress);
            updateProgressFor(WebFragment.this, progress);
            super.onProgressChanged(webview, progress);
        }

        /**
         * Keeps the array callback for onActivityResult. Returning true, which
         * openFileChooserIntent always does, tells the web view the app will answer the callback.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            production.LogUtil.info(logTag, patient.StringDecoder.decode("", ""));
            fileCallbackArray = filePathCallback;
            return openFileChooserFor(WebFragment.this);
        }

        /**
         * The older single-Uri entry point. It stores its callback the same way and ignores the
         * chooser's return value.
         */
        @Override
        public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            production.LogUtil.info(logTag, patient.StringDecoder.decode("", "") + acceptType + patient.StringDecoder.decode("", "")
                    + capture);
            fileCallback = valueCallback;
            openFileChooserFor(WebFragment.this);
        }

    }

    //设置缓存目录
    public final void ensureCacheDir() {
        // Makes sure the cache directory from FileUtil exists, creating any missing parents,
        // before setupWebView runs.
        String cachePath = story.FileUtil.getCachePath();
        File cacheDir = new File(cachePath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    // 开始页面定时器
    public void startTimeout() {
        // Each call resets timedOut and schedules a new one-shot task 20000 ms ahead on the shared
        // Timer. When it fires, message 1 goes to timeoutHandler unless cancelTimeout ran first.
        try {
            production.LogUtil.debug(logTag, patient.StringDecoder.decode("", ""));
            timedOut = false;
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    // 20秒超时
                    timeoutHandler.sendEmptyMessage(1);
                }
            };
            timer.schedule(timeoutTask, 20000);
        } catch (Exception e) {
            production.LogUtil.error(patient.StringDecoder.decode("", ""), e);
        }
    }

    // 取消定时器
    public void cancelTimeout() {
        // Safe to call repeatedly. Once the reference is null, later calls only log. Cancelling
        // stops a task that has not yet run.
        production.LogUtil.debug(logTag, patient.StringDecoder.decode("", ""));
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    public void onPageReady(String url) {
        // Ignored once the activity is finishing or a timeout has already fired, so a late page
        // does not overwrite the timeout error.
        if ((getActivity() != null) && !getActivity().isFinishing()) {
            if (!timedOut) {
                errorLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // 页面加载完毕
                if (url.contains(patient.StringDecoder.decode("", ""))) {
                    // new Handler() binds to the calling thread's looper. When the finished URL
                    // contains the decoded marker, the preset URL loads 2000 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadPresetUrlFor(WebFragment.this);
                        }
                    }, 2000);
                }
            }
        }
    }

    // 更新进度
    public final void updateProgress(int newProgress) {
        // While the error layout is visible, the bar is finished instead of advanced, so progress
        // from a failed page never climbs over the error.
        if (progressBar != null) {
            if ((errorLayout != null) && (errorLayout.getVisibility() == View.VISIBLE)) {
                progressBar.finishLoading();
            } else {
                progressBar.setWebProgress(newProgress);
            }
        }
        // The floating back image hides once progress passes 70, for example at 71. It only exists
        // when useAppBar is false.
        if ((backImage != null) && (newProgress > 70) && backImage.getVisibility() == View.VISIBLE) {
            backImage.setVisibility(View.GONE);
        }
    }

    //判断跳转地址，是否需要跳转首页
    public final void checkRedirect(String url) {
        // When the URL contains a decoded marker and the page parameter does not equal a decoded
        // value, the amount page opens with 0.0 and this page closes. It runs both from
        // shouldOverrideUrlLoading and from onPageFinished.
        String backstairs = pageParam.getString(patient.StringDecoder.decode("", ""));
        if (url
                .contains(patient.StringDecoder.decode("", ""))
                && !backstairs.equals(patient.StringDecoder.decode("", ""))) {
            data.IntentHelper.openWithAmount(hostActivity, 0.0);
            closePage(hostActivity);
        }
    }

    public final void showLeaveDialog(final Activity activity) {
        // The dialog is built once and reused until onExitDialogButton clears it. Its button
        // clicks go to onExitDialogButton with the activity it was first built for.
        if (leaveDialog == null) {
            leaveDialog =  defensive.ConfirmDialog.create(activity,
                    "",
                    advantage.ResHelper.getString(R.string.deposit_index_retrun_title_activite),
                    advantage.ResHelper.getString(R.string.deposit_index_retrun_btn_1_activite),
                    advantage.ResHelper.getString(R.string.deposit_index_retrun_btn_2_activite), i -> onExitDialogButton(activity, i));
        }
        if (leaveDialog != null) {
            leaveDialog.setCloseVisible(true);
           leaveDialog.show();
            // When the user was not connected at initView time, the dialog still shows, but its
            // buttons are disabled.
            if (!connected) {
               leaveDialog.disableButton();
            }
        }
    }

    public void closePage(Activity activity) {
        // The parameter is read and logged before the activity check, so pageParam is needed even
        // when nothing closes.
        String backstairs = pageParam.getString(patient.StringDecoder.decode("", ""));
        production.LogUtil.debug(logTag, patient.StringDecoder.decode("", "") + backstairs);
       // A null or finishing activity makes this a no-op, which guards the many callers that pass
       // getActivity().
       if (activity == null || activity.isFinishing()) {
            return;
        }
        // When the parameter matches, the app navigates to tab 0 and this activity is left open.
        // Otherwise it finishes with result code 213 for the caller to inspect.
        if (backstairs.equals(patient.StringDecoder.decode("", ""))) {
            data.IntentHelper.openTab(activity, patient.StringDecoder.decode("", ""), 0);
        } else {
            activity.setResult(213);
            activity.finish();

        }
    }

    //显示退出确认框
    public void showExitDialog(final Activity activity, final boolean canCancel) {
        // Checks in order: a set navConfig.flagSet closes at once, and a connected user who cannot
        // cancel closes at once. A connected user who can cancel gets the leave or source dialog,
        // chosen by entryType. Only a user who is not connected reaches the non-cancelable
        // exitDialog.
        if (navConfig.flagSet) {
            closePage(getActivity());
            return;
        }
        if (!canCancel && data.UserManager.getInstance().connected) {
            closePage(getActivity());
            return;
        }
        if (canCancel && data.UserManager.getInstance().connected) {
            if (entryType.equals(patient.StringDecoder.decode("", ""))) {
                showLeaveDialog(activity);
            } else {
                showSourceDialog(activity);
            }
            return;
        }
        if (exitDialog == null) {
            String title = advantage.ResHelper.getString(R.string.deposit_index_retrun_title);
            String posi = advantage.ResHelper.getString(R.string.deposit_index_retrun_btn_1);
            String nega = advantage.ResHelper.getString(R.string.deposit_index_retrun_btn_2);
            exitDialog = new ancient.ConfirmDialog(activity, title, posi, nega);
            exitDialog.setCancelable(false);
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setOnButtonClickListener(new struggle.OnButtonClickListener() {
                @Override
                public void onClick(int id) {
                    // The positive button only dismisses. The negative button opens the switch or
                    // source dialog when cancelling is allowed, and otherwise closes the page.
                    if (id == R.id.action_btn_pos) {
                    } else if (id == R.id.action_btn_neg) {
                        if (canCancel) {
                            if (entryType.equals(patient.StringDecoder.decode("", ""))) {
                                openSwitchDialog(WebFragment.this, activity);
                            } else {
                                openSourceDialog(WebFragment.this, activity);
                            }
                        } else {
                            closePage(getActivity());
                        }
                    }
                    // Clearing the field after every click means the next call builds a new
                    // dialog, so its listener captures the current canCancel instead of an old
                    // one.
                    exitDialog.dismiss();
                    exitDialog = null;
                }
            });
        }

        if (exitDialog != null) {
            exitDialog.show();
        }
        // Also clears the field when the dialog goes away without a button, for example when
        // onDestroyView cancels it.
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

    //处理手机返回
    public boolean handleBack() {
        // Back is consumed only when the fragment is visible, the web view has history and
        // navConfig.confirmExit is false. It still returns true when the fragment is not added, in
        // which case goBack is skipped.
        if ((webView != null) && getUserVisibleHint() && webView.canGoBack() && !navConfig.confirmExit) {
            if (isAdded()) {
                webView.goBack();
            }
            return true;
        }
        return false;
    }

    // 处理本地URL
    public boolean handleUrl(String url) {
        // Returns true when the URL was consumed, so the web view does not load it. The checks run
        // in order and the first match wins. The reset-marker branch changes state but returns
        // false, so that page still loads.
        boolean result = false;
        try {
            // Recorded before any matching, so it holds unhandled URLs too.
            lastUrl = url;
            production.LogUtil.debug(logTag, patient.StringDecoder.decode("", "") + url);
            if (url.contains(patient.StringDecoder.decode("", ""))
                    || url.contains(patient.StringDecoder.decode("", ""))) {
                if (url.contains(patient.StringDecoder.decode("", ""))) {
                    loadPresetUrl();
                }
                result = true;
            } else if (url.contains(patient.StringDecoder.decode("", ""))) {
                if (url.contains(patient.StringDecoder.decode("", ""))) {
                    // The second piece after splitting is URL-decoded and opened through an Intent
                    // with a decoded action. If the split yields one piece, or no activity can
                    // take the Intent, the exception is caught before result becomes true, so the
                    // web view loads the URL itself.
                    String[] split = url.split(patient.StringDecoder.decode("", ""));
                    String urlStore = split[1];
                    Intent intent = new Intent(patient.StringDecoder.decode("", ""), Uri.parse(fall.UrlUtil.decode(urlStore)));
                    startActivity(intent);
                }
                result = true;
            } else if (url.startsWith(patient.StringDecoder.decode("", ""))) {
                // A URL with the decoded prefix is decoded as a whole and handed to the system as
                // an Intent. If that fails, it falls through to being loaded normally.
                Uri uri = Uri.parse(fall.UrlUtil.decode(url));
                Intent intent = new Intent(patient.StringDecoder.decode("", ""), uri);
                startActivity(intent);
                result = true;
            } else if (navConfig.handleUrl(getActivity(), url)) {
                // 本地页面跳转方法
                result = true;
            } else if (url.contains(resetMarker)) {
                production.LogUtil.debug(logTag, resetMarker);
                navConfig.confirmExit = false;
            }
        } catch (Exception e) {
            production.LogUtil.debug(logTag, patient.StringDecoder.decode("", "") + e.getMessage());
        }
        return result;
    }

    // 注销下上传动件
    public final void cancelFileChooser() {
        // Answering null releases the page's pending chooser so it can ask again. Only the first
        // non-null callback is cleared per call, the single-Uri one first.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        } else if (fileCallbackArray != null) {
            fileCallbackArray.onReceiveValue(null);
            fileCallbackArray = null;
        }
    }

    public final void loadPresetUrl() {
        // Loads a fixed decoded address into the current web view. Nothing happens if the web view
        // is already destroyed.
        production.LogUtil.print(patient.StringDecoder.decode("", ""));
        if (webView != null) {
            webView.loadUrl(patient.StringDecoder.decode("", ""));
        }
    }

    @Override
    public int getLayoutId() {
        // Resolved from useAppBar, which is read from the arguments in onCreate.
        return useAppBar ? R.layout.fragment_sys_webview : R.layout.fragment_sys_webview2;
    }

    @Override
    public void initData() {
        // 加载数据
                recover.PageTracker.getInstance().track(spread.JetSelf.chopinesque().laparotome(0));
    }

    @Override
    public void initPresenter() {
        // The presenter is tied to the current activity. submitSource depends on it.
        walletRequest = new true_.DepositPresenter(getActivity());
    }

    @Override
    public void initView() {
        // The connection state is taken once here and later drives URL building and the leave
        // dialog's enabled buttons.
        connected = data.UserManager.getInstance().connected;
        titleBar = (TitleBar) rootView.findViewById(R.id.main_tab_title_bar);
        dividerView = rootView.findViewById(R.id.top_divide);
        errorLayout = (ErrorLayout) rootView.findViewById(R.id.error_layout);
        tipsLayout = (TipsLayout) rootView.findViewById(R.id.locking_tips_layout);
        webView = (X5WebView) rootView.findViewById(R.id.webview);
        progressBar = (WebProgressBar) rootView.findViewById(R.id.webProgressbar);
        navConfig = new province.NavConfig();
        // With payment data present, back navigation starts out asking for confirmation. The order
        // id, encoded user key, base URL and pay type are copied so the dialogs and onPageStarted
        // can rebuild payment data later.
        if (pageData != null) {
            navConfig.confirmExit = true;
            navConfig.orderId = pageData.getOrderId();
            navConfig.userKey = send.Encoder.encode(data.UserManager.getInstance().userId);
            navConfig.baseUrl = baseUrl;
            navConfig.payType = pageData.getPayType();
        }
        if (useAppBar) {
            if (titleBar != null) {
                titleBar.setAppTitle(appTitle);
                titleBar.setBtnClickListener(new struggle.OnButtonClickListener() {
                    @Override
                    public void onClick(int id) {
                        production.LogUtil.trace(patient.StringDecoder.decode("", "") + Uri.parse("" + currentPageUrl).getHost());
                        if (id == R.id.title_left_btn) {
                            onBackClicked();
                        }
                    }
                });
                titleBar.setVisibility(View.VISIBLE);
            }
        } else {
            backImage = (ImageView) rootView.findViewById(R.id.webBackImage);
            backImage.setVisibility(View.GONE);
            // Without the title bar, the floating back image finishes the whole activity instead
            // of walking the page history.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 设定返回键
                    getActivity().finish();
                }
            });
        }
        // Inside MainActivity with a visible bottom tab, the back image stays hidden and the
        // progress bar moves up by 50 dp.
        if ((getActivity() != null) && (getActivity() instanceof administrator.decision.efficient.MainActivity) && ((administrator.decision.efficient.MainActivity) getActivity()).bottomTab != null && ((administrator.decision.efficient.MainActivity) getActivity()).bottomTab.getVisibility() == View.VISIBLE) {
            if (backImage != null) {
                backImage.setVisibility(View.GONE);
            }
            setProgressOffset(-50);
        }
        // pageKind must be non-null here. It comes from pageParam in onCreate.
        if (pageKind.equals(patient.StringDecoder.decode("", ""))) {
            dividerView.setVisibility(View.VISIBLE);
        }
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(WebFragment.this);
            }
        });
        tipsLayout.setBtnClickListener(new TipsLayout.OnTipClickListener() {
            @Override
            public void onClick(int id) {
                if (id == R.id.tv_tip1) {
                    data.Router.openGuide(getActivity(), false);
                } else if (id == R.id.tv_tip2) {
                    new detail.CustomerService().open(getActivity());
                }
            }
        });
        progressBar.start();
        // The bar starts at 10% so the user sees movement before the first progress callback.
        progressBar.setProgress(10); // 初始状态10%加载
        // With no network the error layout shows at once, but the load below is still posted.
        if (!terrorist.NetworkUtil.isAvailable()) {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setWebProgress(100); // 100%
            if (progressBar != null) {
                progressBar.finishLoading();
            }
        } else {
            errorLayout.setVisibility(View.GONE);
        }
        // Any failure while setting the window flag, such as a missing activity, is ignored.
        try {
            // 开启硬件加速
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e) {
        }
        // The cache directory and web settings must be in place before the URL is built and
        // loaded.
        ensureCacheDir();
        setupWebView();
        // targetUrl is replaced with the built URL, so loadTargetUrl and the origin check in
        // getUserInfo both use the rewritten address.
        targetUrl = buildUrl(targetUrl);
        production.LogUtil.info(logTag, patient.StringDecoder.decode("", "") + Uri.parse("" + targetUrl).getHost());
        // Posting to the web view defers the load until after initView returns and the view is
        // queued on its thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                loadTarget(WebFragment.this);
            }
        });
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().sync();
    }

    //构建URL
    public final String buildUrl(String url) {
        // 添加参数
        if ((url != null) && (url.length() > 0)) {
            // One of two suffixes is appended, chosen by whether the URL already contains a
            // decoded marker.
            if (url.contains(patient.StringDecoder.decode("", ""))) {
                // 添加参数
                url += patient.StringDecoder.decode("", "") + patient.StringDecoder.decode("", "");
            } else {
                url += patient.StringDecoder.decode("", "") + patient.StringDecoder.decode("", "");
            }
            String appTag,page;
            if(connected){
                appTag = "";
               page = "";
            }else{
                appTag = "";
               page = "";
            }
            // appLink starts from a pair chosen by connected, and two pageKind values then
            // override it.
            appLink = patient.StringDecoder.decode(appTag,page);
           if (pageKind.equals(patient.StringDecoder.decode("", ""))) {
                appLink = patient.StringDecoder.decode("", "");
            } else if (pageKind.equals(patient.StringDecoder.decode("", ""))) {
                appLink = patient.StringDecoder.decode("", "");
            }
            // The app link is added only when the URL does not already contain the decoded key.
            if (!url.contains(patient.StringDecoder.decode("", ""))) {
                url += (patient.StringDecoder.decode("", ""))
                        + appLink;
            }

            // Appends a stored boolean as 1 or 0. For example, true gives "1" at the end. The key
            // read depends on whether appLink equals a decoded value.
            if (appLink.equals(patient.StringDecoder.decode("", ""))) {
                url += patient.StringDecoder.decode("", "")
                        + (data.UserManager.getInstance().getBoolean(
                        patient.StringDecoder.decode("", ""), false) ? 1 : 0);
            } else {
                url += patient.StringDecoder.decode("", "")
                        + (data.UserManager.getInstance().getBoolean(
                        patient.StringDecoder.decode("", ""), false) ? 1 : 0);
            }
            // String.replace swaps every occurrence of each decoded placeholder. Login type 0
            // blanks the account and token slots. Otherwise they are filled from UserManager and
            // AccountApi. Both branches fill the device id, device info, app version and
            // rootedLevel, with 10 written as "10".
            if (data.UserManager.getInstance().getLoginType() == 0) {
                url = url
                        .replace(patient.StringDecoder.decode("", ""), "")
                        .replace(patient.StringDecoder.decode("", ""), "")
                        .replace(patient.StringDecoder.decode("", ""),
                                hear.DeviceIds.getDeviceId(advantage.ResHelper.getContext()))
                        .replace(patient.StringDecoder.decode("", ""), stroke.DeviceInfo.getInstance().getInfo(getActivity()))
                        .replace(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""))
                        .replace(patient.StringDecoder.decode("", ""), "")
                        .replace(patient.StringDecoder.decode("", ""), AppInfo.version + "")
                        .replace(patient.StringDecoder.decode("", ""), rootedLevel + "");
            } else {
                url = url
                        .replace(patient.StringDecoder.decode("", ""), data.UserManager.getInstance().getAccount())
                        .replace(patient.StringDecoder.decode("", ""), true_.AccountApi.getToken())
                        .replace(patient.StringDecoder.decode("", ""),
                                hear.DeviceIds.getDeviceId(advantage.ResHelper.getContext()))
                        .replace(patient.StringDecoder.decode("", ""), stroke.DeviceInfo.getInstance().getInfo(getActivity()))
                        .replace(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""))
                        .replace(patient.StringDecoder.decode("", ""), data.UserManager.getInstance().token)
                        .replace(patient.StringDecoder.decode("", ""), AppInfo.version + "")
                        .replace(patient.StringDecoder.decode("", ""), rootedLevel + "");
            }
        }
        return url;
    }

    //加载目标地址
    public final void loadTargetUrl() {
        // Ignored once the web view is destroyed. currentUrl is set before the timeout starts, so
        // a timeout reports the right address.
        if (webView != null) {
            currentUrl = targetUrl;
            production.LogUtil.debug(logTag, patient.StringDecoder.decode("", "") + Uri.parse("" + currentUrl).getHost());
            startTimeout(); // 开始超时timer
            // With payment data the URL is sent as a POST with an empty body. Otherwise it is a
            // plain GET.
            if (pageData != null) {
                webView.postUrl(currentUrl, new byte[0]); //POST提交
            } else {
                webView.loadUrl(currentUrl);
            }
            suggest.LogWriter.getInstance().write(data.UserManager.getInstance().getLoginType() + patient.StringDecoder.decode("", "")
                    + Uri.parse("" + currentUrl).getHost(), false, true);
        }
    }

    public final void showDepositDialog() {
        // Built once with hostActivity. Its button clicks go to onLeaveDialogButton.
        if (depositDialog == null) {
            depositDialog =  defensive.ConfirmDialog.create(hostActivity,
                    "",
                    advantage.ResHelper.getString(R.string.deposit_result_tips1),
                    advantage.ResHelper.getString(R.string.immediate_payment),
                    advantage.ResHelper.getString(R.string.deposit_to_cancel), i -> onLeaveDialogButton(i));
        }
        if (depositDialog != null) {
            depositDialog.setCloseVisible(true);
            depositDialog.show();
        }
        // Clears the field on any dismissal so the next call builds the dialog again.
        depositDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (depositDialog != null) {
                    depositDialog.cancel();
                    depositDialog = null;
                }
            }
        });
    }

    public final ArrayList<String> getUniqueImageUrls() {
        // Keeps the first URL for each name, taken as the substring from the last decoded
        // separator onward, and preserves page order. Two URLs on different hosts with the same
        // ending keep only the first.
        ArrayList<String> result = new ArrayList<>();
        Set<String> imageNames = new HashSet<>();
        for (String imageUrl : imageUrls) {
            String imageName = imageUrl.substring(imageUrl.lastIndexOf(patient.StringDecoder.decode("", "")));
            if (imageNames.add(imageName)) {
                result.add(imageUrl);
            }
        }
        return result;
    }

    public final void showSwitchDialog(final Activity activity) {
        // Its button clicks go to onSwitchDialogButton with the activity it was built for. The
        // dismiss listener below clears the field.
        if (switchDialog == null) {
     switchDialog = defensive.ConfirmDialog.create(activity,
                    "",
                    advantage.ResHelper.getString(R.string.deopsit_question_content),
                    advantage.ResHelper.getString(R.string.dialog_to_btn_contact_2),
                    advantage.ResHelper.getString(R.string.deopsit_question_yes), i -> onSwitchDialogButton(activity, i));
        }
        if (switchDialog != null) {
            switchDialog.setCloseVisible(true);
            switchDialog.show();
        }
        switchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (switchDialog != null) {
                    switchDialog.cancel();
                    switchDialog = null;
                }
            }
        });
    }

    public final void showSourceDialog(Activity activity) {
        if (sourceDialog == null) {
            // The feedback dialog sends the chosen source through submitSource.
            sourceDialog = new print.DepositFeedbackDialog(activity, source -> submitSource(source));
        }
        if (sourceDialog != null) {
            sourceDialog.show();
        }
        // Any dismissal, including the one after a successful submit, runs onSourceDialogDismiss.
        sourceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onSourceDialogDismiss(activity, dialog);
            }
        });
    }

    /**
     * Finishes the given activity directly, bypassing closePage's tab redirect.
     */
    private void onSourceDialogDismiss(Activity activity, DialogInterface dialog) {
        if (sourceDialog != null) {
            sourceDialog.cancel();
            sourceDialog = null;
        }
        activity.finish();
    }

    private void submitSource(String source) {
        // Sends NORMAL-type feedback for pageData's order id. On success, dismissing the dialog
        // leads to onSourceDialogDismiss, which finishes the activity. On failure the server
        // message is shown and the dialog stays open.
        walletRequest.sendFeedback(FundFollow.WalletType.NORMAL, pageData.getOrderId(), source, 0,
                "",
                new data.RequestCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        try {
                            sourceDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            WebFragment.this.showMessage(advantage.ResHelper.getString(R.string.deposit_feedback_failed));
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        WebFragment.this.showMessage(advantage.ResHelper.getString(R.string.deposit_feedback_failed) + msg);
                    }

                });
    }

    private void onLeaveDialogButton(int id) {
        // The positive and negative buttons do the same thing: record deviation 14 and open the
        // page. Any other id, such as the close icon, only dismisses.
        if (id == R.id.action_btn_pos || id == R.id.action_btn_neg) {
           new true_.DepositPresenter(hostActivity).deviation(14);
            data.IntentHelper.openPage(hostActivity, "");
        }

        if (depositDialog != null) {
            depositDialog.dismiss();
            depositDialog = null;
        }
    }

    private void onSwitchDialogButton(Activity activity, int id) {
        // The positive button opens customer service, and the negative button only dismisses. The
        // close icon clears confirmExit before closing, so back navigation stops asking.
        if (id == R.id.action_btn_pos) {
            new detail.CustomerService().open(activity);
        } else if (id == R.id.action_btn_neg) {
        } else if (id == R.id.icon_view_close) {
            navConfig.confirmExit = false;
            closePage(hostActivity);
        }
        if (switchDialog != null) {
            switchDialog.dismiss();
            switchDialog = null;
        }
    }

    private void onExitDialogButton(Activity activity, int id) {
        // The negative button closes this page and reopens payment from navConfig's order id and
        // pay type. The close icon moves on to the switch or source dialog, chosen by entryType.
        // The positive button only dismisses.
        if (id == R.id.action_btn_pos) {
        } else if (id == R.id.action_btn_neg) {
            closePage(getActivity());
            PayResponse.Data payData = new PayResponse.Data("", "",
                     "", "", navConfig.orderId, navConfig.payType);
            data.IntentHelper.openPay(hostActivity, payData, navConfig.userKey, navConfig.baseUrl);
        } else if (id == R.id.icon_view_close) {
            if (entryType.equals(patient.StringDecoder.decode("", ""))) {
                showSwitchDialog(activity);
            } else {
                showSourceDialog(activity);
            }
        }
        // Runs after every button, so leaveDialog is rebuilt on its next show.
        leaveDialog.dismiss();
        leaveDialog = null;
    }

    //处理标题显示
    public final void updateTitle(String pageUrl, String title) {
       production.LogUtil.debug(logTag, title + patient.StringDecoder.decode("", "") + Uri.parse("" + pageUrl).getHost());
        // Ignored when the fragment is detached. A non-empty appTitle from the arguments takes
        // priority over the page title.
        if (!isAdded()) {
            return;
        }
        if (titleBar != null) {
            titleBar.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(appTitle)) {
                // 从page中取标题栏
              titleBar.setAppTitle(title);
            }

        }
    }

    public final void setupWebView() {
        // The web view is configured in full before initView builds and loads the URL.
        X5WebView.setSmallWebViewEnabled(true);
        webView.init(webView);
        WebSettings settings = webView.getSettings();
        // 本地许可
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 自适应屏幕
        settings.setSupportZoom(true);// 设定支持缩放
        // A decoded token is appended to the default user agent so the server can recognise this
        // client.
        settings.setUserAgentString(settings.getUserAgentString() + patient.StringDecoder.decode("", ""));
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSavePassword(false);
        // The application cache gets no practical size limit and lives in app-private directories
        // obtained through getDir.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(getActivity().getDir(patient.StringDecoder.decode("", ""), 0).getPath());
        settings.setDatabasePath(getActivity().getDir(patient.StringDecoder.decode("", ""), 0).getPath());
        settings.setGeolocationDatabasePath(getActivity().getDir(patient.StringDecoder.decode("", ""), 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Pages are not allowed to load plain-HTTP content into an HTTPS page.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Exposes JsBridge to the page's JavaScript under a decoded object name. This is why
        // getUserInfo checks the page's origin.
        webView.addJavascriptInterface(new JsBridge(this), patient.StringDecoder.decode("", ""));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // checkRedirect runs for every requested URL, even one that handleUrl goes on to
                // consume.
                checkRedirect(url);
                production.LogUtil.debug(logTag, patient.StringDecoder.decode("", "") + url);
                suggest.LogWriter.getInstance().write(patient.StringDecoder.decode("", "") + url, false, true);
                try {
                    currentPageUrl = "" + url;
                    // Returning true stops the web view from loading the URL. The check is skipped
                    // when the fragment is detached, and any exception falls back to the default
                    // handling.
                    if (isAdded() && handleUrl(url)) {
                        return true;
                    }
                } catch (Exception e) {
                    production.LogUtil.debug(logTag, patient.StringDecoder.decode("", "") + e.getMessage());
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                production.LogUtil.debug(logTag, patient.StringDecoder.decode("", "") + loadError + patient.StringDecoder.decode("", "")
                        + Uri.parse("" + url).getHost());
                suggest.LogWriter.getInstance().write(patient.StringDecoder.decode("", "") + Uri.parse("" + url).getHost(), false, true);
                // A finished URL containing the decoded marker makes the view load a fixed decoded
                // address right away.
                if (url.contains(patient.StringDecoder.decode("", ""))) {
                    view.loadUrl(patient.StringDecoder.decode("", ""));
                }
                checkRedirect(url);
                // After a load error, the finished event does not record the page, notify the
                // callback, update the title or hide the error.
                if (loadError) {
                    return;
                }
                if (backImage != null) {
                    backImage.setVisibility(View.GONE);
                }
                // Only the first successful page becomes firstUrl, which goBackInPage and
                // onBackClicked use as the page's home.
                if (firstPage) {
                    firstUrl = url;
                    firstPage = false;
                }
                currentPageUrl = url;
                if (pageCallback != null) {
                    pageCallback.onPageLoaded();
                }
                updateTitle(url, view.getTitle());
                onPageReady(currentPageUrl);
                if (progressBar != null) {
                    progressBar.finishLoading();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    production.LogUtil.print(patient.StringDecoder.decode("", "") + errorCode + patient.StringDecoder.decode("", "")
                            + Uri.parse("" + failingUrl).getHost());
                    suggest.LogWriter.getInstance().write(patient.StringDecoder.decode("", "") + errorCode + patient.StringDecoder.decode("", "")
                            + Uri.parse("" + failingUrl).getHost(), false, true);
                    // The error view and failure callback are set up before the default handling
                    // runs. An exception here is only logged.
                    onLoadError(errorCode, failingUrl);
                } catch (Exception e) {
                    production.LogUtil.debug(logTag, patient.StringDecoder.decode("", "") + e.getMessage());
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resetting displayMode to 0 on each start makes goBackInPage walk the in-page
                // history.
                displayMode = 0;
                production.LogUtil.debug(logTag, patient.StringDecoder.decode("", "") + Uri.parse("" + url).getHost());
                suggest.LogWriter.getInstance().write(patient.StringDecoder.decode("", "") + Uri.parse("" + url).getHost(), false, true);
                // A URL with the decoded marker, when entryType is not a decoded value, closes
                // this page and opens payment. Three of the payment fields are read from the URL's
                // query parameters.
                if (url
                        .contains(patient.StringDecoder.decode("", ""))
                        && !entryType.equals(patient.StringDecoder.decode("", ""))) {
                    closePage(getActivity());
                    Map<String, String> payParams = hypothesis.UrlParams.parseQuery(url);
                    PayResponse.Data payData = new PayResponse.Data(payParams.get(patient.StringDecoder.decode("", "")),
                            payParams.get(patient.StringDecoder.decode("", "")),
                            payParams.get(patient.StringDecoder.decode("", "")),
                            "", navConfig.orderId, navConfig.payType);
                    data.IntentHelper.openPay(hostActivity, payData, navConfig.userKey, navConfig.baseUrl);
                }

            }
        });
        webView.setWebChromeClient(new CustomChromeClient());
        if (nearly.EnvConfig.isTest()) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    public void goBackInPage() {
        // A non-zero displayMode always closes the page.
        if (displayMode == 0) {
            production.LogUtil.debug(logTag, currentPageUrl + patient.StringDecoder.decode("", "") + Uri.parse("" + firstUrl).getHost());
            // On a reset-marker page, back reloads firstUrl instead of leaving.
            if (!TextUtils.isEmpty(currentPageUrl) && currentPageUrl.contains(resetMarker)) {
                webView.loadUrl(firstUrl);
            } else {
                // Both URLs are compared only up to their first decoded separator. So two URLs
                // that differ only after it count as the first page, and the page closes. An empty
                // firstUrl also closes.
                String current = !TextUtils.isEmpty(currentPageUrl) && currentPageUrl.contains(patient.StringDecoder.decode("", ""))
                        ? currentPageUrl.split(patient.StringDecoder.decode("", ""))[0] : currentPageUrl;
                String first = (firstUrl.contains(patient.StringDecoder.decode("", ""))
                        ? firstUrl.split(patient.StringDecoder.decode("", ""))[0] : firstUrl);
                if (TextUtils.isEmpty(firstUrl) || current.equals(first)) {
                    closePage(getActivity());
                } else {
                    // Otherwise back walks the history while there is any, and closes the page
                    // once it runs out.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        closePage(getActivity());
                    }
                }
            }
        } else {
            closePage(getActivity());
        }
    }

    //处理加载错误
    public void onLoadError(int errCode, String failingUrl) {
        // Ignored when the fragment is detached. Stopping the timeout first keeps a later timeout
        // message from overwriting this error text.
        if (isAdded()) {
            cancelTimeout();
            String desc = send.TextHelper.formatTail(failingUrl);

            production.LogUtil.info(logTag, patient.StringDecoder.decode("", "") + desc);
            // The error text includes the error code and the formatted tail of the failing URL.
            errorLayout.setTextValue(
                    advantage.ResHelper.getString(R.string.no_network_error3) + patient.StringDecoder.decode("", "") + errCode + patient.StringDecoder.decode("", "") + desc);
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setWebProgress(100); // 100%
            webView.setVisibility(View.GONE);
            production.LogUtil.warn(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            if (pageCallback != null) {
                production.LogUtil.warn(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                pageCallback.onLoadFailed();
            }
            if (progressBar != null) {
                progressBar.finishLoading();
            }
            // Set last. It then stops onPageFinished from treating the failed page as loaded.
            loadError = true;
        }
    }

    // 设置进度条偏移
    public final void setProgressOffset(int offset) {
        // Converts dp to pixels with the display density and moves the bar vertically. For
        // example, -50 dp at density 2.0 becomes -100 px upward.
        Resources resource = getResources();
        DisplayMetrics dm = resource.getDisplayMetrics();
        float offsetDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, dm);
        progressBar.setTranslationY(offsetDp);
    }

    // 标题栏返回
    public void onBackClicked() {
        // The checks run in order. A reset-marker page clears confirmExit and goes back. If
        // confirmation is required, a set flagged reloads firstUrl once, and otherwise the
        // cancelable exit dialog shows. Without confirmation it simply goes back.
        if (!TextUtils.isEmpty(currentPageUrl) && currentPageUrl.contains(resetMarker)) {
            navConfig.confirmExit = false;
            goBackInPage();
        } else if (navConfig.confirmExit) {
            if (flagged) {
                webView.loadUrl(firstUrl);
                flagged = false;
            } else {
                showExitDialog(hostActivity, true);
            }
        } else {
            goBackInPage();
        }
    }

    public final boolean openFileChooserIntent() {
        // The chooser is created once, bound to this fragment so its results come back through
        // onActivityResult. It always reports true.
        if (fileChooser == null) {
            fileChooser = new wise.FileChooser(getActivity(), this);
        }
        fileChooser.open();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments nothing is read, and pageKind, targetUrl and entryType stay null,
        // which initView and buildUrl rely on being set.
        if (getArguments() != null) {
            pageParam = (medical.Params) getArguments().getParcelable(patient.StringDecoder.decode("", ""));
            if (pageParam != null) {
                pageKind = pageParam.getString(patient.StringDecoder.decode("", ""));
                appTitle = pageParam.getString(patient.StringDecoder.decode("", ""));
                targetUrl = pageParam.getString(patient.StringDecoder.decode("", ""));
                useAppBar = pageParam.getBoolean(patient.StringDecoder.decode("", ""));
                pageSource = pageParam.getString(patient.StringDecoder.decode("", ""));
                baseUrl = pageParam.getString(patient.StringDecoder.decode("", ""));
                entryType = pageParam.getString(patient.StringDecoder.decode("", ""));
            }
            pageData = (PayResponse.Data) getArguments().getParcelable(patient.StringDecoder.decode("", ""));
            // The shared rootedLevel is refreshed whenever arguments exist, before buildUrl runs
            // in initView.
            rootedLevel = nearly.JetSelf.ventrodorsal();
            production.LogUtil.debug(logTag, patient.StringDecoder.decode("", "") + Uri.parse("" + targetUrl).getHost());
        }
    }

    // 文件选择结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. Any other result answers the pending chooser with null so the
        // page can ask again.
        if (resultCode != -1) {
            cancelFileChooser();
            return;
        }
        Uri uri = null;
        // For request code 3, the intent's data is used when an intent is present. Otherwise the
        // chooser's path is tried, then its photoPath. When neither file exists, photoPath is
        // cleared and the method returns without answering the callbacks.
        if (requestCode == 3) {
            try {
                Uri result;
                if (intent != null) {
                    result = intent.getData();
                } else {
                    String path = fileChooser.getPath(intent);
                    if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                        path = fileChooser.photoPath;
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            fileChooser.photoPath = null;
                            return;
                        }
                    }
                    result = Uri.fromFile(new File(path));
                }
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(result);
                }
                if (fileCallbackArray != null) {
                    fileCallbackArray.onReceiveValue(new Uri[]{result});
                }
            } catch (Exception e) {
            }
        } else if (requestCode == 4) {
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    Uri photoUri = fileChooser.photoUri;
                    if (photoUri != null) {
                        uri = photoUri;
                    }
                } else {
                    String path = fileChooser.getPath(intent);
                    if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                        path = fileChooser.photoPath;
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            fileChooser.photoPath = null;
                            return;
                        }
                    }
                    uri = Uri.fromFile(new File(path));
                }
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(uri);
                }
                if (fileCallbackArray != null) {
                    fileCallbackArray.onReceiveValue(new Uri[]{uri});
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed and the helper released before the timer is cancelled.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.destroy();
            webView = null;
        }
        if (webHelper != null) {
            webHelper.release();
            webHelper = null;
        }
        try {
            cancelTimeout();
            // Cancelling the Timer ends its thread. Clearing the handler's messages drops a
            // timeout that was already sent, so it cannot touch destroyed views.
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
            production.LogUtil.error(patient.StringDecoder.decode("", ""), e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is detached, stopped, stripped of clients and JavaScript, and then
        // destroyed, so no callback reaches the fragment after its views are gone.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.setWebViewClientExtension(null);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // Cancelling fires the exit dialog's dismiss listener, which also clears the field.
        if (exitDialog != null) {
            exitDialog.cancel();
            exitDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the chooser, which requested them for camera or file access.
        if (fileChooser != null) {
            fileChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View view) {
    }

}
