package com.networkbench.agent.impl.plugin.network.dns.record;

/**
 * 一条解析记录：类型（1 为 IPv4 地址，28 为 IPv6 地址，5 为别名）与值。
 */
public class DnsRecord {
    public static final int TYPE_A = 1;
    public static final int TYPE_CNAME = 5;
    public static final int TYPE_AAAA = 28;

    public final int type;
    public final String value;

    public DnsRecord(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
