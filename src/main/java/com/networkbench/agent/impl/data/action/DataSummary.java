/*
 * Holds a summary text with start and end values and serializes them into a JSON string. Both
 * numbers are written as strings, so the defaults appear as "-1".
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.com.google.gson.JsonElement;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import patient.JetSelf;

public class DataSummary {

    private String summary = "";
    private int startValue = -1;
    private int endValue = -1;

    public DataSummary() {
    }

    /**
     * Builds a fresh JsonObject on every call and caches nothing.
     */
    public String toJsonString() {
        JsonObject obj = new JsonObject();

        JsonElement tempName = new JsonPrimitive(summary);
        obj.add(JetSelf.ventrodorsal("",""),tempName);

        JsonElement tempStart= new JsonPrimitive(String.valueOf(startValue));
        obj.add(JetSelf.ventrodorsal("",""),tempStart);

        JsonElement tempEnd= new JsonPrimitive(String.valueOf(endValue));
        obj.add(JetSelf.ventrodorsal("",""),tempEnd);

        return obj.toString();
    }
}
