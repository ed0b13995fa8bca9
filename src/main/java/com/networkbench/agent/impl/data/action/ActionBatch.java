/*
 * Collects network transaction reports for one user action and turns them into a JSON object of
 * per-request entries. Reports are appended through addAction while the action runs. setEndTime
 * then fixes the time window. toJsonObject walks the list, keeps only reports whose timestamp lies
 * inclusively between startTime and endTime, and converts each one with actionToJson. That
 * conversion also updates the public request, total, error and invalid counters, which the owning
 * ActionEventArray reads right after serializing.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.event.report.TransactionReport;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpStatusUtil;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Vector;

import patient.JetSelf;

public class ActionBatch {

    public List<TransactionReport> actions = new Vector<TransactionReport>();
    /**
     * These counters are filled only as a side effect of actionToJson, and nothing in this class
     * resets them, so each serialization adds to them again.
     */
    public int requestCount;
    public int totalCount;
    public int errorCount;
    public int invalidCount;
    private long startTime;
    /**
     * Stays 0 until setEndTime is called. Because startTime comes from the clock, no report can
     * fall inside the window before then, so the array comes out empty.
     */
    private long endTime;

    public ActionBatch(long startTime) {
        this.startTime = startTime;
    }

    private JsonArray getActionsArray() {
        JsonArray array = buildActionsArray();

        return array;
    }

    // 只收集开始与结束时间之间的请求
    private JsonArray buildActionsArray() {
        JsonArray actionsArray = new JsonArray();

        for (TransactionReport action : actions) {
            // Both bounds are inclusive. With start 1000 and end 3500, timestamps 1000 and 3500
            // are kept and 3501 is dropped. ActionManager keeps feeding ended actions, and this
            // filter is what discards those later reports.
            if (action.getTimestamp() >= startTime && action.getTimestamp() <= endTime)
                actionsArray.add(wrapActionJson(action));   // action json
        }

        return actionsArray;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public JsonObject toJsonObject() {
        JsonObject json = new JsonObject();
        JsonArray array = getActionsArray();
        // The filtered array is stored under a single key taken from JetSelf.ventrodorsal.
        json.add(JetSelf.ventrodorsal("",""), array);
        return json;
    }


    private long getActionEndTime(TransactionReport action) {
        return action.getTimestamp() + action.getTransactionData().getDuration();
    }

    public long getStartTime() {
        return startTime;
    }

    public JsonObject actionToJson(TransactionReport action) {
        JsonObject json = new JsonObject();
        if (action == null) {
            return json;
        }

        // A status above 600, a status of -1 or an error code of -1 marks the report invalid. For
        // example, 601 adds one to invalidCount and one to totalCount. Only reports that are not
        // invalid are checked against HttpStatusUtil for errorCount.
        if (action.getTransactionData().getStatusCode() > 600 || action.getTransactionData().getStatusCode() == -1 || action.getTransactionData().getErrorCode() == -1) {
            invalidCount++;
            totalCount++;
        } else if (HttpStatusUtil.isErrorStatus(action.getTransactionData().getStatusCode())) {
            errorCount++;
            totalCount++;
        }
        // Every non-null report counts as a request, whichever branch matched or none.
        requestCount++;
        // The time is an offset from the batch start: a transaction at 1250 in a batch started at
        // 1000 is written as 250.
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getTimestamp() - startTime));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getUrl()));
        // A missing IP address is written as an empty string, so the key is always present.
        json.add(JetSelf.ventrodorsal("",""), action.getTransactionData().getIpAddress() == null ? new JsonPrimitive("") : new JsonPrimitive(action.getTransactionData().getIpAddress()));
        // The request method is encoded by its enum ordinal, so reordering that enum changes the
        // numbers emitted.
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getRequestMethod().ordinal()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getStatusCode()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getErrorCode()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getDuration()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getDnsTime()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getConnectTime()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getSslTime()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getRequestTime()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getFirstPacketTime()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getRemainPacketTime()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getRequestBytes()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getTransactionData().getBytesReceived()));
        // Gson's JsonObject.add stores a null value as JsonNull, so the response-type key still
        // appears when the type is missing.
        json.add(JetSelf.ventrodorsal("",""), action.getTransactionData().getResponseType() == null ? null : new JsonPrimitive(action.getTransactionData().getResponseType()));
        // Extra info is emitted only when extended data is enabled in AgentConfig, so the set of
        // fields in each entry depends on that flag.
        if (AgentConfig.getInstance().isExtendedDataEnabled()) {
            json.add(JetSelf.ventrodorsal("",""), action.getTransactionData().getExtraInfo() != null ? new JsonPrimitive(action.getTransactionData().getExtraInfo()) : null);
        }
        return json;
    }



    private JsonObject wrapActionJson(TransactionReport action) {
        return actionToJson(action);
    }


    public void addAction(TransactionReport action) {
        actions.add(action);
    }


    /**
     * -1 passes through unchanged as a marker. Any other time becomes an offset from startTime, so
     * 1250 with a start of 1000 gives 250.
     */
    private long toRelativeTime(long time) {
        if (time == -1L) {
            return time;
        } else {
            return time - startTime;
        }
    }

    /**
     * Builds a two-element array of index and summary, and replaces a null summary with an empty
     * string.
     */
    public JsonArray pairToJsonArray(long index, String dataSummary) {
        JsonArray arr = new JsonArray();
        arr.add(new JsonPrimitive(index));
        arr.add(new JsonPrimitive(dataSummary == null ? "" : dataSummary));
        return arr;
    }

    private long toRelativeSpan(long loadSpan) {
        if (loadSpan == -1L) {
            return loadSpan;
        } else {
            return loadSpan - startTime;
        }
    }
}
