/*
 * Gives the tools-side DNS lookup its own record type, which passes type and value straight to the
 * network-side record.
 */
package com.networkbench.agent.impl.plugin.tools.dns.record;

/** DnsLookup 给出的解析记录，即 network.dns.record.DnsRecord */
public class DnsRecord extends com.networkbench.agent.impl.plugin.network.dns.record.DnsRecord {
    public DnsRecord(int type, String value) {
        super(type, value);
    }
}
