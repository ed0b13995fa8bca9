/*
 * Holds the harvestable arrays for one upload and serializes them, together with session, timing
 * and device data, into a single JSON object. Callers register arrays through addArray,
 * removeArray and clearArrays; asJsonObject reads them through toJsonArray only when it runs, so
 * the arrays present at that moment are what gets written.
 */
package com.networkbench.agent.impl.data.report;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.StringDecoder;

public class HarvestReport extends HarvestableObject {
    /**
     * Iteration reads a snapshot, so arrays added or removed while toJsonArray runs cause no
     * ConcurrentModificationException; each write copies the backing array.
     */
    public final List<HarvestableArray> arrays = new CopyOnWriteArrayList<HarvestableArray>();
    public String sessionId = "";

    /**
     * Key for the serialized array list; it stays empty unless a caller sets it.
     */
    public String arraysName = "";

    public JsonArray toJsonArray() {
        JsonArray json = new JsonArray();
        for (HarvestableArray arr : arrays) {
            json.add(arr.asJson());
        }
        return json;
    }

    @Override
    public JsonObject asJsonObject() {

        JsonObject harvestJson = new JsonObject();
        harvestJson.add(StringDecoder.decode("", ""), new JsonPrimitive(getSessionId()));
        harvestJson.add(StringDecoder.decode("", ""), new JsonPrimitive(AgentConfig.getInstance().getAgentStartTime()));
        // Current wall-clock time converted by the config's getRelativeTime.
        harvestJson.add(StringDecoder.decode("", ""), new JsonPrimitive(AgentConfig.getInstance().getRelativeTime(System.currentTimeMillis())));
        harvestJson.add(StringDecoder.decode("", ""), NBSAgent.getDeviceData().asJson());
        harvestJson.add(arraysName, this.toJsonArray());

        return harvestJson;

    }

    /**
     * Removes only the first element equal to the argument and does nothing if none matches.
     */
    public void removeArray(HarvestableArray array) {
        arrays.remove(array);
    }

    public void clearArrays() {
        arrays.clear();
    }

    public void addArray(HarvestableArray array) {
        try {
            arrays.add(array);
        } catch (Exception e) {
            NBSLog.logUpload(StringDecoder.decode("", "") + e);
        }
    }

    private String getSessionId() {
        return sessionId;
    }

    public int getArrayCount() {
        return arrays.size();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter the report.
     */
    public List<HarvestableArray> getArrays() {
        return arrays;
    }
}
