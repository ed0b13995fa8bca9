/*
 * Resolves one value for a task: the key comes from the task parameters and the value from a map
 * held among the host attributes, matched on the key's lower-case form. complete and asJsonObject
 * mark the task unfinished when no value was found, and complete then notifies the dispatcher with
 * the task URL. The output is a one-entry object nested under a fixed key, and checkRateLimit
 * consults a limiter shared class-wide.
 */
package com.networkbench.agent.impl.plugin;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.plugin.core.RateLimiter;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import patient.StringDecoder;

public class KeyValuePluginObject extends ProbeTask {
    private static RateLimiter limiter = new RateLimiter();
    public JSONObject json;
    public String key;
    public String value;

    public KeyValuePluginObject(PluginHost pluginHost, TaskEntry taskEntry) {
        super(HarvestableType.OBJECT, pluginHost, taskEntry);
        // The filter is built from the task params and a String attribute of the dispatcher before
        // parseData runs.
        this.filter = new DnsServerFilter(taskEntry.params, (String) dispatcher.getAttributes().get(StringDecoder.decode("", "")));
        this.parseData(pluginHost.getAttributes());
    }

    @Override
    public void complete() {
        try {
            // finished becomes true only for a non-null, non-empty value.
            if (TextUtils.isEmpty(this.value)) {
                this.finished = false;
            } else {
                this.finished = true;
            }
        } catch (Throwable e) {
            LOG.error(StringDecoder.decode("", "") + e.getMessage());
        } finally {
            // The finally block ensures the dispatcher is told about this URL even when the check
            // throws.
            dispatcher.onPluginFinished(taskInfo.url);
        }
    }

    @Override
    public JsonObject asJsonObject() {
        if (TextUtils.isEmpty(this.value)) {
            this.finished = false;
        }

        JsonObject object = new JsonObject();
        String value = this.value;
        // A missing value is written as an empty string so the key is always present; a key with
        // no match gives an entry with value "".
        object.add(this.key, new JsonPrimitive(value == null ? "" : value));
        JsonObject wrapper = new JsonObject();
        wrapper.add(StringDecoder.decode("", ""), object);
        return wrapper;
    }

    @Override
    public boolean checkRateLimit() {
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
        try {
            this.json = taskInfo.params;
            // An absent parameter yields an empty key rather than null.
            this.key = this.json.optString(StringDecoder.decode("", ""), "");
            HashMap values = (HashMap) data.get(StringDecoder.decode("", ""));
            if (values != null) {
                // The lookup uses the key's lower-case form, so a key "Host" matches a map entry
                // "host"; a non-String entry makes the cast throw into the catch below.
                this.value = (String) values.get(String.valueOf(this.key).toLowerCase());
            }
        } catch (Throwable e) {
            // Any failure, such as the attribute not being a HashMap, leaves value unset and marks
            // the task unfinished.
            this.finished = false;
        }

    }
}
