package com.networkbench.agent.impl.plugin.tools.dns;

import com.networkbench.agent.impl.plugin.network.dns.DnsOptions;

/** DnsLookup 的设置，即 DnsOptions */
public class DnsConfig extends DnsOptions {
}
