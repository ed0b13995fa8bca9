/*
 * Holds a shared key prefix string and extracts host names from socket addresses.
 */
package com.networkbench.agent.impl.util;

import java.net.InetSocketAddress;

/** 采集服务器请求键的前缀与地址的主机名 */
public final class HostUtil {
    /** 由 license key 得出，未启动时为空 */
    public static String keyPrefix = "";

    private HostUtil() {
    }

    /**
     * getHostString gives the stored name or literal without a reverse DNS lookup; a null address
     * gives null.
     */
    public static String getHost(InetSocketAddress address) {
        return address == null ? null : address.getHostString();
    }
}
