/*
 * One page or view action that is timed by a TraceData and linked to the interaction record that
 * triggered it. asJsonArray flattens it into a positional array; the state computed early in that
 * method decides whether network info and the full trace are included. It takes part in
 * async-action tracking: complete hands it to HarvestData and tells AsyncActionManager the trace
 * is done, while onAsyncEvent can add one async segment. PageDataStore groups these objects, and
 * the merged result is built with the five-argument constructor and type 3.
 */
package com.networkbench.agent.impl.data.pagedata;

import com.networkbench.agent.impl.asyncaction.AsyncActionManager;
import com.networkbench.agent.impl.asyncaction.registry.AsyncAction;
import com.networkbench.agent.impl.data.ActivityRecord;
import com.networkbench.agent.impl.data.action.ViewActionTracker;
import com.networkbench.agent.impl.data.type.SlowStartState;
import com.networkbench.agent.impl.data.type.TraceData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestData;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import patient.JetSelf;

public class PageActionData extends HarvestableArray implements AsyncAction {

    private static final String sessionKey = JetSelf.ventrodorsal("", "");
    private int type;
    private String name;
    /**
     * Duration limit in milliseconds, shared by shouldDiscard and isLong. For example, a duration
     * of 10001 counts as long.
     */
    private static final long timeoutMillis = 10 * 1000;
    private TraceData data;

    /**
     * Ensures onAsyncEvent adds its segment no more than once.
     */
    private boolean sent = false;

    /**
     * Holds the last value from refreshState. It stays 0 until asJsonArray runs, so shouldReport
     * is false before serialisation unless the config reports everything.
     */
    private int state;
    /**
     * Interaction record serialised in the unit slot. The first constructor shares the tracker's
     * current object, so applyName also changes that shared object.
     */
    private BaseRecord unit;

    private static final Logger logger = LoggerFactory.getLogger();
    /**
     * Static record whose UUID PageDataStore.collectNextJson uses to pick the set of actions to
     * name.
     */
    public static BaseRecord current;

    /**
     * Asks the harvest configuration to rate this trace from its duration and exit duration, and
     * caches the result in state.
     */
    private int refreshState() {
        return state = Harvest.getInstance().getConfiguration().calcState(data.getDuration(), data.getExitDuration());
    }

    private String getNetworkInfo() {
        if (shouldReport()) {
            return JsonHelper.toJsonString(AgentConfig.getInstance().getNetworkInfo(), false);
        }
        return "";
    }

    /**
     * True when the config reports everything. Otherwise it is true only when the cached state is
     * positive. With no trace data it is always false.
     */
    private boolean shouldReport() {
        if (data == null) {
            return false;
        }
        if (AgentConfig.getInstance().isReportAll()) {
            return true;
        }
        return isStateSet();
    }

    /**
     * Takes the tracker's current interaction record by reference, not as a copy.
     */
    public PageActionData(int type, String name, TraceData data) {
        this.type = type;
        this.name = name;
        this.data = data;

        unit = ViewActionTracker.actionInfo;

    }

    /**
     * Uses a fixed 7000 ms grace period after the trace's end timestamp.
     */
    @Override
    public boolean isTimedOut() {
        return System.currentTimeMillis() - data.getEndTimestamp() > 7000;
    }

