/*
 * Shows one news article in a Tencent X5 WebView with a favourite toggle. initView reads the "id",
 * "title" and "key" extras, sets the favourite icon by scanning the CLASS_FAV JSON list and wires
 * the buttons. initEvent, which uses the webView found by initView, configures the WebView,
 * registers two JavaScript bridges and both clients, then calls loadNews. loadNews builds the URL
 * and arms a 60-second timer whose message 1001 replaces the page with an error layout unless a
 * page finish, full progress or a load error cancels it first. After each finished page, injected
 * script collects the image URLs and routes image taps to a preview screen, while favourite
 * changes rewrite the whole CLASS_FAV list after a 300 ms delay.
 */
package com.selbedor.mkapp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbedor.mkapp.HXZTAppMain;
import com.selbedor.mktapp.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import range.MapActivist;

/**
 * 网页加载显示activity
 */
public class HXZTWebViewActivity extends MapActivist {

    /**
     * Used as the log tag for every Log call in this activity.
     */
    public static String TAG = HXZTWebViewActivity.class.getSimpleName();
    public WebView webView;
    public ProgressBar progressBar;
    public View errorLayout;
    public TextView netErrorText;
    public TextView titleView;
    public String title;
    public String newsId = "";
    public ImageView favButton;
    /**
     * Single timer for the load-timeout check; onDestroy cancels it and sets it to null, so a
     * later scheduleTimeout fails inside its own catch and schedules nothing.
     */
    public Timer timer = new Timer();
    /**
     * Holds the pending timeout check, or null when none is armed; cancelTimeout clears it.
     */
    public TimerTask timeoutTask;

