package com.networkbench.agent.impl.plugin;

/**
 * 探测任务挂在哪一类数据上（名字与任务的 title 相同）：请求、请求错误、卡顿、崩溃等七类。
 */
public enum PluginType {
    a, b, c, d, e, f, g
}