    /**
     * The position of each value in this array matters. The slots in order are: type, name,
     * duration, exit duration, state, unit JSON, network info and trace JSON, followed by two
     * user-info slots when that feature is enabled.
     */
    @Override
    public JsonArray asJsonArray() {
        JsonArray jsonArray = new JsonArray();

        jsonArray.add(new JsonPrimitive(type));

        jsonArray.add(new JsonPrimitive(name));

        if (data != null) {
            jsonArray.add(new JsonPrimitive(data.getDuration()));
            jsonArray.add(new JsonPrimitive(data.getExitDuration()));
        } else {
            jsonArray.add(new JsonPrimitive(0));
            jsonArray.add(new JsonPrimitive(0));
        }
        // State has to be refreshed here, before getNetworkInfo and shouldReport run, because both
        // of them read the cached state.
        jsonArray.add(new JsonPrimitive(refreshState()));
        //unit 信息
        jsonArray.add(new JsonPrimitive(getUnitJson()));
        //网络信息
        jsonArray.add(new JsonPrimitive(getNetworkInfo()));
        if (shouldReport()) {
            // Type 3 marks a merged action from PageDataStore.buildMerged, so it uses the merged
            // trace form.
            if (type == 3) {//聚合
                jsonArray.add(new JsonPrimitive(data.asMergedJson().toString()));
            } else {
                jsonArray.add(new JsonPrimitive(data.asJson().toString()));
            }
        } else {
            jsonArray.add(new JsonPrimitive(""));
        }
        //用户信息
        if (AgentConfig.getInstance().isUserInfoEnabled()) {
            // Keeps an empty slot before the activity record, which spans from the trace's
            // creation time to its end time.
            jsonArray.add(new JsonPrimitive(""));
            ActivityRecord activityRecord = new ActivityRecord(AgentConfig.getInstance(), data.getCreateTimestamp(), getEndTime());
            jsonArray.add(new JsonPrimitive(activityRecord.asJsonObject().toString()));
        }
        return jsonArray;
    }

    /**
     * Queues this action for harvest first, then releases its trace from async tracking when the
     * manager exists.
     */
    @Override
    public void complete() {
        HarvestData.getPageDatas().addArray(this);
        AsyncActionManager action = AsyncActionManager.getInstance();
        if (action != null) action.finish(data);
    }

    /**
     * Throws away traces with a non-positive duration and traces longer than timeoutMillis. For
     * example, 0 ms or 12000 ms is discarded, while 500 ms is kept.
     */
    @Override
    public boolean shouldDiscard() {

        if (data.getDuration() <= 0) return true;
        return data.getDuration() > timeoutMillis;
    }

    /**
     * Used for merged actions. The unit and trace come from the callers, and the name is fixed.
     */
    public PageActionData(int type, long startTime, long endTime, BaseRecord action, TraceData data) {
        this.type = type;
        this.name = JetSelf.ventrodorsal("", "");
        this.unit = action;
        this.data = data;
    }

    /**
     * Builds a type 3 action that shares the given action's trace, with its own copy of the
     * tracker's current record so later changes to the tracker do not affect it.
     */
    public PageActionData(PageActionData current) {

        this.type = 3;
        this.name = JetSelf.ventrodorsal("", "");
        this.unit = new BaseRecord(ViewActionTracker.actionInfo);
        this.data = current.data;

    }

    public String getUnitJson() {
        return unit == null ? "" : unit.toJsonString();
    }

    private boolean isStateSet() {
        return state > 0;
    }

    /**
     * Sets the unit's target to the trace's resolved name and changes its type when a resolved
     * name exists. Otherwise the target falls back to this action's name. This changes the unit in
     * place, which may be shared.
     */
    public void applyName() {
        String polledResolvedName = getData().resolvedName;
        if (polledResolvedName != null) {
            unit.setTarget(polledResolvedName);
            unit.type = JetSelf.ventrodorsal("", "");
        } else {
            unit.setTarget(name);
        }
    }

    /**
     * Gives the same preference as applyName, but leaves the unit unchanged.
     */
    public String getResolvedName() {
        String polledResolvedName = getData().resolvedName;
        if (polledResolvedName != null) {
            return polledResolvedName;
        } else {
            return name;
        }
    }

    public TraceData getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public BaseRecord getUnit() {
        return unit;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return data.getStartTimestamp();
    }

    public long getEndTime() {
        return data.getEndTimestamp();
    }

    public long getLastTime() {
        return data.getExitTimestamp();
    }

    /**
     * Only the first event whose text matches this action's name adds an async segment at the
     * given time. Repeated or non-matching events are ignored.
     */
    @Override
    public void onAsyncEvent(final long time, final String event) {
        if (event.equals(name) && !sent) {
            data.addSegment(time, JetSelf.ventrodorsal("", ""), SlowStartState.CallType.ASYNC);
            sent = true;
        }
    }

    public boolean isLong() {
        return data.getDuration() > timeoutMillis;
    }
}
