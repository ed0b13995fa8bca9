package com.networkbench.agent.impl.data.tasks;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.plugin.ProbeTask;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import patient.StringDecoder;

/**
 * Wraps a probe task and extends the task's own JSON with its hint, the device id, its content and
 * the task data version. When the task produces null, null is returned unchanged and nothing is
 * added.
 */
public class TaskHarvest extends HarvestableObject {
    public ProbeTask plugin;

    public TaskHarvest(ProbeTask task) {
        this.plugin = task;
    }

    @Override
    public JsonObject asJsonObject() {
        // The four entries are added to the object the task returns, so that object comes back
        // carrying them.
        JsonObject beaconData = this.plugin.asJsonObject();
        if (beaconData != null) {
            beaconData.add(StringDecoder.decode("",""), new JsonPrimitive(this.plugin.taskInfo.hint));
            beaconData.add(StringDecoder.decode("",""), new JsonPrimitive(AgentConfig.getInstance().getDeviceId()));
            beaconData.add(StringDecoder.decode("",""), new JsonPrimitive(this.plugin.taskInfo.content));
            beaconData.add(StringDecoder.decode("",""), new JsonPrimitive(NBSAgent.getTaskDataVersion()));
        }

        return beaconData;
    }
}
