/*
 * Wraps an existing H5WebViewClient and forwards each callback to it, recording page timings,
 * resource timings and load errors for the agent along the way. onPageStarted keeps the URL so
 * that a later SSL error can be reported against that page. Page-finish and resource-finish costs
 * become records only while both Harvest switches, HTTP network and web view, are on. Error
 * reports also need the AgentConfig web view and error-collection switches. The two error
 * callbacks report before forwarding, while the other recording callbacks forward first.
 */
package com.networkbench.agent.impl.webview.delegate;

import android.annotation.TargetApi;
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
import com.alipay.mobile.nebulacore.web.H5WebViewClient;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.WebViewRecorder;
import com.networkbench.agent.impl.webview.WebViewErrorReporter;
import com.networkbench.agent.impl.webview.payload.PageLoadRecord;
import com.networkbench.agent.impl.webview.payload.WebViewRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import patient.JetSelf;

public class WebViewClientDelegate extends H5WebViewClient {
    /**
     * The wrapped client that every override calls. It is never checked for null, so a null would
     * throw at the first forwarded callback.
     */
    private H5WebViewClient delegate;
    /**
     * URL of the most recent onPageStarted on this instance. It starts empty, so an SSL error
     * before any page start is reported with an empty URL. Unlike the static counter in
     * ChromeClientDelegate, it belongs to each instance.
     */
    private String currentUrl="";

