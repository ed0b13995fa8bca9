/*
 * Timeout setting shared by the resolvers and probes that extend it, defaulting to five seconds.
 */
package com.networkbench.agent.impl.plugin.network.dns;

/** 解析的设置：超时（毫秒） */
public class DnsOptions {
    public int timeoutMs = 5000;
}
