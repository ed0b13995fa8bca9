/*
 * Parses configuration JSON once, in the constructor, and exposes the resulting object.
 */
package com.networkbench.agent.impl.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连接应答里带回的采集配置（JSON 文本）。
 */
public class HarvestData2 {
    private final JSONObject config;

    /**
     * Malformed text throws JSONException, so no instance exists without a parsed config.
     */
    public HarvestData2(String configJson) throws JSONException {
        this.config = new JSONObject(configJson);
    }

    /**
     * Returns the held mutable object itself, so every holder sees changes made to it.
     */
    public JSONObject getConfig() {
        return config;
    }
}
