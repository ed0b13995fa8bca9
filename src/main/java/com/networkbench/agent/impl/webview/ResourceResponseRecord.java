/*
 * Gathers one web resource's HTTP response through setters and emits it as a positional JSON
 * array. The slots are: url, method, status code, reason phrase, MIME type, main-frame flag,
 * gesture flag, creation timestamp and response headers. Null strings are written as empty
 * strings, and null header maps are replaced with empty maps, so no slot is JSON null.
 */
package com.networkbench.agent.impl.webview;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/** 网页里一个资源的 HTTP 应答（出错时记下）：URL、方法、状态码与应答头 */
public class ResourceResponseRecord extends HarvestableArray {
    public final String url;
    public boolean mainFrame;
    public boolean httpError;
    private String method = "";
    private boolean hasGesture;
    private Map<String, String> requestHeaders = new HashMap<String, String>();
    private Map<String, String> responseHeaders = new HashMap<String, String>();
    /**
     * Held as given; this class neither reads nor closes the stream, so its lifetime stays with
     * whoever supplied it.
     */
    private InputStream data;
    private String encoding = "";
    private String mimeType = "";
    private String reasonPhrase = "";
    private int statusCode;
    /**
     * Set when the record is constructed, not when the response completes or is serialised.
     */
    private final long timestamp = System.currentTimeMillis();

    public ResourceResponseRecord(String url) {
        this.url = url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setRequestHeaders(Map<String, String> requestHeaders) {
        // A null map becomes an empty map, keeping later copies free of null checks.
        this.requestHeaders = requestHeaders == null ? new HashMap<String, String>() : requestHeaders;
    }

    public void setHasGesture(boolean hasGesture) {
        this.hasGesture = hasGesture;
    }

    public void setData(InputStream data) {
        this.data = data;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        // A null map becomes an empty map, which the header copy in asJsonArray relies on.
        this.responseHeaders = responseHeaders == null ? new HashMap<String, String>() : responseHeaders;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(url == null ? "" : url));
        array.add(new JsonPrimitive(method == null ? "" : method));
        // Written as 0 if setStatusCode was never called.
        array.add(new JsonPrimitive(statusCode));
        array.add(new JsonPrimitive(reasonPhrase == null ? "" : reasonPhrase));
        array.add(new JsonPrimitive(mimeType == null ? "" : mimeType));
        array.add(new JsonPrimitive(mainFrame));
        array.add(new JsonPrimitive(hasGesture));
        array.add(new JsonPrimitive(timestamp));
        // The stored map is the caller's instance, so edits made before serialisation appear. The
        // copy only retypes the values for JsonHelper.
        array.add(JsonHelper.toJson(new HashMap<String, Object>(responseHeaders)));
        return array;
    }
}
