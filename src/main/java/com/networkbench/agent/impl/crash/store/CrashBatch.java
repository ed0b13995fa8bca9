/*
 * Wraps a ready JSON array of crash events with a report interval, the current converted timestamp
 * and the device data, so the whole batch is harvested as one JSON object. The interval starts at
 * 60 and changes only if the public field is set.
 */
package com.networkbench.agent.impl.crash.store;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import patient.JetSelf;

public class CrashBatch extends HarvestableObject {

    public JsonArray events;
    public int interval;

    private static final int DEFAULT_INTERVAL = 60;

    public CrashBatch(JsonArray events) {
        this.events = events;
        this.interval = DEFAULT_INTERVAL;
    }

    @Override
    public JsonObject asJsonObject() {

        JsonObject json = new JsonObject();
        json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(JetSelf.ventrodorsal("", "")));
        json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(interval));
        // The timestamp is taken each time the batch is serialized, not when it was built.
        json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(AgentConfig.getInstance().convertTimestamp(System.currentTimeMillis())));
        json.add(JetSelf.ventrodorsal("", ""), NBSAgent.getDeviceData().asJson());
        json.add(JetSelf.ventrodorsal("", ""), events);

        return json;
    }
}
