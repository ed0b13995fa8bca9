/*
 * Resolves a host with InetAddress.getAllByName on a shared thread pool, waits at most the
 * configured timeout, and turns each address into a DnsRecord typed A or AAAA. The callback runs
 * on the calling thread before resolve returns. It gets either the records or an error message,
 * and the elapsed time in both cases.
 */
package com.networkbench.agent.impl.plugin.network.dns;

import com.networkbench.agent.impl.plugin.network.dns.record.DnsRecord;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 域名解析：用系统的解析器取域名的地址，记下用时；结果在返回前交给回调。
 */
public class DnsResolver {
    /**
     * Shared by all lookups; a cached pool creates threads as needed and reuses idle ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public interface Callback {
        void onResult(Result info);
    }

    public static class Result {
        /** 解析失败的原因，成功为空串 */
        public String error = "";
        public DnsRecord[] records;
        /** 用时（毫秒） */
        public long time;
    }

    public static void resolve(final String host, DnsOptions options, Callback callback) {
        Result result = new Result();
        long start = System.currentTimeMillis();
        try {
            Future<InetAddress[]> lookup = executor.submit(() -> InetAddress.getAllByName(host));
            // A lookup slower than timeoutMs throws TimeoutException here and is reported as a
            // failure.
            InetAddress[] addresses = lookup.get(options.timeoutMs, TimeUnit.MILLISECONDS);
            result.records = new DnsRecord[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                int type = addresses[i] instanceof Inet6Address ? DnsRecord.TYPE_AAAA : DnsRecord.TYPE_A;
                result.records[i] = new DnsRecord(type, addresses[i].getHostAddress());
            }
        } catch (Exception e) {
            // Resolution failures arrive wrapped in ExecutionException, so the cause's message is
            // used, while a timeout has no cause and supplies its own. When there is no message,
            // the throwable's toString is taken.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            result.error = String.valueOf(cause.getMessage() != null ? cause.getMessage() : cause.toString());
        }
        // Elapsed time is recorded on success and failure alike, and records stay null after a
        // failure.
        result.time = System.currentTimeMillis() - start;
        callback.onResult(result);
    }
}
