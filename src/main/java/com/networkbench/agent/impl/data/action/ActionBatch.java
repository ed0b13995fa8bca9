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
    public int requestCount;
    public int totalCount;
    public int errorCount;
    public int invalidCount;
    private long startTime;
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
        json.add(JetSelf.ventrodorsal("",""), array);
        return json;
    }


    private long getActionEndTime(TransactionReport action) {
        return action.getTimestamp() + action.getMeasurement().getTotalTime();
    }

    public long getStartTime() {
        return startTime;
    }

    public JsonObject actionToJson(TransactionReport action) {
        JsonObject json = new JsonObject();
        if (action == null) {
            return json;
        }

        if (action.getMeasurement().getStatusCode() > 600 || action.getMeasurement().getStatusCode() == -1 || action.getMeasurement().getErrorCode() == -1) {
            invalidCount++;
            totalCount++;
        } else if (HttpStatusUtil.isErrorStatus(action.getMeasurement().getStatusCode())) {
            errorCount++;
            totalCount++;
        }
        requestCount++;
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getMeasurement().getStartTime() - startTime));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getUrl()));
        json.add(JetSelf.ventrodorsal("",""), action.getMeasurement().getRemoteAddress() == null ? new JsonPrimitive("") : new JsonPrimitive(action.getMeasurement().getRemoteAddress()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getMeasurement().getRequestMethod().ordinal()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getMeasurement().getStatusCode()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getMeasurement().getErrorCode()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getMeasurement().getTotalTime()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getMeasurement().getDnsTime()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getMeasurement().getConnectTime()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getMeasurement().getSslTime()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getMeasurement().getRequestTime()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getMeasurement().getFirstPacketTime()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getMeasurement().getRemainPacketTime()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getMeasurement().getBytesSent()));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(action.getMeasurement().getBytesReceived()));
        json.add(JetSelf.ventrodorsal("",""), action.getMeasurement().getAppData() == null ? null : new JsonPrimitive(action.getMeasurement().getAppData()));
        if (AgentConfig.getInstance().isExtendedDataEnabled()) {
            json.add(JetSelf.ventrodorsal("",""), action.getMeasurement().getExtraData() != null ? new JsonPrimitive(action.getMeasurement().getExtraData()) : null);
        }
        return json;
    }



    private JsonObject wrapActionJson(TransactionReport action) {
        return actionToJson(action);
    }


    public void addAction(TransactionReport action) {
        actions.add(action);
    }


    private long toRelativeTime(long time) {
        if (time == -1L) {
            return time;
        } else {
            return time - startTime;
        }
    }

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
