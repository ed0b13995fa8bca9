/*
 * Handles a failed HTTP request, which is recorded both as a transaction and as scene data. The
 * constructor copies the request and response header parameters and the URL's host and port into
 * the host attributes. When all probes finish, each finished task with valid info is turned into
 * versioned JSON and stored under its hint in both the action data and the scene plugin data. Both
 * objects are then handed to the harvest.
 */
package com.networkbench.agent.impl.plugin.host;

import com.networkbench.agent.impl.data.SceneData;
import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.plugin.PluginType;
import com.networkbench.agent.impl.plugin.ProbeTask;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonObject;

import patient.JetSelf;

public class HttpErrorPlugin extends PluginHost {

    private ActionData actionData;
    private SceneData sceneData;

    public HttpErrorPlugin(ActionData actionData, SceneData sceneData) {
        super(PluginType.b);
        this.actionData = actionData;
        this.sceneData = sceneData;
        // actionData must be non-null at construction because its fields and URL are read directly
        // here.
        putAttribute(JetSelf.ventrodorsal("", ""), actionData.requestHeaderParam);
        putAttribute(JetSelf.ventrodorsal("", ""), actionData.responseHeaderParam);
        putAttribute(JetSelf.ventrodorsal("", ""), JsonHelper.getHost(actionData.getUrl()));
        putAttribute(JetSelf.ventrodorsal("", ""), JsonHelper.getPort(actionData.getUrl()));
    }

    @Override
    public void onAllFinished() {
        NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
        for (ProbeTask plugin : this.plugins) {
            if (!plugin.finished) continue;
            if (!plugin.taskInfo.isValid()) continue;
            // One JSON object is built per task, and that same instance is put into both maps.
            JsonObject json = PluginJsonHelper.toJsonWithVersion(plugin);
            if (actionData != null && actionData.getUnknown() != null)
                actionData.getUnknown().put(plugin.taskInfo.hint, json);
            if (sceneData != null && sceneData.getPluginData() != null)
                sceneData.getPluginData().put(plugin.taskInfo.hint, json);

        }
        Harvest.addHttpErrorForScene(sceneData);
        Harvest.addHttpTransaction(actionData);
    }

    public SceneData getSceneData() {
        return sceneData;
    }
}
