package com.alipay.mobile.nebula.webview;

/**
 * Stand-in for the Alipay mPaaS nebula H5 container's chrome client type (not served by a registry):
 * only its custom-view callback type, which the agent passes on.
 */
public interface APWebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
