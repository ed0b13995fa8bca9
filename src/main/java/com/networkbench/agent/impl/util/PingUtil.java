/*
 * Times a single reachability check against a host.
 */
package com.networkbench.agent.impl.util;

import java.net.InetAddress;

/** 探一下主机是否可达，返回用时（毫秒），不可达为 -1 */
public class PingUtil {
    private static final int TIMEOUT_MS = 3000;

    public static int ping(String host) {
        try {
            long start = System.currentTimeMillis();
            // The elapsed time includes name resolution. An unknown host, or no answer within 3
            // seconds, gives -1.
            if (InetAddress.getByName(host).isReachable(TIMEOUT_MS)) {
                return (int) (System.currentTimeMillis() - start);
            }
        } catch (Exception ignored) {
        }
        return -1;
    }
}
