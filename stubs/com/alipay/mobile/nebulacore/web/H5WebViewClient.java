package com.alipay.mobile.nebulacore.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebResourceResponse;

import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;
import com.alipay.mobile.nebula.webview.APHttpAuthHandler;
import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebResourceRequest;
import com.alipay.mobile.nebula.webview.APWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
/**
 * Stand-in for the Alipay mPaaS nebula H5 container's web view client (not served by a registry): the
 * callbacks the agent's WebViewClientDelegate overrides and hands on, each doing what a base client does
 * when nothing is overridden (nothing handled or intercepted).
 */
public class H5WebViewClient {
    public void onLoadResource(APWebView view, String url) {
    }

    public void onPageStarted(APWebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(APWebView view, String url, long cost) {
    }

    public void onResourceFinishLoad(APWebView view, String resource, long cost) {
    }

    public String getPageUrl() {
        return null;
    }

    public void onReceivedError(APWebView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedLoginRequest(APWebView view, String realm, String account, String args) {
    }

    public void onReceivedHttpError(APWebView view, int statusCode, String failUrl) {
    }

    public void onScaleChanged(APWebView view, float oldScale, float newScale) {
    }

    public void onReceivedResponseHeader(Map<String, List<String>> headers) {
    }

    public void onRelease() {
    }

    public boolean shouldOverrideKeyEvent(APWebView view, KeyEvent event) {
        return false;
    }

    public void onUnhandledKeyEvent(APWebView view, KeyEvent event) {
    }

    public void onReceivedSslError(APWebView view, APSslErrorHandler handler, SslError error) {
    }

    public void onFormResubmission(APWebView view, Message dontResend, Message resend) {
    }

    public void doUpdateVisitedHistory(APWebView view, String url, boolean isReload) {
    }

    public void onReceivedHttpAuthRequest(APWebView view, APHttpAuthHandler handler, String host, String realm) {
    }

    public WebResourceResponse shouldInterceptRequest(APWebView view, String url) {
        return null;
    }

    public WebResourceResponse shouldInterceptRequest(APWebView view, APWebResourceRequest request) {
        return null;
    }

    public boolean shouldOverrideUrlLoading(APWebView view, String url) {
        return false;
    }

    public void onFirstVisuallyRender(APWebView webView) {
    }

    public Map getRequestMap() {
        return null;
    }

    public void setWebProvider(H5ContentProvider webContentProvider) {
    }

    public String getJSBridge() {
        return null;
    }

    public String getShareUrl() {
        return null;
    }

    public String getRedirectUrl() {
        return null;
    }

    public void setCheckingUrl(String url) {
    }

    public boolean shouldOverrideUrlLoadingForUC(APWebView view, String s, int schemePlan) {
        return false;
    }

    public boolean shouldInterceptResponse(APWebView view, HashMap<String, String> headers) {
        return false;
    }

    public void onResourceResponse(APWebView view, HashMap<String, String> headers) {
    }

    public void onTooManyRedirects(APWebView view, Message cancelMsg, Message continueMsg) {
    }

    public void onWebViewEvent(APWebView webView, int event, Object o) {
    }
}
