/*
 * Shows one web page whose URL comes in the launching Intent, with a progress bar and an error
 * panel that offers a retry. initViews binds the views and reads the URL. initData sets up the
 * WebView, installs the chrome and page clients, and starts the first load. initEvents subscribes
 * to a bus event that reloads the page, but only while the error panel is showing. loadUrl is the
 * reload path shared by the retry tap and that event.
 */
package administrator.decision.efficient;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import hyh.ph.bn.R;

import management.mouse.professional.lack.DressFifteen;

import prime.communication.galaxy.district.WebProgressBar;

public class WebActivity extends sake.BaseActivity {

    public WebView webView;
    public WebProgressBar progressBar;
    public String pageTag = patient.StringDecoder.decode("", "");
    public DressFifteen errorLayout;
    /**
     * Replaced in initViews by the Intent extra, which getStringExtra returns as null when the
     * extra is absent.
     */
    public String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Tapping the error panel retries the same url.
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUrl();
            }
        });
        // 支援js
        WebSettings webSettings = webView.getSettings();
        // File access is off on all three paths, while JavaScript and DOM storage are on. Mixed
        // HTTP content on HTTPS pages is never allowed.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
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
        // getDir with mode 0 (MODE_PRIVATE) creates the app-private directory if it is missing and
        // returns it. This places the cache, database and geolocation stores inside app storage.
        webSettings.setAppCachePath(WebActivity.this.getDir(patient.StringDecoder.decode("", ""), 0).getPath());
        webSettings.setDatabasePath(WebActivity.this.getDir(patient.StringDecoder.decode("", ""), 0).getPath());
        webSettings.setGeolocationDatabasePath(WebActivity.this.getDir(patient.StringDecoder.decode("", ""), 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress > 70 && progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                WebActivity.this.updateProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Concatenating with an empty string turns a null page title into the text "null"
                // instead of throwing.
                WebActivity.this.titleBar.setAppTitle("" + view.getTitle());
            }
        });

        production.LogUtil.info(pageTag, patient.StringDecoder.decode("","") + url);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient());
        // This client replaces the one set just above. It hides the progress bar when a page
        // finishes and swaps the WebView for the error panel when a load fails.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                // Every new load, retries included, hides the error panel and shows the WebView
                // again.
                super.onPageStarted(view, url, favicon);
                errorLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
                // Only the host of the failing URL is logged and shown, after the error-text
                // resource and the WebResourceError code.
                String compactUrl = send.TextHelper.extractHost(view.getUrl());
                production.LogUtil.error(pageTag, patient.StringDecoder.decode("","") + compactUrl);
                errorLayout.setTextValue(advantage.ResUtil.getString(R.string.no_network_error3) + patient.StringDecoder.decode("","") + error.getErrorCode() + patient.StringDecoder.decode("","") + compactUrl);
                errorLayout.setVisibility(View.VISIBLE);

                webView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initViews() {
        progressBar = findViewById(R.id.progressbar);
        // Cast so that setClickListener and setTextValue, which DressFifteen defines, can be
        // called.
        errorLayout = (DressFifteen) findViewById(R.id.error_layout);
        webView = findViewById(R.id.webview);
        // 上一頁傳來的 URL
        url = getIntent().getStringExtra(patient.StringDecoder.decode("", ""));
    }

    @Override
    public void initEvents() {
        // The subscription goes through addSubscription. Its handler reloads only while the error
        // panel is visible, so a page that is already shown is not reloaded.
        addSubscription(gradually.MessageBus.getInstance().observe(patient.StringDecoder.decode("",""), Bundle.class)
                .transform(previous.RxSchedulers.ioToMain()).subscribe(new atmosphere.EventHandler<Bundle>() {
                    @Override
                    public void handle(Bundle bundle) throws Exception {
                        if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                            loadUrl();
                        }
                    }
                }));
    }

    /**
     * Does nothing before initViews binds webView. It shows the WebView right away, and
     * onPageStarted then hides the error panel.
     */
    public final void loadUrl() {
        if (webView != null) {
            webView.loadUrl(url);
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every progress callback: it makes the bar visible and passes it the 0–100 value.
     */
    public final void updateProgress(int newProgress) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setWebProgress(newProgress);
        }
    }

}
