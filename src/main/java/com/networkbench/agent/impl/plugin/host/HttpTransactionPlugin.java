/*
 * Attaches probe results to a single HTTP transaction. The constructor copies the header
 * parameters and the URL's host and port into the host attributes. onAllFinished writes the
 * versioned JSON of each finished task with valid info under its hint into the action data, then
 * passes that data to the harvest for the current scene.
 */
package com.networkbench.agent.impl.plugin.host;

import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.plugin.PluginType;
import com.networkbench.agent.impl.plugin.ProbeTask;
import com.networkbench.agent.impl.util.JsonHelper;

import patient.JetSelf;

public class HttpTransactionPlugin extends PluginHost {

    private ActionData actionData;

    public HttpTransactionPlugin(ActionData actionData) {
        super(PluginType.a);
        this.actionData = actionData;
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
            // When the action data or its map is null the results are dropped, but the transaction
            // is still handed to the harvest.
            if (actionData != null && actionData.getUnknown() != null)
                actionData.getUnknown().put(plugin.taskInfo.hint, PluginJsonHelper.toJsonWithVersion(plugin));
        }
        Harvest.addHttpTransactionForScene(actionData);
    }
}
