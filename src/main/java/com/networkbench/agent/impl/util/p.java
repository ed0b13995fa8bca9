/*
 * Gives one shared instance through which the app's foreground state is read from AgentConfig.
 */
package com.networkbench.agent.impl.util;

/**
 * 探针设置的短名入口（请求记录 a.a.b 用它取应用状态）。
 */
public final class p {
    private static final p instance = new p();

    private p() {
    }

    public static p A() {
        return instance;
    }

    /** 应用在前台为 1，在后台为 0 */
    public int aC() {
        // Reads AgentConfig on every call and caches nothing here.
        return AgentConfig.getInstance().getAppState();
    }
}
