package com.alipay.mobile.nebulacore.web;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

import com.alipay.mobile.nebula.webview.APFileChooserParams;
import com.alipay.mobile.nebula.webview.APJsPromptResult;
import com.alipay.mobile.nebula.webview.APJsResult;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;
/**
 * Stand-in for the Alipay mPaaS nebula H5 container's chrome client (not served by a registry): the
 * callbacks the agent's ChromeClientDelegate overrides and hands on, each doing what a base client does
 * when nothing is overridden (nothing handled).
 */
public class H5WebChromeClient {
    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    public View getVideoLoadingProgressView() {
        return null;
    }

    public void getVisitedHistory(ValueCallback<String[]> callback) {
    }

    public void onProgressChanged(APWebView view, int progress) {
    }

    public void onReceivedIcon(APWebView view, Bitmap icon) {
    }

    public void onReceivedTitle(APWebView view, String title) {
    }

    public void onReceivedTouchIconUrl(APWebView view, String url, boolean precomposed) {
    }

    public void onRequestFocus(APWebView view) {
    }

    public void onRelease() {
    }

    public boolean onJsBeforeUnload(APWebView view, String url, String message, APJsResult result) {
        return false;
    }

    public boolean onJsAlert(APWebView view, String url, String message, APJsResult result) {
        return false;
    }

    public boolean onJsConfirm(APWebView view, String url, String message, APJsResult result) {
        return false;
    }

    public boolean onJsPrompt(APWebView view, String url, String message, String defaultValue, APJsPromptResult result) {
        return false;
    }

    public boolean onConsoleMessage(ConsoleMessage message) {
        return false;
    }

    public void onGeolocationPermissionsHidePrompt() {
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    }

    public void openFileChooser(ValueCallback callback, boolean capture) {
    }

    public void openFileChooser(ValueCallback callback, boolean hasCapture, APFileChooserParams params) {
    }

    public void onCloseWindow(APWebView window) {
    }

    public boolean onCreateWindow(APWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }

    public void onShowCustomView(View view, APWebChromeClient.CustomViewCallback customViewCallback) {
    }

    public void onHideCustomView() {
    }
}
