/*
 * Turns WebView load failures into ResourceErrorRecord entries and hands them to
 * WebViewRecorder.record. reportError also stores the mapped code under the failing URL in
 * WebViewRecorder.urlStatusCodes; reportSslError does not.
 */
package com.networkbench.agent.impl.webview;

import android.net.http.SslError;

import com.networkbench.agent.impl.util.WebViewRecorder;

/** 整页加载出错时（页面本身的 URL）记一条主框架的错误 */
public final class WebViewErrorReporter {
    private WebViewErrorReporter() {
    }

    public static void reportError(int errorCode, String description, String failingUrl) {
        ResourceErrorRecord record = new ResourceErrorRecord(failingUrl);
        record.mainFrame = true;
        // Mapped before the URL entry is stored, so the map and the record carry the same code,
        // for example 903 for ERROR_TIMEOUT.
        record.setErrorCode(ErrorCodeMapper.toStatusCode(errorCode));
        record.setDescription(description);
        WebViewRecorder.urlStatusCodes.put(failingUrl, record.getErrorCode());
        WebViewRecorder.record(record);
    }

    public static void reportSslError(SslError error, String url) {
        // Prefers the URL inside the SslError and uses the caller's url only when the error or its
        // URL is null.
        String failing = error != null && error.getUrl() != null ? error.getUrl() : url;
        ResourceErrorRecord record = new ResourceErrorRecord(failing);
        // Main frame only when the failing URL equals the page URL; a certificate error on a
        // sub-resource is recorded with mainFrame false.
        record.mainFrame = failing != null && failing.equals(url);
        record.setErrorCode(908);
        record.setDescription(error == null ? "" : error.toString());
        WebViewRecorder.record(record);
    }
}
