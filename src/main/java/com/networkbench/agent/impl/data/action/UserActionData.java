/*
 * Builds the harvest row for a single user action, holding its start and end times, custom
 * attributes and a TraceSummary that shares the same name and time window. When asJsonArray runs
 * it resets that summary, builds the summary JSON, copies the summary's counters into its own
 * fields, sets failure and slow flags from those counters and the computed duration, and writes a
 * positional JsonArray. setEndTime should run before asJsonArray, because elapsedTime stays 0
 * until it does. Extra fields are appended only when extended data is enabled in AgentConfig.
 */
package com.networkbench.agent.impl.data.action;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.ActivityRecord;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import patient.JetSelf;

public class UserActionData extends HarvestableArray {
    /**
     * Only setEndTime assigns this, as endTime minus startTime. It stays 0 until that call.
     */
    private long elapsedTime;
    private int totalActions;
    private int failedActions;
    private int crashCount=0;
    private int slowCount=0;
    public String actionName;

    public TraceSummary timing;
    public Map<String, Object> customAttributes = new ConcurrentHashMap<String, Object>();
    public long startTime;
    public long endTime;
    public long customEndTime;

    /**
     * Bit set of ActionEvent.ActionFlag values. asJsonArray ORs FAILED and SLOW into it, and
     * resolveFlagState then reduces it to a single flag.
     */
    private int flags;
    private String summaryJson;
    private String userInfo = "";
    private int actionType;
    /**
     * Read once when the object is built and later passed to ActivityRecord.
     */
    private String agentVersion = AgentConfig.getInstance().getSdkVersion();

    public UserActionData(long startTime, int endTime, String actionName) {
        this.startTime = startTime;
        this.endTime = (long) endTime;
        this.actionName = actionName;
        // The summary gets the same start, end and name, and setEndTime keeps its end time in step
        // with this object's.
        timing = new TraceSummary(startTime, (long) endTime, actionName);
        actionType = 0;
    }

    /**
     * The first two keys map to empty arrays and the third to the array from buildSummaryArray.
     */
    private JsonObject buildSummaryJson() {
        JsonObject summaryJson = new JsonObject();
        summaryJson.add(JetSelf.ventrodorsal("", ""), new JsonArray());
        summaryJson.add(JetSelf.ventrodorsal("", ""), new JsonArray());
        summaryJson.add(JetSelf.ventrodorsal("", ""), buildSummaryArray(this));
        return summaryJson;
    }

    /**
     * A customEndTime of 0 means it was never set, so endTime is used.
     */
    private long resolveEndTime() {
        if (customEndTime != 0L)
            return customEndTime;
        return endTime;
    }

    /**
     * Compares an integer percentage against the threshold, and the totalActions guard prevents
     * division by zero. For example, 3 failures in 10 gives 30, and 1 in 3 truncates to 33.
     */
    private void checkFailureThreshold() {
        if (totalActions > 0) {
            AgentConfig.logger.debug(JetSelf.ventrodorsal("", "") + Harvest.getActionFailureThreshold());
            if (failedActions * 100 / totalActions >= Harvest.getActionFailureThreshold()) {
                flags |= ActionEvent.ActionFlag.FAILED.getValue();
            }
        }
    }

    /**
     * Actions with no FAILED, CRASHED or SLOW flag send an empty string here instead of the
     * summary.
     */
    private String getSummaryJson() {
        return hasFlaggedState() ? this.summaryJson : "";
    }

    private String getCarrierInfo() {
        return hasFlaggedState() ? JsonHelper.getNetworkType(AgentConfig.getInstance().getContext(), false) : "";
    }

    private boolean hasFlaggedState() {
        return ((flags & ActionEvent.ActionFlag.FAILED.getValue()) != 0 ||
                ((flags & ActionEvent.ActionFlag.CRASHED.getValue()) != 0) ||
                ((flags & ActionEvent.ActionFlag.SLOW.getValue()) != 0));
    }

    /**
     * Picks one flag by priority FAILED, then CRASHED, then SLOW, and writes it back into flags.
     * For example, FAILED|SLOW becomes FAILED. Any other bit pattern is returned as it is.
     */
    private int resolveFlagState() {
        if (flags == ActionEvent.ActionFlag.NONE.getValue()) {
            return flags;
        }
        if ((flags & ActionEvent.ActionFlag.FAILED.getValue()) != 0) {
            flags = ActionEvent.ActionFlag.FAILED.getValue();
            return flags;
        }
        if ((flags & ActionEvent.ActionFlag.CRASHED.getValue()) != 0) {
            flags = ActionEvent.ActionFlag.CRASHED.getValue();
            return flags;
        }
        if ((flags & ActionEvent.ActionFlag.SLOW.getValue()) != 0) {
            flags = ActionEvent.ActionFlag.SLOW.getValue();
            return flags;
        }

        return flags;
    }

    /**
     * Takes the value from timing.computeMaxDuration() minus startTime and returns the larger of
     * that and elapsedTime, falling back to elapsedTime when the difference is negative. With
     * startTime 1000 and elapsedTime 400, a result of 1600 gives 600 and a result of 800 gives
     * 400.
     */
    private long computeElapsedTime() {
        long duration = timing.computeMaxDuration() - startTime;
        AgentConfig.logger.debug(JetSelf.ventrodorsal("", "") + duration + JetSelf.ventrodorsal("", "") + endTime + JetSelf.ventrodorsal("", "") + elapsedTime + JetSelf.ventrodorsal("", "") + startTime);
        return (duration < 0) ? (elapsedTime) : (duration >= elapsedTime ? duration : elapsedTime);
    }

