/*
 * Holds one user action: a name, an optional category, an attribute map, and a timestamp taken at
 * construction through AgentConfig.adjustTime. It serialises the action as a four-element JSON
 * array for the harvest payload.
 */
package com.networkbench.agent.impl.useraction;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

public class ActionRecord extends HarvestableArray {

    private long timestamp;

    private String name;
    private String category;
    private Map<String, Object> attributes;

    public ActionRecord(String name, String category, Map<String, Object> attributes) {
        this.name = name;
        this.category = category;
        // Copies the caller's map into a new HashMap, so later changes the caller makes are not
        // seen here. A null map yields an empty one.
        this.attributes = new HashMap<>();
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
        timestamp = AgentConfig.getInstance().adjustTime(System.currentTimeMillis());
    }

    public String getName() {
        return name;
    }

    @Override
    public JsonArray asJsonArray() {
        // The element order is fixed as timestamp, name, category, attributes. A null category
        // becomes an empty string, so the array always has four elements.
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(timestamp));
        array.add(new JsonPrimitive(name));
        if (category != null) {
            array.add(new JsonPrimitive(category));
        } else {
            array.add(new JsonPrimitive(""));
        }
        array.add(JsonHelper.toJson(attributes));
        return array;
    }

    public String getCategory() {
        return category;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Unlike the constructor, this stores the given map itself without copying it.
     */
    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public void setT(long timestamp) {
        this.timestamp = timestamp;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public long getT() {
        return timestamp;
    }

}
