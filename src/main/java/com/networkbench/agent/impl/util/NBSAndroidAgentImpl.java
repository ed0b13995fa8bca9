package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;

/** 运行中的探针：它的 license key 与采集配置 */
public class NBSAndroidAgentImpl {
    public String getAppToken() {
        return AgentConfig.getInstance().getAppKey();
    }

    public HarvestConfiguration getConfiguration() {
        return Harvest.getInstance().getConfiguration();
    }

    public HarvestConfiguration getHarvestConfiguration() {
        return getConfiguration();
    }
}