    /**
     * Null or empty input is ignored, so the previous value is kept.
     */
    public void setUserInfo(String info) {
        if (!TextUtils.isEmpty(info))
            userInfo = info;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray json = new JsonArray();
        JsonObject tempSummaryJson;
        JsonObject timingJson;
        long duration;

        // The counters are refreshed only when timing exists. Without it, the checks below use
        // whatever values the fields already hold.
        if (timing != null) {
            timing.reset();
            tempSummaryJson = buildSummaryJson();
            summaryJson = tempSummaryJson.toString();

            totalActions = timing.transactionCount;
            failedActions = timing.requestCount;
            slowCount=timing.slowCount;
            crashCount=timing.errorCount;

        }

        AgentConfig.logger.info(JetSelf.ventrodorsal("", "") + totalActions +
                JetSelf.ventrodorsal("", "") + summaryJson);

        // These steps must follow the counter copy above, because the failure check reads
        // totalActions and failedActions and the slow check needs the duration.
        checkFailureThreshold();

        duration = computeElapsedTime();

        checkSlowThreshold(duration);

        // The first nine elements always appear in this fixed order, and readers locate each value
        // by its position.
        json.add(new JsonPrimitive(actionType));
        json.add(new JsonPrimitive(actionName));
        json.add(new JsonPrimitive(duration));
        json.add(new JsonPrimitive(elapsedTime));
        json.add(new JsonPrimitive(resolveFlagState()));
        json.add(new JsonPrimitive(totalActions));
        json.add(new JsonPrimitive(failedActions));
        json.add(new JsonPrimitive(getCarrierInfo()));
        json.add(new JsonPrimitive(getSummaryJson()));
        // Extended mode appends the slow and crash counts, the trace details, a JSON string of
        // name, user info and attributes, an empty string and an activity record.
        if (AgentConfig.getInstance().isExtendedDataEnabled()) {
            json.add(new JsonPrimitive(slowCount));
            json.add(new JsonPrimitive(crashCount));
            if (timing != null) {
                timingJson = new JsonObject();
                timingJson.add(JetSelf.ventrodorsal("", ""), timing.traceDetails);
                json.add(new JsonPrimitive(timingJson.toString()));
            } else {
                json.add(new JsonPrimitive(""));
            }
            tempSummaryJson = new JsonObject();
            tempSummaryJson.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(stripPrefix(actionName)));
            tempSummaryJson.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(userInfo));
            tempSummaryJson.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(JsonHelper.toJsonObject(customAttributes).toString()));
            json.add(new JsonPrimitive(tempSummaryJson.toString()));
            json.add(new JsonPrimitive(""));

            if (AgentConfig.getInstance().isExtendedDataEnabled()) {
                ActivityRecord record = new ActivityRecord(AgentConfig.getInstance(), agentVersion, this.endTime);
                json.add(new JsonPrimitive(record.asJsonObject().toString()));
            }
        }

        return json;
    }

    /**
     * split takes a regular expression, and the limit of 2 keeps any later separators inside the
     * returned part. A string without the separator, or a null or empty one, comes back unchanged.
     */
    public String stripPrefix(String str) {
        // drops everything up to the first separator
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        String[] parts = str.split(JetSelf.ventrodorsal("", ""), 2);
        return (parts != null && parts.length == 2) ? parts[1] : str;
    }

    /**
     * The flag is set only when the duration is strictly greater than the configured threshold.
     */
    private void checkSlowThreshold(long duration) {
        AgentConfig.logger.debug(JetSelf.ventrodorsal("", "") + Harvest.getInstance().getConfiguration().getSlowUserActionThreshold());
        if (duration > Harvest.getInstance().getConfiguration().getSlowUserActionThreshold()) {
            flags |= ActionEvent.ActionFlag.SLOW.getValue();
        }
    }

    /**
     * Also updates timing's end time. For example, a start of 1000 and an end of 1450 give an
     * elapsedTime of 450.
     */
    public void setEndTime(long time) {
        endTime = time;
        timing.setEndTime(time);
        elapsedTime = endTime - startTime;
    }

    private long toRelativeTime(long time) {
        if (time == -1)
            return time;

        return time - startTime;
    }

    public void setCustomEndTime(long time) {
        customEndTime = time;
    }

    /**
     * Returns an empty array for a null argument, and otherwise an 11-element array. The end time
     * and trace come from this object, while the start time and name come from uaData. For
     * example, a custom end of 2000 and a start of 1200 put 800 in the third slot.
     */
    public JsonArray buildSummaryArray(UserActionData uaData) {
        JsonArray summaryArray = new JsonArray();

        if (null == uaData)
            return summaryArray;

        summaryArray.add(new JsonPrimitive(0));
        summaryArray.add(new JsonPrimitive(0));
        summaryArray.add(new JsonPrimitive(resolveEndTime() - uaData.startTime));
        summaryArray.add(new JsonPrimitive(uaData.actionName));
        summaryArray.add(new JsonPrimitive(0));
        summaryArray.add(new JsonPrimitive(1));

        summaryArray.add(toJsonPair((long) 2, JetSelf.ventrodorsal("", "")));

        summaryArray.add(new JsonObject());
        summaryArray.add(timing.buildTraceArray(null));
        summaryArray.add(new JsonArray());
        summaryArray.add(new JsonPrimitive(0));

        return summaryArray;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    /**
     * A null second value is written as an empty string, so the pair always has two elements.
     */
    public JsonArray toJsonPair(long first, String second) {
        JsonArray ar = new JsonArray();
        ar.add(new JsonPrimitive(first));

        if (null == second) {
            second = "";
        }
        ar.add(new JsonPrimitive(second));
        return ar;
    }

    public long getStartTime() {
        return startTime;
    }
}
