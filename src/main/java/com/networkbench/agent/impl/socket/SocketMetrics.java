/*
 * The DNS and SSL lookups are static, while the packet lookups go through the single instance.
 * Both packet getters call getPackageTime and turn a null result into -1, so callers only ever
 * test for -1.
 */
package com.networkbench.agent.impl.socket;

import java.util.Map;

/**
 * 套接字层按主机（或按“主机/IP:端口”地址）的时间：DNS、SSL 握手、首包与其余包。
 * 这个程序的套接字包装（SocketImplWrapper）只量 TCP 连接时间，这几项没有来源，都读作未测
 * （-1，按地址取为 null），由请求自己量到的时间为准；主机的 IP 是 DnsCache 记下的。
 */
public final class SocketMetrics {
    /**
     * This is the same map object as DnsCache.addresses, not a copy, so an entry written under
     * either name is seen under both.
     */
    public static final Map<String, String> hostIps = DnsCache.addresses;
    private static final SocketMetrics instance = new SocketMetrics();

    private SocketMetrics() {
    }

    public static SocketMetrics getInstance() {
        return instance;
    }

    public static int getDnsTime(String host) {
        return -1;
    }

    public static int getSslHandshakeTime(String host) {
        return -1;
    }

    public PackageTime getPackageTime(String address) {
        return null;
    }

    public int getFirstPackageTime(String host) {
        PackageTime time = getPackageTime(host);
        return time == null ? -1 : time.getFirstPackageTime();
    }

    public int getRemainPackageTime(String host) {
        PackageTime time = getPackageTime(host);
        return time == null ? -1 : time.getRemainPackageTime();
    }
}
