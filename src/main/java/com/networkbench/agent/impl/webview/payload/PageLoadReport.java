/*
 * Combines two lists of web view records into one JSON object for harvesting, together with a
 * timestamp from AgentConfig, the current time adjusted through AgentConfig, and NBSAgent's device
 * data. Callers fill the lists through the getters, and reset empties both so the same report
 * object can be reused.
 */
package com.networkbench.agent.impl.webview.payload;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import patient.StringDecoder;

public class PageLoadReport extends HarvestableObject {
    private String reportId;
    private int reportVersion;
    private WebViewRecordList pageGroup = new WebViewRecordList();
    private WebViewRecordList resourceGroup = new WebViewRecordList();

    /**
     * Empties both lists but keeps the same list objects, so references obtained earlier from the
     * getters stay valid and see the cleared state.
     */
    public void reset() {
        this.resourceGroup.clearRecords();
        this.pageGroup.clearRecords();
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add(StringDecoder.decode("", ""), new JsonPrimitive(StringDecoder.decode("", "")));
        jsonObject.add(StringDecoder.decode("", ""), new JsonPrimitive(AgentConfig.getInstance().getTimestamp()));
        // The current time is read on every call, so two serializations of the same report give
        // different values for this entry.
        jsonObject.add(StringDecoder.decode("", ""), new JsonPrimitive(AgentConfig.getInstance().adjustTime(System.currentTimeMillis())));
        jsonObject.add(StringDecoder.decode("", ""), NBSAgent.getDeviceData().asJson());
        jsonObject.add(StringDecoder.decode("", ""), this.pageGroup.asJsonArray());
        jsonObject.add(StringDecoder.decode("", ""), this.resourceGroup.asJsonArray());
        return jsonObject;
    }

    @Override
    public String toString() {
        String errorStr = "";
        errorStr += StringDecoder.decode("", "");
        errorStr += StringDecoder.decode("", "") + this.pageGroup.toString();
        errorStr += StringDecoder.decode("", "") + this.resourceGroup.toString();
        return errorStr;
    }

    public WebViewRecordList getPageGroup() {
        return this.pageGroup;
    }

    public WebViewRecordList getResourceGroup() {
        return this.resourceGroup;
    }
}
