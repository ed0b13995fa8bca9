/*
 * Collects one failed web resource load through setters and serialises it as a positional JSON
 * array for harvesting. asJsonArray fixes the slot order: url, method, code, description,
 * mainFrame, timestamp, request headers. Whoever reads the array depends on that order. Null
 * strings are written as empty strings, and the headers map is never null, so no slot is JSON
 * null.
 */
package com.networkbench.agent.impl.webview;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

/** 网页里一个资源没能加载：URL、方法、错误码与说明 */
public class ResourceErrorRecord extends HarvestableArray {
    public final String url;
    public boolean mainFrame;
    private int errorCode;
    private String description = "";
    private String method = "";
    private Map<String, String> requestHeaders = new HashMap<String, String>();
    /**
     * Captured when the record is constructed, not when it is reported or serialised.
     */
    private final long timestamp = System.currentTimeMillis();

    public ResourceErrorRecord(String url) {
        this.url = url;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setRequestHeaders(Map<String, String> requestHeaders) {
        // A null map becomes an empty one, so asJsonArray can copy it without a check.
        this.requestHeaders = requestHeaders == null ? new HashMap<String, String>() : requestHeaders;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(url == null ? "" : url));
        array.add(new JsonPrimitive(method == null ? "" : method));
        array.add(new JsonPrimitive(errorCode));
        array.add(new JsonPrimitive(description == null ? "" : description));
        array.add(new JsonPrimitive(mainFrame));
        array.add(new JsonPrimitive(timestamp));
        // The stored map is the caller's own instance, so changes made to it before serialisation
        // show up here. The copy only adapts the value type for JsonHelper.
        array.add(JsonHelper.toJson(new HashMap<String, Object>(requestHeaders)));
        return array;
    }
}
