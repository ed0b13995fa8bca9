/*
 * Collects a list of PluginRecord entries for a task and serializes them as an array nested inside
 * two wrapper objects. parseData reads a JSON array and an integer limit from the task parameters;
 * complete, when collection is enabled in AgentConfig, passes both to CellInfoCollector to replace
 * the record list. A non-empty result marks the task finished, and the dispatcher is notified with
 * the task URL either way. checkRateLimit uses a limiter shared by every instance.
 */
package com.networkbench.agent.impl.plugin.record;

import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.plugin.ProbeTask;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.plugin.core.RateLimiter;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import patient.StringDecoder;

public class PluginRecordList extends ProbeTask {
    /**
     * Static, so all instances share one limiter and one pass window.
     */
    private static RateLimiter limiter = new RateLimiter();
    public JSONObject json;
    /**
     * Starts empty, so if collection never runs the output is an empty array.
     */
    private List<PluginRecord> records = new ArrayList();
    private int limit;
    private JSONArray recordArray;

    public PluginRecordList(PluginHost pluginHost, TaskEntry taskEntry) {
        super(HarvestableType.OBJECT, pluginHost, taskEntry);
        this.parseData(pluginHost.getAttributes());
    }

    @Override
    public boolean shouldSkip() {
        return true;
    }

    @Override
    public void complete() {
        try {
            // When collection is disabled the existing list is kept unchanged.
            if (AgentConfig.getInstance().isCollectionEnabled()) {
                this.records = CellInfoCollector.getInstance().collectMatching(this.recordArray, this.limit);
            }

            // finished is only ever set to true here, never cleared, so an empty result leaves its
            // earlier value.
            if (this.records != null && this.records.size() > 0) {
                this.finished = true;
            }
        } catch (Throwable e) {
            LOG.exception(StringDecoder.decode("", ""), e);
        } finally {
            // Reached on both success and exception, so the dispatcher always hears about this
            // task URL.
            dispatcher.onPluginFinished(taskInfo.url);
        }
    }

    @Override
    public JsonObject asJsonObject() {
        JsonArray array = new JsonArray();
        Iterator iterator = this.records.iterator();

        while (iterator.hasNext()) {
            // Records are serialized in list order.
            PluginRecord record = (PluginRecord) iterator.next();
            array.add(record.asJson());
        }

        JsonObject object = new JsonObject();
        object.add(StringDecoder.decode("", ""), array);
        JsonObject wrapper = new JsonObject();
        wrapper.add(StringDecoder.decode("", ""), object);
        return wrapper;
    }

    @Override
    public boolean checkRateLimit() {
        if (this.rateLimited) {
            // The current time is read twice, once to check and once to stamp the limiter.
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
            // Without params, recordArray stays null and limit stays 0, and the task is marked
            // unfinished.
            if (this.json == null) {
                this.finished = false;
                return;
            }

            this.recordArray = this.json.optJSONArray(StringDecoder.decode("", ""));
            // optInt yields 0 when the entry is missing or not numeric.
            this.limit = this.json.optInt(StringDecoder.decode("", ""));
        } catch (Throwable e) {
            // Exceptions are swallowed; fields keep whatever was read before the failure.
            ;
        }

    }
}
