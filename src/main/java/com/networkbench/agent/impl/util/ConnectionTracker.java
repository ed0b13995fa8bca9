/*
 * Lookups answer only while tracking is on; otherwise they return -1 or null without reading the
 * maps. The address variants cut the host out of an address string and then run the same lookups.
 * cacheTransaction collects reports, and stopTracking empties that list.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.event.report.TransactionReport;
import com.networkbench.agent.impl.socket.DnsCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 到各主机的连接：TCP 连接时间（SocketHooks 记下）与域名解析到的 IP（DnsCache 记下），
 * 在 startTracking 与 stopTracking 之间可查；地址写作“主机/IP:端口”。
 */
public final class ConnectionTracker {
    /**
     * volatile, so a start or stop on one thread takes effect at once for lookups on other
     * threads.
     */
    private static volatile boolean tracking;
    /** 没被收下的请求记录 */
    private static final List<TransactionReport> cachedTransactions = new CopyOnWriteArrayList<TransactionReport>();

    private ConnectionTracker() {
    }

    public static void startTracking() {
        tracking = true;
    }

    public static void stopTracking() {
        tracking = false;
        // Stopping also drops every cached report, so a new tracking period starts with an empty
        // list.
        cachedTransactions.clear();
    }

    /** 到主机的 TCP 连接毫秒数，没有记录为 -1 */
    public static int getConnectTime(String host) {
        // Tracking off or a null host short-circuits to null, which becomes -1. A recorded value
        // such as 85 is returned as 85.
        Long millis = tracking && host != null ? SocketHooks.connectTimes.get(host) : null;
        return millis == null ? -1 : millis.intValue();
    }

    public static int getConnectTimeByAddress(String address) {
        return getConnectTime(hostOf(address));
    }

    /** 主机解析到的 IP，没有记录为 null */
    public static String getIp(String host) {
        return tracking && host != null ? DnsCache.addresses.get(host) : null;
    }

    public static String getIpByAddress(String address) {
        return getIp(hostOf(address));
    }

    public static void cacheTransaction(TransactionReport report) {
        // Null reports are ignored, so the list never holds null.
        if (report != null) {
            cachedTransactions.add(report);
        }
    }

    private static String hostOf(String address) {
        if (address == null) {
            return null;
        }
        int slash = address.indexOf('/');
        return slash > 0 ? address.substring(0, slash) : null;
    }
}
