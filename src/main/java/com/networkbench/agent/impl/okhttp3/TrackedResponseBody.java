/*
 * Wraps an OkHttp ResponseBody so that reading it through source() goes through a
 * ResponseBodyTracker bound to the request's transaction state. Length, content type and close are
 * passed straight to the wrapped body.
 */
package com.networkbench.agent.impl.okhttp3;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class TrackedResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private NBSTransactionState state;
    private BufferedSource bufferedSource;
    private boolean hasHeaderValue;

    private static final Logger logger = LoggerFactory.getLogger();

    public TrackedResponseBody(ResponseBody responseBody, NBSTransactionState state, boolean hasHeaderValue) {
        this.responseBody = responseBody;
        this.state = state;
        this.hasHeaderValue = hasHeaderValue;
    }

    @Override
    public long contentLength() {
        // A null wrapped body reports length 0, although source, close and contentType still
        // assume it is non-null.
        return (responseBody != null) ? responseBody.contentLength() : 0;
    }

    @Override
    public BufferedSource source() {
        // Wrapped lazily and only once, so every caller of source() shares one buffered tracker
        // over the underlying stream.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(BufferedSource source) {
        // The declared length handed to the tracker is the wrapped body's, -1 when OkHttp does not
        // know it.
        return new ResponseBodyTracker(state, source, hasHeaderValue, responseBody.contentLength());
    }

    @Override
    public void close() {
        responseBody.close();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

}
