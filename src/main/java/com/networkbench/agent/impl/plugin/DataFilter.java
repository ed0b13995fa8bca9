/*
 * Filter a probe task consults to decide whether it applies to the current target and to a given
 * plugin host.
 */
package com.networkbench.agent.impl.plugin;

import com.networkbench.agent.impl.plugin.host.PluginHost;

/**
 * 探测任务的过滤：任务是否对准当前目标，是否接受这一类数据上的探测。
 */
public interface DataFilter {
    boolean matchesTarget();

    boolean accepts(PluginHost plugin);
}
