/*
 * Wraps a task's parameters as a harvestable object whose JSON output places the items array under
 * one key inside an outer wrapper object. The constructor passes the host attributes to parseData,
 * which keeps only the task parameters. checkRateLimit gates output through a limiter shared by
 * every instance of the class, and shouldSkip returns true unconditionally.
 */
package com.networkbench.agent.impl.plugin;

import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.plugin.core.RateLimiter;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.Map;

import org.json.JSONObject;

import patient.StringDecoder;

public class ArrayPluginObject extends ProbeTask {
    /**
     * Static, so every instance of this class shares one limiter and therefore one pass window.
     */
    private static RateLimiter limiter = new RateLimiter();
    public int count;
    public JsonArray items;
    public JSONObject json;

    public ArrayPluginObject(PluginHost pluginHost, TaskEntry taskEntry) {
        super(HarvestableType.OBJECT, pluginHost, taskEntry);
        this.parseData(pluginHost.getAttributes());
    }

    @Override
    public boolean shouldSkip() {
        return true;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject countObject = new JsonObject();
        countObject.add(StringDecoder.decode("", ""), new JsonPrimitive(this.count));
        JsonObject object = new JsonObject();
        object.add(StringDecoder.decode("", ""), this.items);
        JsonObject wrapper = new JsonObject();
        wrapper.add(StringDecoder.decode("", ""), object);
        return wrapper;
    }

    @Override
    public boolean checkRateLimit() {
        // Tasks not flagged as rate-limited always pass; otherwise the shared limiter is checked
        // against the current time and, when ready, stamped so the next caller must wait.
        if (this.rateLimited) {
            if (limiter.isReady(System.currentTimeMillis())) {
                limiter.update(System.currentTimeMillis());
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void parseData(Map<String, Object> data) {
        // The attribute map argument is not read; only the task entry's params are stored.
        this.json = taskInfo.params;
    }
}
