/*
 * Translates a WebView error constant into the status-code space used for request records.
 */
package com.networkbench.agent.impl.webview;

import android.webkit.WebViewClient;

/**
 * WebView 的错误码对应到探针的错误码（与网络请求的相同）：900 未知主机，901 错误 URL，
 * 902 连接失败，903 超时，908 SSL，其余 905。
 */
public final class ErrorCodeMapper {
    private ErrorCodeMapper() {
    }

    public static int toStatusCode(int webViewError) {
        switch (webViewError) {
            case WebViewClient.ERROR_HOST_LOOKUP:
                return 900;
            case WebViewClient.ERROR_BAD_URL:
            // Unsupported schemes share code 901 with malformed URLs.
            case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
                return 901;
            case WebViewClient.ERROR_CONNECT:
                return 902;
            case WebViewClient.ERROR_TIMEOUT:
                return 903;
            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                return 908;
            default:
                // Any other value in 100..599 passes through unchanged as though it were an HTTP
                // status, so 404 stays 404. Any other value outside that range becomes 905, so -1
                // or 0 both map to 905.
                return webViewError >= 100 && webViewError < 600 ? webViewError : 905;
        }
    }
}
