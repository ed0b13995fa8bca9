/*
 * Represents one named user action as a harvestable positional JSON array. Construction starts an
 * ActionBatch clocked from now and derives the full name from the parent screen name.
 * ActionManager later sets the end time, extra info and params, then queues the action.
 * asJsonArray serializes the batch first and copies its counters. It then emits the fixed fields,
 * followed by counts, the actions JSON, the extra JSON and an activity record when extended data
 * is enabled.
 */
package com.networkbench.agent.impl.data.action;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.ActivityRecord;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonElement;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.Map;

import patient.JetSelf;

public class ActionEventArray extends HarvestableArray {

    private String actionName;
    private String fullName;
    private long timestamp;
    /**
     * Written as the first element of the array, ahead of every other field.
     */
    private int formatVersion = 2;
    /**
     * Never changed in this class, so it is always written as -1.
     */
    private long loadTime = -1;
    private int requestCount;
    private int totalCount;
    private int flags = 0;
    private int errorCount = 0;
    private int invalidCount = 0;
    public ActionBatch actionBatch;
    public JsonObject actionsJson;
    private String deviceId = AgentConfig.getInstance().getDeviceId();
    /**
     * Set by ActionManager once the action ends. While it is false, startAction refuses to replace
     * this action.
     */
    public boolean sent=false;
    /**
     * ActionManager compares this against the clock to drop actions that end more than 60 seconds
     * after creation.
     */
    private long createdTime = System.currentTimeMillis();
    private String extraInfo;
    private Map<String, Object> extraParams;

    public ActionEventArray(String name, String parentName) {
        actionName = name;
        actionBatch = new ActionBatch(System.currentTimeMillis());
        // TextUtils.isEmpty treats null and "" alike, so either one produces the root-level name
        // form.
        if (TextUtils.isEmpty(parentName)) {
            fullName = JetSelf.ventrodorsal("","") + actionName;
        } else {
            fullName = parentName + JetSelf.ventrodorsal("","") + actionName;
        }
    }

    private JsonObject toExtraJson() {
        JsonObject obj = new JsonObject();
        JsonElement tempName = new JsonPrimitive(actionName);
        obj.add(JetSelf.ventrodorsal("",""), tempName);


        // ActionManager sets extraInfo before marking the action sent, and setExtraInfo maps null
        // to an empty string.
        JsonElement tempExtraInfo = new JsonPrimitive(extraInfo);
        obj.add(JetSelf.ventrodorsal("",""), tempExtraInfo);


        // Params are serialized to JSON text and stored as a string value, not as a nested object.
        JsonElement tempExtraParams = new JsonPrimitive(JsonHelper.toJson(extraParams).toString());
        obj.add(JetSelf.ventrodorsal("",""), tempExtraParams);


        return obj;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo == null ? "" : extraInfo;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        // The batch must be serialized before its counters are read, because actionToJson is what
        // fills them.
        if (actionBatch != null) {
            actionsJson = actionBatch.toJsonObject();
            requestCount = actionBatch.requestCount;
            totalCount = actionBatch.totalCount;
            errorCount = actionBatch.errorCount;
            invalidCount = actionBatch.invalidCount;
        }
        // Duration is the batch end minus its start, so a batch running from 1000 to 3500 gives
        // 2500.
        long duration = getDuration();
        array.add(new JsonPrimitive(formatVersion));
        array.add(new JsonPrimitive(fullName));
        array.add(new JsonPrimitive(duration));
        array.add(new JsonPrimitive(loadTime));
        array.add(new JsonPrimitive(0));
        array.add(new JsonPrimitive(requestCount));
        array.add(new JsonPrimitive(totalCount));
        array.add(new JsonPrimitive(getNetworkType()));
        array.add(new JsonPrimitive(""));
        // These extra positional fields come only with extended data, so consumers must read the
        // array length by that flag.
        if (AgentConfig.getInstance().isExtendedDataEnabled()) {
            array.add(new JsonPrimitive(errorCount));
            array.add(new JsonPrimitive(invalidCount));
            array.add(new JsonPrimitive(actionsJson.toString()));
            array.add(new JsonPrimitive(toExtraJson().toString()));
            array.add(new JsonPrimitive(""));
        }

        if (AgentConfig.getInstance().isExtendedDataEnabled()) {
            // The activity record is stamped with the batch end time when a batch exists, and with
            // the current time otherwise.
            long createTime = actionBatch != null ? actionBatch.getEndTime() : System.currentTimeMillis();
            ActivityRecord record_action = new ActivityRecord(AgentConfig.getInstance(), deviceId, createTime);
            JsonObject topActivityObj = record_action.asJsonObject();
            array.add(new JsonPrimitive(topActivityObj.toString()));
        }

        return array;
    }


    public void setExtraParams(Map params) {
        this.extraParams = params;
    }

    public long getCreatedTime() {
        return createdTime;
    }


    private String getNetworkType() {
        return JsonHelper.getNetworkType(AgentConfig.getInstance().getContext(), false);
    }

    private long getDuration() {
        return actionBatch.getEndTime() - actionBatch.getStartTime();
    }
}
