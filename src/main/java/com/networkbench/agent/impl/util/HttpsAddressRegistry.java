package com.networkbench.agent.impl.util;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** 以 HTTPS 端口连过的、经 DNS 替换得来的 IP */
public final class HttpsAddressRegistry {
    public static final Set<String> addresses = ConcurrentHashMap.newKeySet();

    private HttpsAddressRegistry() {
    }
}
