/*
 * A single shared gate that allows collecting and reporting exactly when Harvest says it is
 * connected.
 */
package com.networkbench.agent.impl.harvest.control;

import com.networkbench.agent.impl.harvest.Harvest;

/** 是否可以采集并上报：探针已连上采集服务器 */
public class HarvestControl {
    private static final HarvestControl instance = new HarvestControl();

    public static HarvestControl getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return Harvest.getInstance().isConnected();
    }
}
