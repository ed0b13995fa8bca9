/*
 * Record type plus its value, filled from DnsResolver records by the probe DnsLookup.
 */
package com.networkbench.agent.impl.plugin.probe.tools.dns;

/** 主机探测里的解析记录：类型与值 */
public class DnsRecord {
    public final int type;
    public final String data;

    public DnsRecord(int type, String data) {
        this.type = type;
        this.data = data;
    }
}
