/*
 * Records OkHttp request and response details into an NBSTransactionState, and every hook does
 * nothing when Harvest's HTTP network collection is off. onRequest splits the URL from its
 * parameters and stores the URL, method and library type, then runs the parameter and header
 * filters. onResponse stores the CDN vendor, status code, body length, app-data headers and
 * content type, then finishResponse fills in error data and adds the state to
 * TransactionQueue.pendingStates. ResponseBodyTracker removes that state from pendingStates on the
 * first body read and completes it itself. onFailure ends the state at once and enqueues its
 * report directly.
 */
package com.networkbench.agent.impl.okhttp3;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.event.report.TransactionReportBuilder;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HttpLibType;
import com.networkbench.agent.impl.instrumentation.NBSNetworkProcessHeader;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.instrumentation.NBSTransactionStateUtil;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.transaction.model.HttpTransactionData;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.agent.impl.util.NBSAndroidAgentImpl;
import com.networkbench.agent.impl.util.TransactionQueue;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import patient.JetSelf;

public class OkHttpNetworkTracer implements NetworkTracer {
    private static final Logger log = LoggerFactory.getLogger();
    private volatile boolean enabled = true;

    /**
     * Error info must be filled before setEndState so the ended state carries it. The only states
     * not added to pendingStates are those with status 504 whose error message starts with the
     * marker string; those are just logged.
     */
    private static void finishResponse(NBSTransactionState state, Response response) {
        populateErrorInfo(state, response);
        state.setEndState();

        if (state.getStatusCode() != 504 || !state.getErrorData().message.startsWith(JetSelf.ventrodorsal("", ""))) {
            TransactionQueue.pendingStates.add(state);
            NBSLog.logSync(JetSelf.ventrodorsal("", "") + state.toString());
        } else {
            log.info(JetSelf.ventrodorsal("", "") + state.getErrorData().message);
        }
    }

