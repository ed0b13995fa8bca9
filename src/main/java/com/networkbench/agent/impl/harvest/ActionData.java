package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一次请求的记录：地址、请求与应答的头，及在它上面跑的探测任务的结果。
 */
public class ActionData extends HarvestableObject {
    public String requestHeaderParam = "";
    public String responseHeaderParam = "";
    private final String url;
    private final Map<String, JsonObject> unknown = new ConcurrentHashMap<String, JsonObject>();

    public ActionData(String url) {
        this.url = url == null ? "" : url;
    }

    public String getUrl() {
        return url;
    }

    /** 探测任务的结果，以任务名为键 */
    public Map<String, JsonObject> getUnknown() {
        return unknown;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject object = new JsonObject();
        object.addProperty("url", url);
        object.addProperty("requestHeaders", requestHeaderParam);
        object.addProperty("responseHeaders", responseHeaderParam);
        JsonObject plugins = new JsonObject();
        for (Map.Entry<String, JsonObject> entry : unknown.entrySet()) {
            plugins.add(entry.getKey(), entry.getValue());
        }
        object.add("plugins", plugins);
        return object;
    }
}
