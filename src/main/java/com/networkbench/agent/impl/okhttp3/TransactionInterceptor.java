/*
 * Records each OkHttp request as an NBSTransactionState. When the request is non-null and
 * harvesting is enabled, it takes the state from the request tag or creates one and publishes it
 * through OkHttpInstrumentation.currentState. It then adds tracking headers in buildRequest,
 * reports the request to the tracer, and captures request headers. After proceeding, it captures
 * response headers, content type and bytes sent, reports the response, and wraps the body in a
 * TrackedResponseBody unless its class matches a pass-through prefix. Errors in the recording
 * steps are logged and do not stop the request, but an IOException from the network is reported to
 * the tracer and rethrown.
 */
package com.networkbench.agent.impl.okhttp3;

import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HttpLibType;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.JsonHelper;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;

import patient.JetSelf;

public class TransactionInterceptor implements Interceptor {

    /**
     * Stays null until setClient is called, and DNS timing is skipped while it is null.
     */
    private OkHttpClient client;
    private NetworkTracer tracker;
    private static final Logger logger = LoggerFactory.getLogger();

    public TransactionInterceptor() {
        tracker = new OkHttpNetworkTracer();

        Log.d(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""));
    }

    /**
     * Returns 0 for a null request or body and when contentLength throws; otherwise the body's own
     * length, which OkHttp gives as -1 when unknown.
     */
    private long getRequestBodySize(Request request) {
        if (request == null || request.body() == null) {
            return 0;
        }
        long result = 0;
        try {
            result = request.body().contentLength();
        } catch (Throwable r) {
            logger.warn(JetSelf.ventrodorsal("","") + r.getMessage());
        }
        return result;
    }

    /**
     * Set the client this interceptor is attached to. Its DNS is instrumented for each request when present.
     */
    public void setClient(final OkHttpClient client) {
        this.client = client;
    }

    /**
     * Called for each network request made by this application.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // With no request or with harvesting off, the request goes on untouched and nothing is
        // recorded.
        if (request == null || !Harvest.isHttp_network_enabled()) {
            return chain.proceed(request);
        }

        NBSTransactionState txState = getTransactionState(request);
        txState.setokhttp3(true);
        // Published on this thread so that code running during proceed, and the read after it, can
        // reach the same state.
        OkHttpInstrumentation.currentState.set(txState);
        NBSLog.logSync(JetSelf.ventrodorsal("","") + txState.toString());
        try {
            txState.setHttpLibType(HttpLibType.OkHttp);
            if (tracker == null) {
                tracker = new OkHttpNetworkTracer();
            }
            tracker.isEnabled();
            try {
                // The request is replaced so that proceed sends the headers added by buildRequest;
                // buildRequest returns the original request if it fails.
                request = buildRequest(request, txState);
                tracker.onRequest(request, txState);
            } catch (Throwable e) {
                logger.error(JetSelf.ventrodorsal("","") , e);
            }
            try {
                // Headers are taken from the rebuilt request, so the tracking headers just added
                // are part of the recorded request headers.
                txState.requestHeaderParam = JsonHelper.formatHeaders(request.headers().toMultimap());
            } catch (Throwable throwable) {
                NBSLog.logWarn(JetSelf.ventrodorsal("","") + throwable);
            }
        } catch (Throwable e) {
            logger.error(JetSelf.ventrodorsal("","") , e);
        }

        // DNS timing is installed on the attached client for this request's state, before the
        // network call.
        if (this.client != null && (this.client.dns() != null)) {
            TimedDns
                    .install(this.client, txState);
        }

        Response response = null;
        try {
            // The exchange happens here; the steps after it only run once a response has come
            // back.
            response = chain.proceed(request);
            NBSTransactionState nbsTransactionState = OkHttpInstrumentation.currentState.get();
            NBSLog.logSync(JetSelf.ventrodorsal("","") + nbsTransactionState.toString());
        } catch (IOException e) {
            if (tracker.isEnabled()) {
                try {
                    tracker.onError(txState, e);
                } catch (Exception ex) {
                    logger.warn(JetSelf.ventrodorsal("","") + ex);
                }
            }
            // Only IOException is reported to the tracer; other exceptions from proceed pass
            // through without being recorded.
            throw e; // rethrow the exception after this handling
        }

        try {
            txState.responseHeaderParam = JsonHelper.formatHeaders(response.headers().toMultimap());
            txState.setContentType(JsonHelper.parseContentType(response.header(JetSelf.ventrodorsal("",""))));
            // Bytes sent are measured on the request actually sent, after the tracking headers
            // were added.
            txState.setBytesSent(getRequestBodySize(request));
        } catch (Exception e) {
            logger.error(JetSelf.ventrodorsal("","") , e);
        }

        // Normal response handling
        if (tracker.isEnabled() || response != null) {
            try {
                tracker.onResponse(response, txState);
            } catch (Exception ex) {
                logger.warn(JetSelf.ventrodorsal("","") + ex);
            }
        }
        ResponseBody body = response.body();
        try {
            // A body whose class name starts with any listed prefix is returned in a rebuilt
            // response with its original body, so its stream is not tracked; the first matching
            // prefix ends the loop.
            if (OkHttpInstrumentation.passThroughClasses.size() > 0) {
                for (int i = 0; i < OkHttpInstrumentation.passThroughClasses.size(); i++) {
                    if (body.getClass().getName().startsWith(OkHttpInstrumentation.passThroughClasses.get(i))) {
                        Response trackedResponse = response.newBuilder()
                                .body(response.body())
                                .build();
                        return trackedResponse;
                    }
                }
            }
        } catch (Throwable e) {
            response.newBuilder()
                    .body(response.body())
                    .build();
        }

        // Every other body is wrapped so that reading it updates txState, with a flag telling the
        // tracker whether the response carried the checked header.
        Response trackedResponse = response.newBuilder()
                .body(new TrackedResponseBody(response.body(), txState, hasResponseHeader(response)))
                .build();

        return trackedResponse;
    }


    /**
     * Prefers a state the caller attached as a request tag keyed by the NBSTransactionState class,
     * so that state is reused; otherwise, or if reading the tag throws, a new state is created.
     */
    private NBSTransactionState getTransactionState(Request request) {
        try {
            if (request.tag(NBSTransactionState.class) != null) {
                logger.debug(JetSelf.ventrodorsal("",""));
                return request.tag(NBSTransactionState.class);
            }
        } catch (Throwable e) {
            logger.info(JetSelf.ventrodorsal("","") + e.getMessage());
        }
        return new NBSTransactionState();
    }

    /**
     * True only when the checked response header is present and non-empty; a missing header or an
     * exception gives false.
     */
    private boolean hasResponseHeader(Response response) {
        boolean isTrace = false;
        try {
            isTrace = !TextUtils.isEmpty(response.header(JetSelf.ventrodorsal("","")
                    , ""));
        } catch (Throwable e) {
            logger.error(JetSelf.ventrodorsal("","") , e);
        }
        return isTrace;
    }


    /**
     * 向请求header中添加监控数据
     *
     * @param request
     */
    private Request buildRequest(Request request, NBSTransactionState state) {
        // Works on a copy of the request; any Exception is logged and the original request is
        // returned without the added headers.
        try {
            Request originRequest = request;
            Request.Builder requestBuilder = originRequest.newBuilder();
            // A null state is replaced only inside this method, so values set on the new object do
            // not reach the caller.
            if (state == null) {
                state = new NBSTransactionState();
            }
            if (AgentConfig.getInstance().isHeaderIdEnabled()) {
                state.setRequestHeaderIdValue(originRequest.header(AgentConfig.getInstance().headerIdName));
            }
            addUuidHeaders(originRequest, state, requestBuilder);
            String headerName = AgentConfig.getInstance().getHeaderName();
            // The configured header name is encrypted with the config's key and sent as the value
            // of a fixed header.
            if (!TextUtils.isEmpty(headerName) && AgentConfig.getInstance().isHeaderIdEnabled()) {
                headerName = AgentConfig.encrypt(headerName, AgentConfig.getEncryptKey());
                requestBuilder.addHeader(JetSelf.ventrodorsal("","")
                        , headerName);
            }
            if (AgentConfig.getInstance().isCustomHeaderEnabled()) {
                requestBuilder.addHeader(JetSelf.ventrodorsal("","")
                        , AgentConfig.getInstance().getCustomHeaderValue());
            }

            return requestBuilder.build();
        } catch (Exception e) {
            logger.warn(JetSelf.ventrodorsal("","") + e);
        }
        return request;
    }

    private void addUuidHeaders(Request originRequest, NBSTransactionState state, Request.Builder requestBuilder) {
        try {
            if (!AgentConfig.getInstance().isUuidEnabled()) {
                return;
            }
            // One random UUID, with the configured substring removed, is used for every header
            // added to this request.
            String uuid = UUID.randomUUID().toString().replace(JetSelf.ventrodorsal("",""), "");
            NBSLog.logHttp(JetSelf.ventrodorsal("","") + uuid);
            // The header names are parsed as a JSON array from the config's string form.
            JSONArray apm = new JSONArray(AgentConfig.getInstance().getHeaderNames().toString());
            NBSLog.logHttp(JetSelf.ventrodorsal("","") + apm.length());
            for (int i = 0; i < limitHeaderCount(apm.length()); i++) {
                String headerName = apm.getString(i);
                NBSLog.logHttp(JetSelf.ventrodorsal("","") + headerName);

                // Only headers the caller left empty get the UUID; a header the caller already set
                // keeps its value, and that value is stored in the state's apms list instead.
                if (TextUtils.isEmpty(originRequest.header(headerName))) {
                    requestBuilder.addHeader(headerName, uuid);
                    state.setUUid(uuid);
                } else {
                    state.getApmsList().put(headerName, originRequest.header(headerName));
                    NBSLog.logHttp(JetSelf.ventrodorsal("","") + headerName);
                }
            }
        } catch (Throwable e) {
            // Failures are swallowed, and any headers added to the builder before the failure stay
            // on it.
            e.printStackTrace();
            NBSLog.logHttp(JetSelf.ventrodorsal("","") + e.getMessage());
        }
    }

    /**
     * Counts below 10 pass through unchanged, for example 4 gives 4, while 10 or more give
     * AgentConfig.maxHeaderCount, so 12 names are cut to that configured maximum.
     */
    private int limitHeaderCount(int count) {
        if (count < 10) {
            return count;
        }
        return AgentConfig.maxHeaderCount;
    }
}
