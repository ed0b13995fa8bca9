/*
 * Filter with no conditions: both checks return true unconditionally, so every target and every
 * plugin host pass.
 */
package com.networkbench.agent.impl.plugin;

import com.networkbench.agent.impl.plugin.host.PluginHost;

/** 没有过滤条件的任务：对准任何目标，接受任何一类数据 */
public class DefaultDataFilter implements DataFilter {
    @Override
    public boolean matchesTarget() {
        return true;
    }

    @Override
    public boolean accepts(PluginHost plugin) {
        return true;
    }
}
