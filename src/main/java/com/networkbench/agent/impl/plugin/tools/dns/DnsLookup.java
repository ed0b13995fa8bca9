/*
 * Adapts DnsResolver into this package's Result: the error becomes message, the elapsed time
 * becomes duration, and each record is copied into this package's DnsRecord. The callback runs
 * before lookup returns.
 */
package com.networkbench.agent.impl.plugin.tools.dns;

import com.networkbench.agent.impl.plugin.network.dns.DnsResolver;
import com.networkbench.agent.impl.plugin.tools.dns.record.DnsRecord;

/**
 * 域名解析（交给 DnsResolver）：结果的失败原因、记录与用时，在返回前交给回调。
 */
public class DnsLookup {
    public interface Callback {
        void onResult(Result response);
    }

    public static class Result {
        public String message;
        public DnsRecord[] records;
        public long duration;
    }

    public static void lookup(String host, DnsConfig config, final Callback callback) {
        // DnsConfig is a DnsOptions, so its timeout governs the lookup.
        DnsResolver.resolve(host, config, info -> {
            Result result = new Result();
            result.message = info.error;
            result.duration = info.time;
            // After a failure records stays null, while message and duration are still set.
            if (info.records != null) {
                result.records = new DnsRecord[info.records.length];
                for (int i = 0; i < info.records.length; i++) {
                    result.records[i] = new DnsRecord(info.records[i].type, info.records[i].value);
                }
            }
            callback.onResult(result);
        });
    }
}
