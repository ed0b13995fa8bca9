/*
 * Name and type are fixed at construction. Plugin results go into a concurrent map that callers
 * fill through getPluginData, and asJsonObject nests them under plugins, keyed by the map's keys.
 */
package com.networkbench.agent.impl.data;

import com.networkbench.com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一个出错的场景（如出错的请求）：名字、类型，及在它上面跑的探测任务的结果。
 */
public class SceneData {
    private final String name;
    private final int type;
    private final Map<String, JsonObject> pluginData = new ConcurrentHashMap<String, JsonObject>();

    public SceneData(String name, int type) {
        // A null name is stored as an empty string.
        this.name = name == null ? "" : name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public Map<String, JsonObject> getPluginData() {
        return pluginData;
    }

    public JsonObject asJsonObject() {
        JsonObject object = new JsonObject();
        object.addProperty("name", name);
        object.addProperty("type", type);
        JsonObject plugins = new JsonObject();
        // Result objects are added by reference, not copied, and the key order follows
        // ConcurrentHashMap iteration, which is not fixed.
        for (Map.Entry<String, JsonObject> entry : pluginData.entrySet()) {
            plugins.add(entry.getKey(), entry.getValue());
        }
        object.add("plugins", plugins);
        return object;
    }
}
