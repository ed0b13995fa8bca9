/*
 * Models one node in a chain of user actions, each owning a TraceSummary of its transactions, and
 * serializes it to a positional JSON array for harvesting. appendChild links nodes through child
 * and parent, and setEndTime fixes the measured duration and forwards the end time to the summary.
 * asJsonArray resets the summary, builds the tree JSON, and copies counts from it. It then sets an
 * error flag from the failure percentage and a slow flag from the duration, and collapses the
 * flags into one status. Calling asJsonArray therefore changes treeJson, the counts and
 * actionFlags.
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

import patient.StringDecoder;

public class UserAction extends HarvestableArray {
    /**
     * Each node holds at most one child, so nodes form a linear chain rather than a branching
     * tree.
     */
    public UserAction child = null;
    public UserAction parent = null;
    public long startTime;
    public long endTime;

    public String actionName;
    public TraceSummary detail;
    private int type;
    /**
     * Set by setEndTime to endTime minus startTime; zero until then.
     */
    private long duration;
    /**
     * Bit set of ActionStatus flags, accumulated by the threshold checks and collapsed by
     * resolveStatus.
     */
    private int actionFlags;
    private int totalCount;
    private int failedCount;
    public Map<String, Object> attributes = new ConcurrentHashMap();
    private String name = "";

    private int dataCount = 0;
    private int eventCount = 0;
    /**
     * Built by asJsonArray, but emitted only when the action is flagged.
     */
    private String treeJson;
    /**
     * Zero means unset, in which case effectiveStartTime falls back to startTime.
     */
    public long customStartTime;
    /**
     * Captured once when the action is constructed.
     */
    private String sessionId = AgentConfig.getInstance().getSessionId();

    public UserAction(long startTime, int type, String actionName) {
        this.startTime = startTime;
        this.endTime = type;
        this.actionName = actionName;

        this.detail = new TraceSummary(startTime, type, actionName);
        this.type = 0;
    }

    /**
     * Two empty arrays plus this node's tree built by toChildJson(this).
     */
    private JsonObject buildJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add(StringDecoder.decode("", ""), new JsonArray());

        jsonObject.add(StringDecoder.decode("", ""), new JsonArray());

        jsonObject.add(StringDecoder.decode("", ""), toChildJson(this));
        return jsonObject;
    }

    private long effectiveStartTime() {
        return this.customStartTime != 0 ? this.customStartTime : this.startTime;
    }

    // 后补操作：action的失败率超过设定阀值，那么设置err标识位
    private void checkFailureThreshold() {
        // A zero total skips the check, avoiding division by zero.
        if (totalCount > 0) {
            // Integer percentage truncates: 1 failure of 3 gives 33, so a threshold of 34 would
            // not flag it.
            int failurePercentage = failedCount * 100 / totalCount;
            AgentConfig.logger.log(StringDecoder.decode("", "") + Harvest.getActionFailureThreshold());

            if (failurePercentage >= Harvest.getActionFailureThreshold()) {
                actionFlags |= ActionStatus.ActionFlag.ERROR.getValue();
            }
        }

    }

    private String getTreeData() {
        // The tree JSON is sent only for error, abnormal or slow actions; otherwise an empty
        // string.
        if (isFlagged()) {
            return treeJson;
        }
        return "";
    }

    private String getNetworkInfo() {

        if (isFlagged()) {
            return JsonHelper.toJsonString(AgentConfig.getInstance().getNetworkInfo(), false);

        }
        return "";
    }

    private boolean isFlagged() {
        if ((actionFlags & ActionStatus.ActionFlag.ERROR.getValue()) != 0) {
            return true;
        }

        if ((actionFlags & ActionStatus.ActionFlag.ABNORMAL.getValue()) != 0) {
            return true;
        }

        if ((actionFlags & ActionStatus.ActionFlag.SLOW.getValue()) != 0) {
            return true;
        }

        return false;
    }

    /**
     * Keeps only the highest-priority flag, in the order error, abnormal, slow; for example ERROR
     * plus SLOW becomes ERROR. Because one bit survives, isFlagged still holds for the later
     * network and tree fields.
     */
    private int resolveStatus() {
        if (actionFlags == ActionStatus.ActionFlag.NORMAL.getValue()) {
            return actionFlags;
        }

        if ((actionFlags & ActionStatus.ActionFlag.ERROR.getValue()) != 0) {
            this.actionFlags = ActionStatus.ActionFlag.ERROR.getValue();
            return this.actionFlags;
        }

        if ((actionFlags & ActionStatus.ActionFlag.ABNORMAL.getValue()) != 0) {
            this.actionFlags = ActionStatus.ActionFlag.ABNORMAL.getValue();
            return this.actionFlags;
        }

        if ((actionFlags & ActionStatus.ActionFlag.SLOW.getValue()) != 0) {
            this.actionFlags = ActionStatus.ActionFlag.SLOW.getValue();
            return this.actionFlags;
        }

        return actionFlags;
    }

    private long computeDuration() {

        long computeMaxDurationTime = this.detail.computeMaxDuration();
        // The latest time reported by the summary, taken relative to this action's start.
        long computeDurationTime = computeMaxDurationTime - this.startTime;

        AgentConfig.logger.log(StringDecoder.decode("", "") + computeDurationTime +
                StringDecoder.decode("", "") + this.endTime +
                StringDecoder.decode("", "") + this.duration +
                StringDecoder.decode("", "") + this.startTime);

        // Takes the larger of the two durations, for example start 1000, summary maximum 4500,
        // measured 3000 gives 3500; a negative summary value falls back to the measured duration.
        return computeDurationTime >= 0 && computeDurationTime >= duration ? computeDurationTime : duration;
    }

    public void setParent(UserAction parent) {
        this.parent = parent;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        if (this.detail != null) {
            // Reset before building so the counts read below reflect this serialization.
            this.detail.reset();

            JsonObject root = buildJson();
            this.treeJson = root.toString();
            totalCount = detail.transactionCount;
            failedCount = detail.requestCount;
            dataCount = detail.slowCount;
            eventCount = detail.errorCount;
        }

        AgentConfig.logger.d(StringDecoder.decode("", "") + totalCount + StringDecoder.decode("", "") + treeJson);


        // ----- begin: 后补操作 判断这个action的errorcount的百分比，算出errored的标志
        checkFailureThreshold();
        // ----- end: 后补操作

        long duration = computeDuration();
        // Uses the computed duration, so transactions running past the action's end can make it
        // slow.
        checkSlowThreshold(duration);

        // Fixed positional layout: type, name, computed duration, measured duration, status, total
        // count, failed count, network info, tree.
        array.add(new JsonPrimitive(this.type));
        array.add(new JsonPrimitive(this.actionName));
        array.add(new JsonPrimitive(duration));
        array.add(new JsonPrimitive(this.duration));
        // Must run after both threshold checks, since it reads the flags they set.
        array.add(new JsonPrimitive(resolveStatus()));
        array.add(new JsonPrimitive(totalCount));
        array.add(new JsonPrimitive(failedCount));
        array.add(new JsonPrimitive(getNetworkInfo()));
        array.add(new JsonPrimitive(getTreeData()));

        // Extended data adds data and event counts, trace details, attributes, an empty
        // placeholder and an activity record.
        if (AgentConfig.getInstance().isExtendedDataEnabled()) {
            array.add(new JsonPrimitive(dataCount));
            array.add(new JsonPrimitive(eventCount));
            if (this.detail != null) {
                JsonObject o = new JsonObject();
                o.add(StringDecoder.decode("", ""), this.detail.traceDetails);
                array.add(new JsonPrimitive(o.toString()));
            } else {
                array.add(new JsonPrimitive(""));
            }

            JsonObject attributes = new JsonObject();
            // The action name goes out with its prefix removed by stripPrefix.
            attributes.add(StringDecoder.decode("", ""), new JsonPrimitive(stripPrefix(actionName)));
            attributes.add(StringDecoder.decode("", ""), new JsonPrimitive(this.name));
            attributes.add(StringDecoder.decode("", ""), new JsonPrimitive(JsonHelper.toJson(this.attributes).toString()));
            array.add(new JsonPrimitive(attributes.toString()));

            array.add(new JsonPrimitive(""));
            if (AgentConfig.getInstance().isExtendedDataEnabled()) {
                ActivityRecord activityRecord = new ActivityRecord(AgentConfig.getInstance(), sessionId, endTime);
                array.add(new JsonPrimitive(activityRecord.asJsonObject().toString()));
            }
        }
        return array;
    }

    public long propagateStart(UserAction ua) {
        if (ua.parent != null) {
            propagateStart(ua.parent);
        }

        return ua.startTime;
    }

    /**
     * A null or empty name leaves the current name unchanged.
     */
    public void setName(String name) {
        if (!TextUtils.isEmpty(name))
            this.name = name;
    }

    // 判断该action的耗时是否超过规定时间
    private void checkSlowThreshold(long duration) {
        AgentConfig.logger.log(StringDecoder.decode("", "") + Harvest.getInstance().getConfiguration().getSlowUserActionThreshold());

        // Strictly greater, so a duration equal to the threshold is not slow.
        if (duration > Harvest.getInstance().getConfiguration().getSlowUserActionThreshold()) {
            actionFlags |= ActionStatus.ActionFlag.SLOW.getValue();
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        detail.setEndTime(endTime);
        // For example start 1000 and end 4000 give duration 3000.
        duration = endTime - startTime;
    }

    public long getStartTime() {
        return startTime;
    }


    // 去除action名称的前缀
    public String stripPrefix(String val) {
        if (TextUtils.isEmpty(val)) {
            return val;
        }

        // Splits at the first separator only, so "a", separator, "b", separator, "c" returns "b",
        // separator, "c"; a name without the separator is returned unchanged.
        String[] parts = val.split(StringDecoder.decode("", ""), 2);
        if (parts != null && parts.length == 2) {
            return parts[1];
        }
        return val;
    }

    public JsonArray toChildJson(UserAction cnode) {
        JsonArray node = new JsonArray();
        // A null node yields an empty array instead of failing.
        if (cnode == null) {
            return node;
        }

        // Offsets are measured from this node's effective start, not from the parent's; a node
        // without a parent gets zero for both leading fields.
        if (cnode.parent != null) {
            long parentTime = effectiveStartTime();
            node.add(new JsonPrimitive(0));
            node.add(new JsonPrimitive(cnode.getStartTime() - parentTime));
        } else {
            node.add(new JsonPrimitive(0));
            node.add(new JsonPrimitive(0));
        }

        // 第三个为自身相对time
        node.add(new JsonPrimitive(cnode.endTime - effectiveStartTime()));

        node.add(new JsonPrimitive(cnode.actionName));

        node.add(new JsonPrimitive(0));

        node.add(new JsonPrimitive(1));
        node.add(toJsonPair(2, StringDecoder.decode("", "")));

        node.add(new JsonObject());

        node.add(detail.buildTraceArray(this.child));

        node.add(new JsonArray());
        node.add(new JsonPrimitive(0));

        return node;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Recurses to the end of the chain: appending C to A, with A already linked to B, sets B.child
     * to C and C.parent to B.
     */
    public void appendChild(UserAction parent, final UserAction child) {
        if (parent.child == null) {
            parent.child = child;
            child.setParent(parent);
        } else {
            appendChild(parent.child, child);
        }
    }

    public void setCustomStartTime(long customStartTime) {
        this.customStartTime = customStartTime;
    }

    private long relativeTime(long absoluteTime) {
        // The value -1 passes through unchanged as an unset marker; other times become offsets
        // from startTime.
        return absoluteTime == -1 ? absoluteTime : (absoluteTime - startTime);
    }

    public JsonArray toJsonPair(long time, String appData) {
        JsonArray pair = new JsonArray();
        pair.add(new JsonPrimitive(time));
        // A null appData is emitted as an empty string, so the pair always has two elements.
        pair.add(new JsonPrimitive(appData == null ? "" : appData));
        return pair;
    }

}