    /**
     * 初始化控件及自选状态
     */
    @Override
    public void initView() {
        // The same id is used for matching favourites, for the "id" field of a new favourite and,
        // depending on key, in the page URL.
        newsId = getIntent().getStringExtra("id");
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.webProgressbar);
        errorLayout = findViewById(R.id.error_layout);
        netErrorText = findViewById(R.id.net_error_layout);
        titleView = findViewById(R.id.hxzt_default_title);
        titleView.setText("文章详情");
        favButton = findViewById(R.id.app_right_btn);
        favButton.setVisibility(View.VISIBLE);
        String contents = pale.MapActivist.shammy().imprudent("CLASS_FAV");
        operating.WishMoral favoriteList;
        if (TextUtils.isEmpty(contents)) {
            favoriteList = new operating.WishMoral();
        } else {
            favoriteList = new Gson().fromJson(contents, operating.WishMoral.class);
        }
        //判断自选文件中是否存储
        int index = -1;
        // Matching ignores case and scans the whole list, so with duplicate entries index ends on
        // the last match; only whether it is at least 0 matters here.
        for (int i = 0; i < favoriteList.hulda(); i++) {
            if (favoriteList.imprudent().get(i).munich("id").equalsIgnoreCase(newsId)) {
                index = i;
            }
        }
        // isFavorite picks both the icon and whether the next tap adds or removes the entry.
        isFavorite = index >= 0;
        if (isFavorite) {
            favButton.setImageResource(R.mipmap.tthj_remove_fav);
        } else {
            favButton.setImageResource(R.mipmap.tthj_add_fav);
        }
        //返回按钮
        findViewById(R.id.hxzt_default_back).setOnClickListener(v -> onBackClick(v));
        //自选按钮
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user for whom isVerified() is false is sent to the login screen with 1 and
                // "mine" instead, and the favourite state stays unchanged.
                if (!pale.MapActivist.shammy().isVerified()) {
                    pale.ActivityLauncher.openLogin(HXZTWebViewActivity.this, 1, "mine");
                    return;
                }
                if (isFavorite) {
                    removeFavorite();
                } else {
                    addFavorite();
                }
            }
        });
        //错误按钮
        findViewById(R.id.net_error_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorClick(view);
            }
        });
        // When title is empty, onPageFinished shows the page's own title instead of the fixed
        // "文章详情".
        title = getIntent().getStringExtra("title");
        // key is stored as the "type" of a new favourite and also chooses how loadNews forms the
        // URL.
        key = getIntent().getStringExtra("key");
        progressBar.setProgress(10);
        // With key "4", positionTag stays null and loadNews treats newsId itself as the full URL;
        // otherwise, for id "123", the URL becomes positionTag.munich() followed by "news/h5/123".
        if (!"4".equals(key)) {
            positionTag = new data.ClassicJacket("H5_POSITION_TAG");
        }
        initData();
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initEvent() {
        // The WebView stays hidden until onPageFinished shows it, so a load that times out or
        // fails never shows a partial page.
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webView.getSettings().setDomStorageEnabled(true); //设置适应Html5 的一些方法
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false); //不使用内置缩放控件
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小scroll bar
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.addJavascriptInterface(new NativeBridge(), "isNative");
        webView.setWebViewClient(new NewsWebViewClient());
        // The name "imagelistner" must match the window.imagelistner calls in the script injected
        // by addImageClickListener.
        webView.addJavascriptInterface(new ImageJsInterface(this), "imagelistner");
        webView.setWebChromeClient(new NewsChromeClient());

        loadNews();
    }

    public final void loadNews() {
        if (webView != null) {
            String partUrl = "news/h5/" + newsId;
            if (positionTag != null) {
                newsUrl = positionTag.munich() + partUrl;
            } else {
                newsUrl = newsId;
            }
            Log.e(TAG, "资讯详情 mNewsUrl == " + newsUrl);
            // The timeout is armed before loadUrl, so a load that never reports finish, full
            // progress or an error shows the error layout after 60 seconds.
            scheduleTimeout();
            webView.loadUrl(newsUrl);
        }
    }

    /**
     * Each call makes a new task and overwrites timeoutTask, so callers cancel the previous one
     * first; the task runs on the timer thread and only posts message 1001, leaving all view
     * changes to handler.
     */
    public void scheduleTimeout() {
        try {
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1001);
                }
            };
            //延时检测
            timer.schedule(timeoutTask, 1000 * 60);
        } catch (Exception ex) {
        }
    }

    public void errorClick(View view) {
        // When pale.SpinWell.hula() returns true the tap is ignored and the error layout stays
        // visible.
        if (pale.SpinWell.hula()) {
            return;
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        if (webView != null) {
            // positionTag.biedermeier() runs before the retry, so the next loadNews reads
            // positionTag.munich() again to build the URL.
            if (positionTag != null) {
                positionTag.biedermeier();
            }
            // loadNews schedules the timeout check itself
            loadNews();
        }
    }

    /**
     * Calling this with no armed task does nothing, so the finish, progress and error paths can
     * all call it.
     */
    public void cancelTimeout() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * Created while the activity is being constructed, so messages are handled on that thread's
     * looper, where the views can be changed.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            try {
                // 1001 is the only message acted on; the error text ends with "(1010)" and the
                // host that pale.SpinWell.lanital extracts from newsUrl.
                switch (message.what) {
                    case 1001:
                        showToast(HXZTAppMain.imprudent(R.string.cahj_network_error1));
                        cancelTimeout();
                        webView.setVisibility(View.GONE);
                        String domainHost = pale.SpinWell.lanital(newsUrl);
                        Log.e(TAG, "失败域名：" + domainHost);
                        netErrorText.setText(HXZTAppMain.imprudent(R.string.cahj_no_network_error3)
                                + "(1010)\n" + domainHost);
                        errorLayout.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            } catch (Exception ex) {
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hxzt_web_view;
    }

    public final void initData() {
    }

    private void onBackClick(View view) {
        // Same rule as the back key in onKeyDown: result 1200 is set only when resultPending is
        // true, then the activity finishes.
        if (resultPending) {
            setResult(1200);
        }
        finish();
    }

    public class NativeBridge {
        @JavascriptInterface
        public void toAppPage(String method) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public String newsUrl = "";
    public String key = "";
    public boolean resultPending = false;
    public data.ClassicJacket positionTag;
    /**
     * Set by the retry in onReceivedError so the onPageFinished of the failed load is ignored
     * once; that ignored call clears it again.
     */
    public boolean skipPageFinished = false;
    public boolean isFavorite = false;

    public class NewsWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e(TAG, "加载网页成功..shouldOverrideUrlLoading url = " + url);
            if (url.contains(".jpg") || url.contains(".png")) {
                addImageClickListener();
            } else {
                webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Finishing always disarms the timeout, even when the error layout is showing and the
            // page stays hidden.
            cancelTimeout();
            if (errorLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            if (skipPageFinished) {
                skipPageFinished = false;
                return;
            }
            // positionTag.elaboration() runs only on a finish that actually shows the page, not on
            // an error or a skipped finish.
            if (positionTag != null) {
                positionTag.elaboration();
            }
            webView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            Log.e(TAG, "加载网页完成..onPageFinished");
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(title)) {
                titleView.setText(view.getTitle());
            }
            // 网页加载完后add图片的点击js函数
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    addImageClickListener();
                }

            }, 2000);// 2秒后执行Runnable中的run方法
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.e(TAG, "onReceivedError..request=" + request.isForMainFrame());
            Log.e(TAG, "onReceivedError..request1=" + request.getUrl());
            // Only main-frame failures change the screen; failures of images or scripts just clear
            // skipPageFinished and fall through to the default handling.
            if (request.isForMainFrame()) {
                // When positionTag.imprudent() is true the load is retried at once with a fresh
                // timeout; otherwise the error layout is shown with the failing host.
                if (positionTag != null && positionTag.imprudent()) {
                    skipPageFinished = true;
                    cancelTimeout();
                    webView.setVisibility(View.GONE);
                    loadNews();
                } else {
                    skipPageFinished = false;
                    String domainHost = pale.SpinWell.lanital(request.getUrl().toString());
                    Log.e(TAG, "失败域名：" + domainHost);
                    // The error code is put in parentheses only on Android M and later; older
                    // versions show the message and host alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        netErrorText.setText(HXZTAppMain.imprudent(R.string.cahj_no_network_error3)
                                + "(" + error.getErrorCode() + ")\n" + domainHost);
                    } else {
                        netErrorText.setText(HXZTAppMain.imprudent(R.string.cahj_no_network_error3) + "\n" + domainHost);
                    }
                    errorLayout.setVisibility(View.VISIBLE);
                    progressBar.setProgress(100);
                    webView.setVisibility(View.GONE);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    super.onReceivedError(view, request, error);
                }
            } else {
                skipPageFinished = false;
                super.onReceivedError(view, request, error);
            }
            Log.e(TAG, "onReceivedError..error=" + error.toString());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // handler.cancel() stops the load on any SSL error, so such a page never shows and the
            // failure is reported through the usual error or timeout path.
            super.onReceivedSslError(view, handler, error);
            Log.e(TAG, "onReceivedSslError..error=" + error.toString());
            handler.cancel();
        }

    }

    public ArrayList<String> imageUrls = new ArrayList<>();

    public class ImageJsInterface {

        public Context context;

        public ImageJsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            // Example: imageUrls [a/x.jpg, b/x.jpg, a/y.jpg] gives [a/x.jpg, a/y.jpg]; tapping
            // b/x.jpg finds no exact match, so position stays 0.
            ArrayList<String> imageList = uniqueImageUrls();
            int position = 0;
            for (String string : imageList) {
                if (string.equals(img)) {
                    position = imageList.indexOf(img);
                }
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The preview screen gets the list under "list_image" and the start position under
            // "index", both in a Bundle stored as the extra "bundle".
            bundle.putStringArrayList("list_image", imageList);
            bundle.putInt("index", position);
            intent.putExtra("bundle", bundle);
            intent.setClass(context, block.seven.submit.educational.ImagePreviewActivity.class);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void readImageUrl(String img) {
            Log.e(TAG, "添加图片地址Image：" + img);
            // Called once per img element each time the script is injected; entries are only
            // removed by addImageClickListener.
            imageUrls.add(img);
        }
    }

    public class NewsChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i(TAG, "newProgress=" + newProgress);
            // Reaching 100 disarms the timeout even before onPageFinished arrives.
            if (newProgress >= 100) {
                cancelTimeout();
            }
            updateProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    public final void updateProgress(int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
    }


    /**
     * 去除重复图片地址
     */
    public final ArrayList<String> uniqueImageUrls() {
        // Deduplicates by the part after the last "/" including the slash, so "h/a/p.png" and
        // "h/b/p.png" both give "/p.png" and only the first path is kept, in its original order.
        ArrayList<String> uniquePaths = new ArrayList<>();
        Set<String> fileNameSet = new HashSet<String>();
        for (String path : imageUrls) {
            String fileName = path.substring(path.lastIndexOf("/"));
            if (fileNameSet.add(fileName)) {
                uniquePaths.add(path);
            }
        }
        return uniquePaths;
    }

    /**
     * 添加图片点击事件
     */
    public final void addImageClickListener() {
        Log.e(TAG, "加载网页完成..addImageClickListner");
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        if (webView != null) {
            imageUrls.clear();
            // For each img the script first reports its src through readImageUrl, then sets
            // onclick to call openImage with that src.
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++) " +
                    "{window.imagelistner.readImageUrl(objs[i].src);  objs[i].onclick=function()  {  " +
                    "window.imagelistner.openImage(this.src);  }" +
                    " }" +
                    "})()");
        }
    }

    /**
     * 释放WebView
     */
    public void releaseWebView() {
        // The WebView is removed from its parent and stripped of clients before destroy; webView
        // becomes null only if destroy does not throw, after which loadNews and
        // addImageClickListener do nothing.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.clearHistory();

            webView.clearView();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();

            try {
                webView.destroy();
                webView = null;
            } catch (Throwable ex) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disarms any pending check and stops the timer thread so no 1001 message arrives after
        // the activity is destroyed.
        cancelTimeout();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Activity 从窗口游离时调用
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The WebView is released here when the window is detached, not in onDestroy.
        releaseWebView();
    }

    /**
     * 本地按键控制页面跳转
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always finishes the activity; it never steps back through the WebView's
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (resultPending) {
                setResult(1200);
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * After 300 ms on the main looper the list is read again, at most one matching entry (the
     * last) is removed, and the whole list is written back; with no match the list is still
     * rewritten and the state still becomes not-favourite.
     */
    public final void removeFavorite() {
        //延时300毫秒
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                String contents = pale.MapActivist.shammy().imprudent("CLASS_FAV");
                operating.WishMoral favoriteList;
                if (TextUtils.isEmpty(contents)) {
                    favoriteList = new operating.WishMoral();
                } else {
                    favoriteList = new Gson().fromJson(contents, operating.WishMoral.class);
                }
                int index = -1;
                for (int i = 0; i < favoriteList.hulda(); i++) {
                    if (favoriteList.imprudent().get(i).munich("id").equalsIgnoreCase(newsId)) {
                        index = i;
                    }
                }
                if (index >= 0) {
                    favoriteList.lanital(index);
                }
                pale.MapActivist.shammy().biedermeier("CLASS_FAV", new Gson().toJson(favoriteList));
                isFavorite = false;
                favButton.setImageResource(R.mipmap.tthj_add_fav);
                showToast("取消自选成功");
            }
        }, 300);
    }

    //添加自选
    public final void addFavorite() {
        // Appends a new entry with title, id and key as "type" without checking for an existing
        // one; only isFavorite in the click handler prevents duplicates.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                String contents = pale.MapActivist.shammy().imprudent("CLASS_FAV");
                operating.WishMoral favoriteList;
                if (TextUtils.isEmpty(contents)) {
                    favoriteList = new operating.WishMoral();
                } else {
                    favoriteList = new Gson().fromJson(contents, operating.WishMoral.class);
                }
                operating.SpinWell item = new operating.SpinWell();
                item.helix("title", title);
                item.helix("id", newsId);
                item.helix("type", key);
                favoriteList.ventrodorsal(item);
                pale.MapActivist.shammy().biedermeier("CLASS_FAV", new Gson().toJson(favoriteList));
                isFavorite = true;
                favButton.setImageResource(R.mipmap.tthj_remove_fav);
                showToast("添加自选成功");
            }
        }, 300);
    }
}
