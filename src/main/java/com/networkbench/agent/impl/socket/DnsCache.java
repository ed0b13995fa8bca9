/*
 * Shared map from a host name to the last address it resolved to; because it is a
 * ConcurrentHashMap, neither the key nor the value may be null.
 */
package com.networkbench.agent.impl.socket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 域名最近解析到的地址 */
public final class DnsCache {
    public static final Map<String, String> addresses = new ConcurrentHashMap<String, String>();

    private DnsCache() {
    }
}
