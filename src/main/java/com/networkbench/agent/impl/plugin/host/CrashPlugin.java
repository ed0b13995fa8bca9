/*
 * Attaches probe results to a crash event and saves outdated ones separately. onAllFinished does
 * nothing, so results reach the event only when reportPlugins is called. Finished tasks with valid
 * info go into the event's plugin data under their hint. Finished tasks whose info is no longer
 * valid are collected and persisted through a crash store.
 */
package com.networkbench.agent.impl.plugin.host;

import android.content.Context;

import com.networkbench.agent.impl.crash.CrashStore;
import com.networkbench.agent.impl.crash.store.CrashEvent;
import com.networkbench.agent.impl.plugin.PluginType;
import com.networkbench.agent.impl.plugin.ProbeTask;
import com.networkbench.com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import patient.JetSelf;

public class CrashPlugin extends PluginHost {
    public static final String TAG = JetSelf.ventrodorsal("", "");
    private CrashEvent crashReporter;
    private CrashStore crashSender;

    public CrashPlugin(CrashEvent crashReporter,Context context) {
        super(PluginType.g);
        this.crashReporter = crashReporter;
        // The store is built once per host from the given context and is used only for batches of
        // outdated tasks.
        crashSender = new CrashStore(context, JetSelf.ventrodorsal("", ""));
    }

    @Override
    public void onAllFinished() {

    }

    public void reportPlugins() {
        JsonArray jsArray = null;
        List<ProbeTask> outdatedPlugins=new ArrayList<ProbeTask>();
        for (ProbeTask plugin : this.plugins) {
            if(!plugin.finished) continue;
            if(!plugin.taskInfo.isValid()){
                outdatedPlugins.add(plugin);
                continue;
            }

            logger.logDebug(JetSelf.ventrodorsal("", "") + plugin.taskInfo.hint + JetSelf.ventrodorsal("", "") + plugin.getClass().getName());
            crashReporter.getPluginData().put(plugin.taskInfo.hint, PluginJsonHelper.toJsonWithVersion(plugin));
        }

        // All outdated tasks are written as one JSON array, keyed by the current time in
        // milliseconds; nothing is saved when the list is empty.
        if(outdatedPlugins.size()>0){
            jsArray = new JsonArray();
            for (ProbeTask probeTask : outdatedPlugins) {
                jsArray.add(probeTask.asJson());
            }
            logger.logDebug(JetSelf.ventrodorsal("", "") + jsArray.toString());
            crashSender.save(String.valueOf(System.currentTimeMillis()), jsArray.toString());
        }



    }
}