    public WebViewClientDelegate(H5WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onLoadResource(APWebView view, String url) {
        this.delegate.onLoadResource(view, url);
    }

    @Override
    public void onPageStarted(APWebView view, String url, Bitmap favicon) {
        this.delegate.onPageStarted(view, url, favicon);
        // Saved after forwarding and regardless of any switch; onReceivedSslError reads it.
        currentUrl=url;
        // Logs the URL, the web view's class name and the view itself on every page start.
        NBSLog.logEvent(JetSelf.ventrodorsal("", "") + url+JetSelf.ventrodorsal("", "")+view.getClass().getName()+JetSelf.ventrodorsal("", "")+view);

        // This branch only logs; no record is built at page start.
        if (Harvest.isHttp_network_enabled() && Harvest.isWebView_enabled()){
            NBSLog.logEvent(JetSelf.ventrodorsal("", ""));
        }
    }

    @Override
    public void onPageFinished(APWebView view, String url, long cost) {
        this.delegate.onPageFinished(view, url, cost);
        // Adds a page load record, holding the URL and the cost as its load end, to the page group
        // of the shared WebViewRecorder report. The int cast keeps only the low 32 bits, so a cost
        // above Integer.MAX_VALUE wraps to a negative value.
        if (Harvest.isHttp_network_enabled() && Harvest.isWebView_enabled()) {
            WebViewRecorder.report.getPageGroup().addRecord(new PageLoadRecord.Builder().setPageUrl(url).setLoadEnd((int) cost).build());
        }
    }

    @Override
    public void onResourceFinishLoad(APWebView view, String resource, long cost) {
        this.delegate.onResourceFinishLoad(view, resource, cost);
        if (Harvest.isHttp_network_enabled() && Harvest.isWebView_enabled()) {
            // Each finished resource becomes one WebViewRecord holding the resource URL and the
            // cost, cast to int, as its end time. The record is handed to the static
            // WebViewRecorder.record.
            WebViewRecorder.record(new WebViewRecord.WebViewRecordBuilder().setUrl(resource).setEndTime((int) cost).build());
        }
    }

    @Override
    public String getPageUrl() {
        return this.delegate.getPageUrl();
    }

    @Override
    public void onReceivedError(APWebView view, int errorCode, String description, String failingUrl) {
        // Reporting needs four switches: the two AgentConfig checks here and the two Harvest
        // checks inside the try. Example: with error collection off, nothing is logged or
        // reported, and the error only reaches the wrapped client.
        if (AgentConfig.getInstance().isWebViewEnabled() && AgentConfig.getInstance().isErrorCollectEnabled()) {
            // Only Exception is caught, so an Error thrown by the reporter would escape and skip
            // the forward at the end.
            try{
                if (Harvest.isHttp_network_enabled() && Harvest.isWebView_enabled()){
                    AgentConfig.log.info(JetSelf.ventrodorsal("", "")+ errorCode+JetSelf.ventrodorsal("", "")+description+JetSelf.ventrodorsal("", "")+failingUrl);
                    WebViewErrorReporter.reportError(errorCode, description, failingUrl);
                }
            }catch (Exception e){
                AgentConfig.log.error(JetSelf.ventrodorsal("", ""));
            }
        }
        // The forward runs after reporting, whether the report succeeded or threw an Exception.
        this.delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedLoginRequest(APWebView view, String realm, String account, String args) {
        this.delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public void onReceivedHttpError(APWebView view, int statusCode, String failUrl) {
        this.delegate.onReceivedHttpError(view, statusCode, failUrl);
    }

    @Override
    public void onScaleChanged(APWebView view, float oldScale, float newScale) {
        this.delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedResponseHeader(Map<String, List<String>> headers) {
        this.delegate.onReceivedResponseHeader(headers);
    }

    @Override
    public void onRelease() {
        this.delegate.onRelease();
    }

    @Override
    public boolean shouldOverrideKeyEvent(APWebView view, KeyEvent event) {
        return this.delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(APWebView view, KeyEvent event) {
        this.delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onReceivedSslError(APWebView view, APSslErrorHandler handler, SslError error) {
        // Uses the same four switches as onReceivedError. The error is paired with currentUrl from
        // the last onPageStarted, not with any URL taken from this callback.
        if (AgentConfig.getInstance().isWebViewEnabled() && AgentConfig.getInstance().isErrorCollectEnabled()) {
            try{
                if (Harvest.isHttp_network_enabled() && Harvest.isWebView_enabled()){
                    AgentConfig.log.info(JetSelf.ventrodorsal("", ""));
                    WebViewErrorReporter.reportSslError(error,currentUrl);
                }
            }catch (Exception e){
                AgentConfig.log.error(JetSelf.ventrodorsal("", ""));
            }
        }
        // The handler is passed on untouched, so the wrapped client alone decides whether the load
        // proceeds or is cancelled.
        this.delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onFormResubmission(APWebView view, Message dontResend, Message resend) {
        this.delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void doUpdateVisitedHistory(APWebView view, String url, boolean isReload) {
        this.delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedHttpAuthRequest(APWebView view, APHttpAuthHandler handler, String host, String realm) {
        this.delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @TargetApi(11)
    @Override
    public WebResourceResponse shouldInterceptRequest(APWebView view, String url) {
        // Both overloads return the wrapped client's response, so this wrapper never substitutes
        // content for a request.
        return this.delegate.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(APWebView view, APWebResourceRequest request) {
        return this.delegate.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(APWebView view, String url) {
        return this.delegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onFirstVisuallyRender(APWebView webView) {
        this.delegate.onFirstVisuallyRender(webView);
    }

    /**
     * Returns the raw Map just as the wrapped client gives it.
     */
    @Override
    public Map getRequestMap() {
        return this.delegate.getRequestMap();
    }

    @Override
    public void setWebProvider(H5ContentProvider webContentProvider) {
        this.delegate.setWebProvider(webContentProvider);
    }

    @Override
    public String getJSBridge() {
        return this.delegate.getJSBridge();
    }

    @Override
    public String getShareUrl() {
        return this.delegate.getShareUrl();
    }

    @Override
    public String getRedirectUrl() {
        return this.delegate.getRedirectUrl();
    }

    @Override
    public void setCheckingUrl(String url) {
        this.delegate.setCheckingUrl(url);
    }

    @Override
    public boolean shouldOverrideUrlLoadingForUC(APWebView view, String s, int schemePlan) {
        return this.delegate.shouldOverrideUrlLoadingForUC(view, s, schemePlan);
    }

    @Override
    public boolean shouldInterceptResponse(APWebView view, HashMap<String, String> headers) {
        return this.delegate.shouldInterceptResponse(view, headers);
    }

    @Override
    public void onResourceResponse(APWebView view, HashMap<String, String> headers) {
        this.delegate.onResourceResponse(view, headers);
    }

    @Override
    public void onTooManyRedirects(APWebView view, Message cancelMsg, Message continueMsg) {
        this.delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onWebViewEvent(APWebView webView, int event, Object o) {
        // Like the other plain callbacks, web view events pass straight through without any
        // recording.
        this.delegate.onWebViewEvent(webView, event, o);
    }
}
