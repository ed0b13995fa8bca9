/*
 * Base for reportable data. The type given at construction decides whether asJson calls
 * asJsonObject or asJsonArray, and toJsonString serializes that result. A subclass must override
 * the method that matches its type, or asJson throws UnsupportedOperationException.
 */
package com.networkbench.agent.impl.harvest.type;

import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonElement;
import com.networkbench.com.google.gson.JsonObject;

/**
 * 可上报的数据：按自己的形态（对象或数组）给出 JSON。
 */
public class BaseHarvestable {
    private final HarvestableType type;

    public BaseHarvestable(HarvestableType type) {
        this.type = type;
    }

    public HarvestableType getType() {
        return type;
    }

    public JsonElement asJson() {
        // Any type other than OBJECT, including null, goes to asJsonArray.
        return type == HarvestableType.OBJECT ? asJsonObject() : asJsonArray();
    }

    public JsonObject asJsonObject() {
        throw new UnsupportedOperationException(getClass().getName() + " is not an object");
    }

    public JsonArray asJsonArray() {
        throw new UnsupportedOperationException(getClass().getName() + " is not an array");
    }

    public String toJsonString() {
        return asJson().toString();
    }
}
