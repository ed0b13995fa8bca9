package com.networkbench.agent.impl.instrumentation;

/**
 * The agent's hook in an X5 page's progress (its build plugin adds the call to a chrome client's
 * onProgressChanged). This agent records web page loads through the page's own reports
 * ({@link com.networkbench.agent.impl.util.WebViewRecorder}), so the hook injects nothing.
 */
public class NBSWebChromeX5Client {

    public static void initJSMonitorX5(com.tencent.smtt.sdk.WebView webView, int progress) {
    }
}
