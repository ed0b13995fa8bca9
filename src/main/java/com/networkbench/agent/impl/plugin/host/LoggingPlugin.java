/*
 * Host for a plugin type chosen by the caller; its completion callback only logs a warning and
 * keeps no probe results.
 */
package com.networkbench.agent.impl.plugin.host;

import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.plugin.PluginType;

import patient.JetSelf;

public class LoggingPlugin extends PluginHost {
    public LoggingPlugin(PluginType config) {
        super(config);
    }

    @Override
    public void onAllFinished() {
        NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
    }
}