    // record err info to state
    private static void populateErrorInfo(NBSTransactionState dstState, Response response) {
        // Error data is built only for statuses of 400 and above. For example, a 404 collects
        // headers and messages, while a 200 leaves the state's error data untouched.
        long statusCode = dstState.getStatusCode();
        if (statusCode >= 400L) {
            // A TreeMap keeps header names sorted. A name that repeats appears once, because
            // names() is a set and Headers.get returns only the last value for that name.
            Map<String, Object> headers = new TreeMap<String, Object>();
            Headers headerResponse = response.headers();
            if (headerResponse != null && headerResponse.size() > 0) {
                for (String key : headerResponse.names()) {
                    String headerVal = headerResponse.get(key);
                    if (headerVal != null) {
                        headers.put(key, headerVal);
                    }
                }
            }
            String errorMsg = !TextUtils.isEmpty(response.message()) ? response.message() : "";

            String exceptionMsg = "";
            if (dstState.getException() != null) {
                exceptionMsg = dstState.getException();
            }
            // With an empty response message, the exception text becomes the primary message and
            // the third field is empty. Otherwise the response message comes first and the
            // exception text third. For example, "Not Found" with no exception gives ("Not Found",
            // headers, "").
            if (TextUtils.isEmpty(response.message())) {
                dstState.setErrorDataInfo(exceptionMsg, headers, "");

            } else {
                dstState.setErrorDataInfo(errorMsg, headers, exceptionMsg);

            }
        }

    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * App data is stored only when it is non-empty and app-data collection is enabled, so a
     * missing header read as null is ignored. Byte count and status are always written.
     */
    public static void setResponseInfo(NBSTransactionState state, String appData,
                                       int bytesReceivedFromServer, int statusCode) {
        if (appData != null &&
                !"".equals(appData)) {
            if (AgentConfig.getInstance().isAppDataEnabled()) {
                state.setAppData(appData);
            }
        }

        state.setBytesReceivedContent(bytesReceivedFromServer);
        state.setStatusCode(statusCode);
    }

    @Override
    public void onFailure(NBSTransactionState state, IOException exception) {
        // When collection is off, the state is left untouched and no report is queued.
        if (!isNetworkEnabled()) {
            return;
        }
        log.info(JetSelf.ventrodorsal("", ""));
        // The error code is derived from the exception before the completeness check, so it is set
        // even when the state was already complete.
        NBSTransactionStateUtil.setErrorCodeFromException(state, exception);
        if (!state.isComplete()) {
            HttpTransactionData txData = state.end();

            // A null from end() means there is nothing to report, so nothing is queued.
            if (txData == null) {
                return;
            }
            txData.setHttpLibType(HttpLibType.OkHttp);
            // No response exists here, so the error data uses only the exception text and an empty
            // header map.
            if (state.isError()) {
                String exceptionMsg = "";
                if (state.getException() != null) {
                    exceptionMsg = state.getException();
                }
                log.info(JetSelf.ventrodorsal("", "") + exceptionMsg);
                Map<String, Object> headers = new HashMap<String, Object>();
                state.setErrorDataInfo(exceptionMsg, headers, "");
            }

            // The report is enqueued directly rather than through pendingStates, because no body
            // will be read to finish it.
            TransactionQueue.enqueue(new TransactionReportBuilder(state));
        }
    }

    @Override
    public boolean isNetworkEnabled() {
        return Harvest.isHttp_network_enabled();
    }

    @Override
    public void onRequest(final Request request, NBSTransactionState state) {
        if (!isNetworkEnabled()) {
            return;
        }

        String url = request.url().toString();
        String urlParams = null;
        if (url != null) {
            // The URL is split at the first occurrence of the marker. The text after the single
            // character at that position becomes urlParams, and the text before it becomes url.
            // With the marker at index 20, url keeps characters 0–19 and the params start at index
            // 21. Without the marker, urlParams stays null.
            if (url.contains(JetSelf.ventrodorsal("", ""))) {
                int pos = url.indexOf(JetSelf.ventrodorsal("", ""));
                urlParams = url.substring(pos + 1);
                url = url.substring(0, pos);

            }
        }

        state.setUrl(url);
        state.setUrlParams(urlParams);
        state.setAllGetRequestParams(urlParams);
        NBSTransactionStateUtil.setRequestMethod(state, request.method());
        state.setCarrier("");
        state.setHttpLibType(HttpLibType.OkHttp);
        // accumulate params and headers along the way
        if (url != null) {
            // Runs last because setRequestHeaders reads the URL and params just stored on the
            // state.
            setRequestHeaders(state, request);
        }
    }

    @Override
    public void onResponse(Response response, NBSTransactionState state) {
        if (!isNetworkEnabled()) {
            return;
        }

        if (response == null) {
            log.e(JetSelf.ventrodorsal("", ""));

            return;
        }
        // The vendor is read only when CDN collection is on, the agent implementation exists and a
        // header name is configured. An absent header is stored as an empty string rather than
        // null.
        if (Harvest.isCdn_enabled()) {
            String cdnHeader = null;
            NBSAndroidAgentImpl agent = NBSAgent.getImpl();
            if (agent != null) {
                cdnHeader = agent.getConfiguration().getCdnHeaderName();
                log.info(JetSelf.ventrodorsal("", "") + cdnHeader);
                if (cdnHeader != null && !cdnHeader.isEmpty()) {
                    String cdnVendorName = response.header(cdnHeader);
                    state.setCdnVendorName(cdnVendorName == null ? "" : cdnVendorName);
                    log.info(JetSelf.ventrodorsal("", "") + cdnVendorName);
                }
            }
        }

        int statusCode = response.code();
        // OkHttp reports -1 for a body of unknown length, and that -1 is passed through the int
        // cast into the state unchanged.
        long bytesReceived = 0;
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            bytesReceived = responseBody.contentLength();
        }
        String appData = "";
        // With app data disabled, appData stays empty and setResponseInfo skips it.
        if (AgentConfig.getInstance().isAppDataEnabled()) {
            appData = response.header(JetSelf.ventrodorsal("", ""));
        }
        setResponseInfo(state, appData, (int) bytesReceived, statusCode);
        NBSLog.logHttp(JetSelf.ventrodorsal("", ""));


        // The newer app-data header needs both flags. Its value is stored even when the header is
        // absent, which stores null.
        if (AgentConfig.getInstance().isAppDataEnabled() && AgentConfig.getInstance().isAppDataNewEnabled()) {
            String appDataNew = response.header(JetSelf.ventrodorsal("", ""));

            state.setAppDataNew(appDataNew);
        }

        // Content type is set before finishResponse so the state has it when it is queued.
        setContentType(state, response);
        finishResponse(state, response);
    }

    /**
     * Any failure while reading or parsing the header is only logged at debug level, and the
     * state's content type keeps its previous value.
     */
    private static void setContentType(NBSTransactionState state, Response response) {
        try {
            String contentTypeInfo = response.header(JetSelf.ventrodorsal("", ""));

            state.setContentType(JsonHelper.parseContentType(contentTypeInfo));
        } catch (Exception ex) {
            log.d(JetSelf.ventrodorsal("", ""));
        }

    }

    /**
     * The params filter runs on the params stored by onRequest. The anonymous processor lets
     * processHeaderParam look up header values in this request; it returns "" only for a null
     * request or key, and a header missing from the request comes back as null.
     */
    private static void setRequestHeaders(NBSTransactionState state, final Request req) {
        NBSTransactionStateUtil.processParamsFilter(state, state.getUrlParams());
        NBSNetworkProcessHeader headerProcessor = new NBSNetworkProcessHeader() {
            @Override
            public String getFilterHeader(String headerKey) {
                return req != null && headerKey != null ? req.header(headerKey) : "";
            }
        };
        NBSTransactionStateUtil.processHeaderParam(state.getUrl(), headerProcessor, state);

    }

}
