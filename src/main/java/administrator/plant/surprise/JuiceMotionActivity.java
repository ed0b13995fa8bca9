/*
 * Shows a web article in a WebView, building its address from a host chosen by HostSelector plus
 * the item value and page id passed in the launching Intent. loadPage arms a 20-second Timer task
 * and loads the URL. The task posts message 1 to the main-thread handler, while PageClient and
 * ProgressClient cancel it once the current URL completes. On a timeout or a main-frame error the
 * code asks the selector for another host and reloads, showing the tap-to-retry error layout only
 * when no host is left. Two JavaScript bridges let the page open native pages and an image
 * preview, and the title bar offers sharing and a collection toggle.
 */
package administrator.plant.surprise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import block.seven.submit.educational.ImagePreviewActivity;

import data.AppConfig;
import data.HostSelector;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import management.mouse.professional.lack.DressFifteen;

import prime.communication.galaxy.district.ArabBase;

import production.LogUtils;

import propose.islamic.criticism.nor.WakeFuture;

import sake.BaseActivity;

import struggle.TitleBarClickListener;

public class JuiceMotionActivity extends BaseActivity {

    /**
     * Alias of this, so anonymous listeners and bridges can pass the activity without qualifying
     * it.
     */
    public Activity host = this;
    /**
     * One timer serves every load; onDestroy cancels it and sets it to null, after which
     * scheduleTimeout can no longer arm a task.
     */
    public Timer timer = new Timer();
    public WebView webView;
    public TimerTask timeoutTask;
    public DressFifteen errorLayout;
    public HostSelector loader;
    /**
     * Full URL of the last loadPage call; callbacks compare incoming URLs against it to ignore
     * redirects, subframes and the fallback page.
     */
    public String currentUrl = "";
    public String pageId = "";
    public String title;
    public medical.NewsItem item;
    public String collectKey = "";
    public boolean collectChanged = false;
    public WakeFuture countDownLayout;
    public province.UrlRouter urlRouter;
    //切换地址重新加载时清除：旧地址页面的加载完成回调因地址不同已被忽略，新地址页面的回调要处理
    public boolean ignoreNextFinish = false;
    /**
     * Filled by the page through ImageBridge.readImageUrl and never cleared here, so repeated
     * reports accumulate until uniqueImageUrls filters them.
     */
    public ArrayList<String> imageUrls = new ArrayList<String>();
    public static String LOG_TAG = patient.StringDecoder.decode("", "");
    public ArabBase progressBar;

