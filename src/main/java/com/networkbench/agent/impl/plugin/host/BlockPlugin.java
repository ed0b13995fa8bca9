/*
 * Copies each finished probe result whose task info is still valid into the ANR report's extra
 * data, keyed by the task hint, then queues the report with the harvest data once all probes have
 * finished.
 */
package com.networkbench.agent.impl.plugin.host;

import com.networkbench.agent.impl.anr.AnrReport;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.plugin.PluginType;
import com.networkbench.agent.impl.plugin.ProbeTask;

public class BlockPlugin extends PluginHost {

    public boolean blockingMode; //阻塞模式
    private AnrReport blockInfo;

    public BlockPlugin(AnrReport blockInfo, boolean blockingMode) {
        super(PluginType.f);
        this.blockingMode = blockingMode;
        this.blockInfo = blockInfo;
    }

    @Override
    public void onAllFinished() {
        // Tasks that share a hint write to the same key, so only the last one iterated survives.
        for (ProbeTask plugin : this.plugins) {
            if (!plugin.finished) continue;
            if(plugin.taskInfo.isValid())
                blockInfo.getExtraData().put(plugin.taskInfo.hint, PluginJsonHelper.toJsonWithVersion(plugin));
        }
        try {
            Harvest.getInstance().getHarvestData().blockInfos.add(blockInfo);
        } catch (Throwable t) {
        }
    }
}
