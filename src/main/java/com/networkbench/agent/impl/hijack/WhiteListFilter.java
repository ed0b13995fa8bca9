/*
 * Checks a connection's IP against a whitelist from the harvest configuration. When the host is
 * listed but the IP is not, it stores a hijack record and returns the first listed IP as a
 * replacement. getInstance() creates a single shared instance on first use.
 */
package com.networkbench.agent.impl.hijack;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.HijackRecord;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpStatusUtil;

import java.util.Iterator;

import org.json.JSONObject;

import decoder.StringDecoder;

public final class WhiteListFilter {

    private static WhiteListFilter instance;
    private final Logger LOG = LoggerFactory.getLogger();

    private WhiteListFilter() {
    }

    public static WhiteListFilter getInstance() {
        WhiteListFilter hj = instance;
        if (hj == null) {
            hj = new WhiteListFilter();
            instance = hj;
        }

        return hj;
    }

    /**
     * 返回符合白名单的ip
     */
    public String checkWhiteList(String host, String ip) {

        // The whitelist is a JSON object that maps each host to a delimited string of IPs, and it
        // is parsed again on every call.
        String jsonAllow = Harvest.getInstance().getConfiguration().getWhiteList();
        if (TextUtils.isEmpty(jsonAllow)) {
            return null;
        }

        if (TextUtils.isEmpty(ip)) {
            return null;
        }

        try {

            JSONObject allowlist = new JSONObject(jsonAllow);
            Iterator<?> hostkeys = allowlist.keys();
            // Hosts match without regard to case. An unlisted host returns null, and so does a
            // null host or a parse error, because the resulting exception is caught below.
            while (hostkeys.hasNext()) {
                String itemhost = (String) hostkeys.next();
                if (host.equalsIgnoreCase(itemhost)) {
                    String ips = allowlist.getString(itemhost);
                    String[] listip = ips.split(StringDecoder.decode("", ""));
                    if (listip == null || listip.length == 0) {
                        return null;
                    } else {
                        for (String zoom : listip) {
                            // If the IP appears in the list there is no hijack, and returning null
                            // tells the caller to keep its own IP.
                            if (ip.equalsIgnoreCase(zoom)) {
                                LOG.log(StringDecoder.decode("", "") + host);
                                return null;
                            }
                        }
                        // Example: a host listing two IPs, with a connection IP matching neither,
                        // adds one record and returns the first listed IP.
                        try {
                            HijackRecord hijckData = new HijackRecord();
                            hijckData.setHost(host);
                            hijckData.setIp(ip);
                            hijckData.setConnectionInfo(HttpStatusUtil.format(AgentConfig.getInstance().getConnectionInfo()));
                            Harvest.getInstance().getHarvestData().getNetworkPerfMetrics().getHijackData().add(hijckData);
                        } catch (Exception e) {
                            // If storing the record fails, the error is logged and the replacement
                            // IP is still returned.
                            LOG.log(StringDecoder.decode("", "") + e.getMessage());
                        }

                        LOG.log(StringDecoder.decode("", "") + host + StringDecoder.decode("", "") + listip[0]);
                        return listip[0];

                    }

                }
            }

        } catch (Exception e) {
            LOG.log(StringDecoder.decode("", "") + e.getMessage());
        }
        return null;
    }

}
