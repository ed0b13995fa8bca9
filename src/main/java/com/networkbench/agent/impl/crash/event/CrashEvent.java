/*
 * App-named event stamped with AgentConfig's timestamp at construction. It is serialized as a
 * three-element array: name, time, and attributes as JSON.
 */
package com.networkbench.agent.impl.crash.event;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用自己记下的事件：名字、时间与附带的键值，排在 CrashEventQueue 中随错误数据上报。
 */
public class CrashEvent extends HarvestableArray {
    private final String name;
    private final long timestamp;
    private final Map<String, Object> attributes;

    public CrashEvent(String name, Map<String, Object> attributes) {
        this.name = name;
        this.timestamp = AgentConfig.getInstance().getTimestamp();
        // A null map becomes an empty one. A given map is kept by reference, so the caller's later
        // changes show up when the event is serialized.
        this.attributes = attributes == null ? new HashMap<String, Object>() : attributes;
    }

    public String getName() {
        return name;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        // A null name is sent as an empty string, so the array always has three elements.
        array.add(new JsonPrimitive(name == null ? "" : name));
        array.add(new JsonPrimitive(timestamp));
        array.add(JsonHelper.toJson(attributes));
        return array;
    }
}
