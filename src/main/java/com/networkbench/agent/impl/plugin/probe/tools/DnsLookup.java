/*
 * Adapts DnsResolver for host probing. It resolves the host, copies the error and each record's
 * type and value into this package's DnsRecord, and passes the result to the callback before
 * returning.
 */
package com.networkbench.agent.impl.plugin.probe.tools;

import com.networkbench.agent.impl.plugin.network.dns.DnsResolver;
import com.networkbench.agent.impl.plugin.probe.tools.dns.DnsRecord;

/**
 * 主机探测的域名解析（交给 DnsResolver），结果在返回前交给回调；解析不出时记录为空。
 */
public class DnsLookup {
    public interface LookupCallback {
        void onResult(LookupResult result);
    }

    public static class LookupResult {
        public DnsRecord[] records;
        public String error;
    }

    public static void lookup(String host, ProbeOptions options, final LookupCallback callback) {
        // ProbeOptions extends DnsOptions, so the probe timeout is used directly; the resolver's
        // elapsed time is not copied.
        DnsResolver.resolve(host, options, info -> {
            LookupResult result = new LookupResult();
            result.error = info.error;
            // After a failed lookup, records stays null and error holds the reason.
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
