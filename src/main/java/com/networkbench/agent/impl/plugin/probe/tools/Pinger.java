/*
 * Measures TCP reachability of host:port by opening up to count sockets in turn, each with the
 * probe timeout. Attempts, successes and the mean connect time go into a PingResult, which is
 * given to the callback on the calling thread.
 */
package com.networkbench.agent.impl.plugin.probe.tools;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 以 TCP 连接探主机的一个端口：连 count 次，记下连上的次数与平均用时；结果在返回前交给回调。
 */
public class Pinger {
    public interface PingCallback {
        void onResult(PingResult result);
    }

    public static class PingResult {
        public String protocol = "tcp";
        /** 尝试次数 */
        public int total;
        /** 连上的次数 */
        public int count;
        /** 连上的平均用时（毫秒） */
        public double latency;
        /** 最后一次失败的原因，全连上为空串 */
        public String detail = "";

        @Override
        public String toString() {
            return protocol + " " + count + "/" + total + " " + latency + "ms " + detail;
        }
    }

    public static void ping(String host, int port, int count, ProbeOptions options, PingCallback callback) {
        PingResult result = new PingResult();
        long totalTime = 0;
        for (int i = 0; i < count; i++) {
            // An interrupt stops further attempts, and total then counts only the attempts made.
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
            result.total++;
            long start = System.currentTimeMillis();
            // Try-with-resources closes every socket, connected or not, and only successful
            // connects add to the time.
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), options.timeoutMs);
                totalTime += System.currentTimeMillis() - start;
                result.count++;
            } catch (Exception e) {
                // Each failure overwrites detail, so only the last reason is kept, and a null
                // message becomes "null".
                result.detail = String.valueOf(e.getMessage());
            }
        }
        // The mean covers successes only. Connects of 20 ms and 40 ms plus one failure give count
        // 2, total 3 and latency 30, and a count of 0 or no success gives 0.
        result.latency = result.count == 0 ? 0 : (double) totalTime / result.count;
        callback.onResult(result);
    }
}
