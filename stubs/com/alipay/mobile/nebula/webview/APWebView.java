package com.alipay.mobile.nebula.webview;

import android.webkit.ValueCallback;
import android.webkit.WebSettings;

/**
 * Stand-in for the Alipay mPaaS nebula H5 container's web view type (not served by a registry): the two
 * members the agent calls; an H5 container hands in its own web view.
 */
public interface APWebView {
    WebSettings getSettings();

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);
}
