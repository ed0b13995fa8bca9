package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.data.HijackRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 两次上报之间收集到的数据 */
public class HarvestData {
    private final NetworkPerfMetrics networkPerfMetrics = new NetworkPerfMetrics();

    public NetworkPerfMetrics getNetworkPerfMetrics() {
        return networkPerfMetrics;
    }

    /** 网络质量数据：疑似劫持的记录 */
    public static class NetworkPerfMetrics {
        private final List<HijackRecord> hijackData = new CopyOnWriteArrayList<HijackRecord>();

        public List<HijackRecord> getHijackData() {
            return hijackData;
        }
    }
}
