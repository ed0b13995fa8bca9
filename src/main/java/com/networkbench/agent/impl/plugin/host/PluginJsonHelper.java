/*
 * Builds the JSON reported for a probe task: the task's own JSON object plus two added properties,
 * the task info content and the agent's task data version, with the result logged before it is
 * returned.
 */
package com.networkbench.agent.impl.plugin.host;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.plugin.ProbeTask;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import patient.JetSelf;

public class PluginJsonHelper {
    public static JsonObject toJsonWithVersion(ProbeTask plugin) {
        JsonObject jo = plugin.asJsonObject();
        jo.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(plugin.taskInfo.content));
        jo.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(NBSAgent.getTaskDataVersion()));
        NBSLog.logWarn(JetSelf.ventrodorsal("", "") + jo.toString());
        return jo;
    }
}
