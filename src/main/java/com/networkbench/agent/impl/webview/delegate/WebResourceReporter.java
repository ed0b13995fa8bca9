/*
 * Turns UC WebView resource failures into records for the web view monitor. onReceivedError
 * handles load failures and onReceivedHttpError handles HTTP error responses. Each handler reads
 * the request, and for HTTP errors the response, then fills a ResourceErrorRecord or
 * ResourceResponseRecord. It then stores the URL's status in WebViewRecorder.urlStatusCodes
 * through putStatusCode and passes the record to WebViewRecorder.record. putStatusCode reads the
 * agent's harvest configuration, which may be absent, to decide whether an error status is stored
 * as 200. Exceptions inside either handler are logged and not rethrown to the WebView callback.
 */
package com.networkbench.agent.impl.webview.delegate;

import android.annotation.TargetApi;
import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.agent.impl.util.IgnoreRuleUtils;
import com.networkbench.agent.impl.util.LogUtils;
import com.networkbench.agent.impl.util.NBSAndroidAgentImpl;
import com.networkbench.agent.impl.util.WebViewRecorder;
import com.networkbench.agent.impl.webview.ErrorCodeMapper;
import com.networkbench.agent.impl.webview.ResourceErrorRecord;
import com.networkbench.agent.impl.webview.ResourceResponseRecord;
import com.uc.webview.export.WebResourceError;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

import patient.JetSelf;

public class WebResourceReporter {
    private static Logger logger = LoggerFactory.getLogger();
    public static final boolean DEBUG = false;

    /**
     * exceptionUrl names the page's own URL. A failing request whose URL equals it exactly is
     * marked main frame even if the WebView reported it as a sub-resource.
     */
    @TargetApi(23)
    public static void onReceivedError(WebResourceRequest r, WebResourceError error,String exceptionUrl) {
        try {
            LogUtils.webViewLogger.debug(JetSelf.ventrodorsal("", "") + exceptionUrl);
            // The code is mapped through ErrorCodeMapper.toStatusCode twice, once for the record
            // and once for the status map, so both hold the same mapped value.
            int errorCode = error.getErrorCode();
            // If the description is null, toString throws here and the catch below logs it, so no
            // record and no status are stored.
            String description = error.getDescription().toString();
            String method = r.getMethod();
            Map<String, String> requestHeaders = r.getRequestHeaders();
            String url = r.getUrl().toString();
            r.hasGesture();
            boolean mainFrame = r.isForMainFrame();

            ResourceErrorRecord errorRecord = new ResourceErrorRecord(url);
            errorRecord.mainFrame = mainFrame;
            errorRecord.setErrorCode(ErrorCodeMapper.toStatusCode(errorCode));
            errorRecord.setDescription(description);
            errorRecord.setRequestHeaders(requestHeaders);
            errorRecord.setMethod(method);
            LogUtils.webViewLogger.debug(JetSelf.ventrodorsal("", "") + url
                    + JetSelf.ventrodorsal("", "") + method
                    + JetSelf.ventrodorsal("", "") + mainFrame);
            // The status map is written before the main-frame override below, which only changes
            // the record.
            putStatusCode(url, ErrorCodeMapper.toStatusCode(errorCode));
            // an error on the page's own URL is reported as a main-frame error
            if (exceptionUrl != null && exceptionUrl.equals(url)) {
                errorRecord.mainFrame = true;
            }
            WebViewRecorder.record(errorRecord);
        } catch (Exception e) {
            LogUtils.webViewLogger.error(JetSelf.ventrodorsal("", "") + e.getMessage());
        }

    }

    /**
     * Stores status for url in WebViewRecorder.urlStatusCodes, replacing it with 200 when the URL
     * and status match one of the configured ignore-error rules. With no agent impl, no
     * configuration or an empty url, the given status is kept. For example, a 404 on a URL
     * matching an ignore rule is stored as 200, while with no configuration it stays 404.
     */
    private static void putStatusCode(String url, int status) {
        if (!TextUtils.isEmpty(url)) {
            int newStatus = 200;
            NBSAndroidAgentImpl impl = NBSAgent.getImpl();
            HarvestConfiguration configuration = null;
            if (impl != null) {
                configuration = impl.getHarvestConfiguration();
            }
            // errors matched by an ignore rule are stored as successful
            if (configuration != null && IgnoreRuleUtils.matchesIgnoreRule(url, status, configuration.getIgnoreErrRules())) {
                status = newStatus;
            }
        }
        WebViewRecorder.urlStatusCodes.put(url, status);
    }

    /**
     * Records an HTTP error response as a ResourceResponseRecord flagged httpError. Request and
     * response fields are copied unchanged. A request whose URL equals exceptionUrl but which is
     * not for the main frame is skipped, so a sub-frame load of the page's own URL is not
     * reported.
     */
    @TargetApi(23)
    public static void onReceivedHttpError(final WebResourceRequest request, WebResourceResponse webResourceResponse, String exceptionUrl) {
        try {
            String method = request.getMethod();
            Map<String, String> requestHeaders = request.getRequestHeaders();
            String url = request.getUrl().toString();
            boolean hasGesture = request.hasGesture();
            boolean mainFrame = request.isForMainFrame();

            if (exceptionUrl != null &&exceptionUrl.equals(url) &&  !mainFrame) {
                logger.debug(JetSelf.ventrodorsal("", "")
                        + mainFrame + JetSelf.ventrodorsal("", "") + url);
                return;
            }

            logger.debug(JetSelf.ventrodorsal("", "") + method
                    + JetSelf.ventrodorsal("", "") + url);
            // The body stream is handed to the record as is and is neither read nor closed here.
            InputStream data = webResourceResponse.getData();
            String encoding = webResourceResponse.getEncoding();
            String mimeType = webResourceResponse.getMimeType();
            String reasonPhrase = webResourceResponse.getReasonPhrase();
            Map<String, String> responseHeaders = webResourceResponse.getResponseHeaders();
            int statusCode = webResourceResponse.getStatusCode();

            ResourceResponseRecord responseRecord = new ResourceResponseRecord(url);
            responseRecord.setMethod(method);
            responseRecord.setRequestHeaders(requestHeaders);
            responseRecord.setHasGesture(hasGesture);
            responseRecord.mainFrame = mainFrame;
            responseRecord.httpError = true;

            responseRecord.setData(data);
            responseRecord.setEncoding(encoding);
            responseRecord.setMimeType(mimeType);
            responseRecord.setReasonPhrase(reasonPhrase);
            responseRecord.setResponseHeaders(responseHeaders);
            responseRecord.setStatusCode(statusCode);

            LogUtils.webViewLogger.error(JetSelf.ventrodorsal("", "") + url
                    + JetSelf.ventrodorsal("", "") + statusCode
                    + JetSelf.ventrodorsal("", "") + mainFrame);
            // Unlike onReceivedError, the raw HTTP status code is stored without mapping.
            putStatusCode(url, statusCode);
            WebViewRecorder.record(responseRecord);
        } catch (Throwable e) {
            LogUtils.webViewLogger.error(JetSelf.ventrodorsal("", "") + e.getMessage());
        }
    }
}
