/*
 * Harvestable summary of one page visit, built from a UserAction whose detail supplies the start
 * and end times. asJsonArray emits a positional array. The state it computes decides whether
 * network info and the summary JSON are included, and user/session details are appended when that
 * is enabled. isOverThreshold flags visits that last longer than threshold.
 */
package com.networkbench.agent.impl.data.pagedata;

import com.networkbench.agent.impl.data.action.UserAction;
import com.networkbench.agent.impl.data.action.ViewActionTracker;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import patient.JetSelf;

public class PageDataArray extends HarvestableArray {

    private UserAction summary;
    /**
     * Page-duration limit in milliseconds used by isOverThreshold. It is public, so callers can
     * change it for each instance.
     */
    public long threshold = 10 * 1000l;

    private int state;
    private long startTime;

    private int type;
    private String pageName;
    private BaseRecord unit;

    public static BaseRecord current;

    /**
     * The summary must not be null, since its start time is read right away. The unit is the
     * tracker's current record, held by reference.
     */
    public PageDataArray(int type, String pageName, UserAction summary) {
        this.type = type;
        this.pageName = pageName;
        this.summary = summary;
        this.startTime = summary.detail.getStartTime();

        unit = ViewActionTracker.actionInfo;

    }

    private String getNetworkInfo() {
        if (hasState()) {
            return JsonHelper.toJsonString(AgentConfig.getInstance().getNetworkInfo(), false);
        }
        return "";
    }

    /**
     * Slots in order: type, page name, start, end, state, unit JSON, network info, summary JSON,
     * and an optional user-info JSON string.
     */
    @Override
    public JsonArray asJsonArray() {
        JsonArray jsonArray = new JsonArray();

        jsonArray.add(new JsonPrimitive(type));
        jsonArray.add(new JsonPrimitive(pageName));
        jsonArray.add(new JsonPrimitive(startTime));

        // With no summary the end falls back to the start, which gives a zero-length span.
        if (summary != null) {
            jsonArray.add(new JsonPrimitive(summary.detail.getEndTime()));
        } else {
            jsonArray.add(new JsonPrimitive(startTime));
        }

        // The state is recomputed here before getNetworkInfo and the summary check, because both
        // read it.
        jsonArray.add(new JsonPrimitive(updateState()));

        jsonArray.add(new JsonPrimitive(getUnitJson()));
        jsonArray.add(new JsonPrimitive(getNetworkInfo()));
        // The summary JSON is included only for a positive state. Otherwise an empty string keeps
        // the slot positions fixed.
        if (summary != null && hasState()) {
            jsonArray.add(new JsonPrimitive(buildSummaryJson().toString()));
        } else {
            jsonArray.add(new JsonPrimitive(""));
        }

        // Session duration is measured at serialisation time, so two serialisations of the same
        // object can report different values.
        if (AgentConfig.getInstance().isUserInfoEnabled()) {
            JsonObject obj = new JsonObject();
            obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(AgentConfig.getInstance().getSessionDuration(System.currentTimeMillis())));
            obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(AgentConfig.getInstance().getUserId()));
            obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(AgentConfig.getInstance().getSessionStartTime()));
            jsonArray.add(new JsonPrimitive(obj.toString()));
        }


        return jsonArray;
    }

    /**
     * Wraps the summary JSON with two empty arrays under the fixed keys.
     */
    public JsonObject buildSummaryJson() {
        JsonObject obj = new JsonObject();
        obj.add(JetSelf.ventrodorsal("", ""), new JsonArray());
        obj.add(JetSelf.ventrodorsal("", ""), new JsonArray());
        obj.add(JetSelf.ventrodorsal("", ""), summary.asJson());
        return obj;
    }

    public String getUnitJson() {
        return unit == null ? "" : unit.toJsonString();
    }

    /**
     * Passes the page duration (end minus start) and the absolute end time to the configuration,
     * then caches the result.
     */
    private int updateState() {
        return state = Harvest.getInstance().getConfiguration().calcState(summary.detail.getEndTime() - startTime, summary.detail.getEndTime());
    }

    private boolean hasState() {
        return state > 0;
    }

    public UserAction getSummary() {
        return summary;
    }

    public int getState() {
        return state;
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * For example, start 1000 and end 12500 give 11500, which is over the default 10000, so this
     * returns true.
     */
    public boolean isOverThreshold() {

        AgentConfig.logger.debug(JetSelf.ventrodorsal("", "") + startTime
                + JetSelf.ventrodorsal("", "") + threshold);
        return summary.detail.getEndTime() - startTime > threshold;

    }
}
