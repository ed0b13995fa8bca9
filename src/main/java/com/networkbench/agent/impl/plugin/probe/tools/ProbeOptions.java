package com.networkbench.agent.impl.plugin.probe.tools;

import com.networkbench.agent.impl.plugin.network.dns.DnsOptions;

/** 主机探测（连接与解析）的设置：超时（毫秒） */
public class ProbeOptions extends DnsOptions {
}
