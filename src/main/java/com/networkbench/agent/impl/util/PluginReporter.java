/*
 * Wraps a finished probe task in a TaskHarvest and appends it to the plugin data of the shared
 * harvest data.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.data.tasks.TaskHarvest;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.plugin.ProbeTask;

/** 跑完的探测任务，其结果交给下一次探测数据的上报（Harvester） */
public class PluginReporter {
    public static void report(ProbeTask task) {
        Harvest.getInstance().getHarvestData().getPluginData().add(new TaskHarvest(task));
    }
}
