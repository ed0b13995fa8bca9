/*
 * Static-only helper that converts AgentConfig's current extras to JSON on every call, so later
 * changes show up in the next report.
 */
package com.networkbench.agent.impl.crash;

import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonElement;

/** 应用设置的附加信息，随错误与卡顿报告上报 */
public final class CrashExtras {
    private CrashExtras() {
    }

    public static JsonElement toJson() {
        return JsonHelper.toJson(AgentConfig.getInstance().getExtras());
    }
}