    //加载超时处理：可切换地址时重新加载，否则显示错误页
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1) {
                    // tryNextHost moves the selector to another host; true means a retry is
                    // possible, so the stale task is cancelled and loadPage rebuilds currentUrl
                    // from the new host.
                    if (loader.tryNextHost()) {
                        ignoreNextFinish = false;
                        cancelTimeout();
                        webView.setVisibility(View.GONE);
                        reloadPage(JuiceMotionActivity.this);
                    } else {
                        // The toast is shown only while the activity is resumed, but the error
                        // layout is updated either way.
                        if(resumed) {
                            showToast(AppConfig.getInstance().getConfig().optString(patient.StringDecoder.decode("", "")));
                        }
                        cancelTimeout();
                        webView.setVisibility(View.GONE);
                        // The failing URL, as formatted by TextHelper.formatTail, is both logged
                        // and appended to the error text shown to the user.
                        String displayUrl = send.TextHelper.formatTail(currentUrl);
                        LogUtils.error(LOG_TAG, patient.StringDecoder.decode("", "") + displayUrl);
                        errorLayout.setTextValue(advantage.ResUtils.getString(R.string.no_network_error3) + patient.StringDecoder.decode("", "") + displayUrl);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                LogUtils.exception(patient.StringDecoder.decode("", ""), e);
            }
        }
    };

    /**
     * Thin static wrappers let the inner clients and bridges reach the activity's methods through
     * an explicit instance.
     */
    public static void openFallback(JuiceMotionActivity activity) {
        activity.loadFallbackPage();
    }

    public static void reloadPage(JuiceMotionActivity activity) {
        activity.loadPage();
    }

    public static ArrayList imageUrlsOf(JuiceMotionActivity activity) {
        return activity.uniqueImageUrls();
    }

    public static void updateProgressOf(JuiceMotionActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    public class PageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.debug(patient.StringDecoder.decode("", "") + url);
            if (!url.equals(currentUrl)) {
                return;
            }
            cancelTimeout();
            // If the error layout is already visible, a late finish must not reveal the WebView
            // over the error message.
            if (errorLayout.getVisibility() != View.VISIBLE) {
                // The flag is consumed once: it swallows a single finish, then later finishes
                // proceed normally.
                if (ignoreNextFinish) {
                    ignoreNextFinish = false;
                    return;
                }
                if (loader != null) {
                    // Tells the selector that its current host worked.
                    loader.markSuccess();
                }
                webView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                if (progressBar != null) {
                    progressBar.finishLoading();
                }

                // Two seconds after a successful finish, the fallback page is loaded into the same
                // WebView through openFallback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openFallback(JuiceMotionActivity.this);
                    }
                }, 2000);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest resReq, final WebResourceError error) {
            LogUtils.debug(patient.StringDecoder.decode("", "") + resReq.isForMainFrame() + patient.StringDecoder.decode("", "") + resReq.getUrl());
            // Only main-frame failures switch hosts or show the error page; failed images or
            // scripts just fall through to the default handling.
            if (resReq.isForMainFrame()) {

                if (loader.tryNextHost()) {
                    ignoreNextFinish = false;
                    cancelTimeout();
                    webView.setVisibility(View.GONE);
                    reloadPage(JuiceMotionActivity.this);
                } else {
                    ignoreNextFinish = false;
                    final String displayUrl = send.TextHelper.formatTail(resReq.getUrl().toString());
                    LogUtils.error(LOG_TAG, patient.StringDecoder.decode("", "") + displayUrl);
                    // WebResourceError.getErrorCode exists from API 23, so the code is added to
                    // the message only on M and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        errorLayout.setTextValue(advantage.ResUtils.getString(R.string.no_network_error3) + patient.StringDecoder.decode("", "") + error.getErrorCode() + patient.StringDecoder.decode("", "") + displayUrl);
                    } else {
                        errorLayout.setTextValue(advantage.ResUtils.getString(R.string.no_network_error3) + "\n" + displayUrl);
                    }
                    errorLayout.setVisibility(View.VISIBLE);
                    // The progress bar is driven to 100 so it stops showing activity on the error
                    // page.
                    progressBar.setWebProgress(100);
                    webView.setVisibility(View.GONE);
                    if (progressBar != null) {
                        progressBar.finishLoading();
                    }
                    super.onReceivedError(view, resReq, error);
                }
            } else {
                ignoreNextFinish = false;
                super.onReceivedError(view, resReq, error);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.debug(patient.StringDecoder.decode("", "") + url);
            // Every navigation is consumed (true is always returned): the router gets the first
            // chance, URLs containing either decoded marker go to the fallback page, and anything
            // else loads in this WebView instead of an external browser.
            if (urlRouter.handleUrl(JuiceMotionActivity.this, url)) {
                return true;
            } else if (url.contains(patient.StringDecoder.decode("", ""))
                    || url.contains(patient.StringDecoder.decode("", ""))) {
                openFallback(JuiceMotionActivity.this);
                return true;
            } else {
                webView.loadUrl(url);
                return true;
            }
        }
    }

    /**
     * A null check covers the case where the layout lacks the progress bar.
     */
    public final void updateProgress(int progress) {
        if(progressBar != null) {
            progressBar.setWebProgress(progress);
        }
    }

    public class ProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(final WebView view, int newProgress) {
            LogUtils.info(LOG_TAG, patient.StringDecoder.decode("", "") + newProgress + patient.StringDecoder.decode("", "") + currentUrl + patient.StringDecoder.decode("", "") + view.getUrl());
            // Reaching 100 for currentUrl cancels the timeout even before onPageFinished arrives;
            // progress for any other URL still updates the bar but keeps the timer running.
            if (newProgress >= 100 && view.getUrl().equals(currentUrl)) {
                cancelTimeout();
            }
            updateProgressOf(JuiceMotionActivity.this, newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Exposed to page JavaScript in initData; its methods are called from the WebView's JavaScript
     * thread, not the UI thread.
     */
    public class ImageBridge {
        public Context context;

        public ImageBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String url) {
            // The list is de-duplicated first, so the position refers to the filtered list that
            // the preview receives.
            ArrayList<String> imgUrls = imageUrlsOf(JuiceMotionActivity.this);
            int curImgPosition = 0;
            for (String imgUrl : imgUrls) {
                // indexOf returns the first match, and a URL not in the list leaves the position
                // at 0, so the preview opens on the first image.
                if (imgUrl.equals(url)) {
                    //用户点击的图片位置
                    curImgPosition = imgUrls.indexOf(url);
                }

            }

            // The image list and the start index travel in one Bundle nested under a single extra
            // to ImagePreviewActivity.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(patient.StringDecoder.decode("", ""), imgUrls);
            bundle.putInt(patient.StringDecoder.decode("", ""), curImgPosition);
            intent.putExtra(patient.StringDecoder.decode("", ""), bundle);
            intent.setClass(context, ImagePreviewActivity.class);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void readImageUrl(String url) {
            LogUtils.debug(patient.StringDecoder.decode("", "") + url);
            // Duplicates are kept here; filtering happens when an image is opened.
            imageUrls.add(url);
        }
    }

    //按图片名去重
    public final ArrayList<String> uniqueImageUrls() {
        ArrayList<String> mlist = new ArrayList<String>();
        Set<String> nameList = new HashSet<String>();
        for (String url : imageUrls) {
            // The key is the tail of the URL from the last occurrence of the decoded separator, so
            // two URLs with the same tail but different paths count as one image and only the
            // earlier one is kept.
            String imgName = url.substring(url.lastIndexOf(patient.StringDecoder.decode("", "")));
            if (nameList.add(imgName)) {
                mlist.add(url);
            }
        }
        return mlist;
    }

    /**
     * Lets page JavaScript hand a URL to a fresh UrlRouter, which opens the matching native page
     * over this activity.
     */
    public class AppPageBridge {
        @JavascriptInterface
        public void toAppPage(final String url) {
            province.UrlRouter router = new province.UrlRouter();
            router.openAppPage(host, "", null, webView, url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void initData() {
        urlRouter = new province.UrlRouter();
        // The WebView stays hidden until onPageFinished accepts the current URL, so partial or
        // failed pages are never shown.
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setHorizontalScrollBarEnabled(false); // 水平不显示
        webView.setVerticalScrollbarOverlay(true); // 垂直可以覆盖
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName(patient.StringDecoder.decode("", "")); //设置编码格式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //网页通过此接口跳转到原生页面
        webView.addJavascriptInterface(new AppPageBridge(), patient.StringDecoder.decode("", ""));
        webView.setWebViewClient(new PageClient());
        webView.addJavascriptInterface(new ImageBridge(this), patient.StringDecoder.decode("", ""));
        webView.setWebChromeClient(new ProgressClient());
        // Remote debugging of web contents is turned on only in the test environment.
        if (nearly.EnvConfig.isTest()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        loadPage();
    }

    public final void loadPage() {
        if (webView != null) {
            // The path is built from decoded pieces, the item's value for a decoded key and
            // pageId; the host is prefixed separately so a host switch only changes that prefix.
            currentUrl = patient.StringDecoder.decode("", "") + item.getValue(patient.StringDecoder.decode("", ""))
                    + patient.StringDecoder.decode("", "") + pageId;
            currentUrl = loader.getHost() + currentUrl;
            LogUtils.debug(patient.StringDecoder.decode("", "") + currentUrl);
            // The timeout is armed before loadUrl so that even a load that never calls back is
            // caught.
            scheduleTimeout();
            webView.loadUrl(currentUrl);
        }
    }

    //20秒后触发超时处理
    public void scheduleTimeout() {
        try {

            // Each call replaces timeoutTask without cancelling the previous one, so callers
            // cancel first; the retry paths call cancelTimeout before loadPage.
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            };
            // 20 * 1000 = 20000 ms; after onDestroy the timer is cancelled or null, the schedule
            // call throws, and the catch only logs it.
            timer.schedule(timeoutTask, 20 * 1000);
        } catch (Exception e) {
            LogUtils.exception(patient.StringDecoder.decode("", ""), e);
        }
    }

    public final void loadFallbackPage() {
        LogUtils.debug(patient.StringDecoder.decode("", ""));
        if (webView != null) {
            webView.loadUrl(patient.StringDecoder.decode("", ""));
        }
    }

    public void cancelTimeout() {
        if (timeoutTask != null) {
            // Cancelling a TimerTask that has not yet run stops it from posting; clearing the
            // field makes repeated calls no-ops.
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    public void errorClick(View v) {
        // Rapid repeat taps are ignored.
        if(campus.ClickUtils.isFastClick()) {
            return;
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        if(webView != null) {
            // reset returns the selector to its starting state, so a manual retry walks the host
            // list again from the start.
            loader.reset();
            loadPage();
        }
    }

    @Override
    public void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ArabBase)findViewById(R.id.webProgressbar);
        errorLayout = (DressFifteen) findViewById(R.id.error_layout);
        countDownLayout = (WakeFuture) findViewById(R.id.count_down_layout);
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorClick(v);
            }
        });

        // The title, item and page id come from the launching Intent under decoded keys; loadPage
        // later reads item and pageId.
        Intent intent = getIntent();
        title = intent.getStringExtra(patient.StringDecoder.decode("", ""));
        item = intent.getParcelableExtra(patient.StringDecoder.decode("", ""));
        pageId = intent.getStringExtra(patient.StringDecoder.decode("", ""));

        titleBar.setAppTitle(title);
        if (AppConfig.getInstance().isShareEnabled()) {
            titleBar.setRightResource(R.mipmap.a_icon_menu_share, 0);
        }
        progressBar.startLoading();
        // The bar starts at 10 so the user sees movement before the first progress callback.
        progressBar.setProgress(10);
        loader = new HostSelector(patient.StringDecoder.decode("", ""));
        titleBar.setBtnClickListener(new TitleBarClickListener() {
            @Override
            public void onButtonClick(int id) {
                // Share uses the current URL, which includes whichever host is currently selected.
                if (id == R.id.title_right_btn) {//分享功能
                    new wood.ShareCopyDialog(host, currentUrl).show();
                } else if (id == R.id.title_right_btn2) {//收藏
                    // Nothing happens while collectKey is empty; otherwise collectChanged makes
                    // onDestroy broadcast the change.
                    if (!TextUtils.isEmpty(collectKey)) {
                        collectChanged = true;
                        if (recover.CollectionManager.getInstance().isCollected(collectKey)) {
                            recover.CollectionManager.getInstance().removeCollection(collectKey);
                            titleBar.setRightResource2(R.mipmap.kg_collection_normal, 0);
                            showToast(advantage.ResUtils.getString(R.string.collection_cancle));
                        } else {
                            // Before saving, the item gets the title and the current time in
                            // milliseconds, then is stored as JSON under collectKey.
                            item.putValue(patient.StringDecoder.decode("", ""), title);//添加收藏标题
                            item.putValue(patient.StringDecoder.decode("", ""), String.valueOf(System.currentTimeMillis()));
                            recover.CollectionManager.getInstance().addCollection(collectKey, item.toJson());
                            titleBar.setRightResource2(R.mipmap.kg_collection_pressed, 0);
                            showToast(advantage.ResUtils.getString(R.string.collection_success));
                        }
                    }
                } else {
                    // Any other title bar button closes the page.
                    finish();
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 311 from a started activity closes this one too.
        if (resultCode == 311) {
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (collectChanged) {
            // Other screens learn of a collection change only when this page is destroyed, through
            // one RxBus post carrying collectKey.
            gradually.RxBus.getDefault().post(patient.StringDecoder.decode("", ""), collectKey);
        }
        // Cancelling the task and then the whole timer keeps a pending timeout from posting to the
        // handler after destruction.
        cancelTimeout();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (countDownLayout != null) {
            countDownLayout.stopCountDown();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseWebView();
    }

    public void releaseWebView() {
        if (webView != null) {
            // The WebView is detached from its parent before being stopped and destroyed.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            // Clearing JavaScript and both clients stops further callbacks into this activity's
            // inner classes.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            try {
                webView.destroy();
                // The field is set to null only when destroy succeeds; the null checks in
                // loadPage, loadFallbackPage and errorClick then skip their work.
                webView = null;
            } catch (Throwable ex) {
            }
        }
    }

    @Override
    public void initEvents() {
        //收到事件时，若正在显示错误页则重新加载
        addDisposable(gradually.RxBus.getDefault().toObservable(patient.StringDecoder.decode("", ""), Bundle.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Bundle>() {
            @Override
            public void ventrodorsal(Bundle bundle) throws Exception {
                if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                    errorClick(errorLayout);
                }
            }
        }));
    }
}
