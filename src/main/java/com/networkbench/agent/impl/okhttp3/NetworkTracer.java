/*
 * Receives the request, response and failure events of a call together with its transaction state,
 * and reports whether tracing and network tracing are on.
 */
package com.networkbench.agent.impl.okhttp3;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/** TransactionInterceptor 在请求各阶段交给它记录 */
public interface NetworkTracer {
    boolean isEnabled();

    boolean isNetworkEnabled();

    void onRequest(Request request, NBSTransactionState state);

    void onResponse(Response response, NBSTransactionState state);

    void onFailure(NBSTransactionState state, IOException exception);

    /**
     * Unless an implementation overrides it, an error is recorded exactly like a failure.
     */
    default void onError(NBSTransactionState state, IOException exception) {
        onFailure(state, exception);
    }
}
