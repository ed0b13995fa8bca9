/*
 * Keeps process-wide socket counters in concurrent structures, so hooks on any thread can update
 * them without locking.
 */
package com.networkbench.agent.impl.util;

import java.net.InetSocketAddress;
import java.net.SocketImpl;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Socket 层的记录：建了几个 SocketImpl，到各主机最近一次的 TCP 连接时间 */
public final class SocketHooks {
    public static final AtomicInteger createdCount = new AtomicInteger();
    public static final Map<String, Long> connectTimes = new ConcurrentHashMap<String, Long>();

    private SocketHooks() {
    }

    public static void onSocketImplCreated(SocketImpl impl) {
        if (impl != null) {
            // Null impls are not counted.
            createdCount.incrementAndGet();
        }
    }

    public static void onConnected(InetSocketAddress address, long millis) {
        // Keyed by host string, so a later connection to the same host replaces the earlier time;
        // a null address throws.
        connectTimes.put(address.getHostString(), millis);
    }
}
