/*
 * Keeps host-to-IP mappings pulled from the harvest controller so connections can be sent to
 * configured addresses. start() schedules run() at a fixed interval, and each run posts device
 * network data. When the reply carries a changed config, the two maps are cleared and refilled
 * through loadConfig. lookupIp and resolve read those maps only while the last successful fetch is
 * no older than the interval plus one second. Moving the app to the background calls stop(), which
 * shuts the scheduler down and forgets the last config.
 */
package com.networkbench.agent.impl.hijack;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.background.ApplicationStateEvent;
import com.networkbench.agent.impl.background.ApplicationStateListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.harvest.DeviceData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HostUtil;
import com.networkbench.agent.impl.util.HttpStatusUtil;
import com.networkbench.agent.impl.util.HttpsAddressRegistry;
import com.networkbench.agent.impl.util.StringUtils;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import decoder.StringDecoder;

/**
 *     缓存DNS解析的结果
 */

public final class  DnsCache implements ApplicationStateListener, Runnable {

    private static final Logger LOG = LoggerFactory.getLogger();
    /**
     * Created by start() and set to null by stop(). Null means no periodic fetch is scheduled.
     */
    private ScheduledExecutorService scheduler;
    private static DnsCache instance;

    /**
     * Maps each host to a list of addresses taken from the first config object, and resolve() uses
     * only the first entry. A slot may be null where the config held an empty string.
     */
    public ConcurrentHashMap<String, String[]> addressesByHost = new ConcurrentHashMap<String, String[]>();
    /**
     * Maps each host to a single preferred IP taken from the second config object; lookupIp()
     * reads it.
     */
    public ConcurrentHashMap<String, String> primaryAddressByHost = new ConcurrentHashMap<String, String>();
    /**
     * Time in ms of the last reply whose HTTP status and body status were both 200. It is set even
     * when the config is unchanged, and stays 0 until then, so every lookup returns null before
     * the first successful fetch.
     */
    private long lastUpdateTime;
    /**
     * Each new config is compared with this one, so the maps are rebuilt only when the config
     * changes.
     */
    private JSONObject lastConfig;
    private boolean started;
    /**
     * The fetch period in seconds, which also sets the freshness window for lookups.
     */
    private int intervalSeconds;

    /**
     * Result of resolve(). replaced is true only when address was rebuilt from a cached IP;
     * otherwise address is the caller's original object.
     */
    public static class ResolvedAddress {
        public SocketAddress address;
        public boolean replaced = false;
    }

    private DnsCache() {
    }

    /**
     * The new instance registers as an application state listener once, when it is created, so
     * backgrounding the app stops fetching.
     */
    public static DnsCache getInstance() {
        if (null == instance) {
            instance = new DnsCache();
            NBSApplicationStateMonitor.getInstance().addApplicationStateListener(instance);
        }
        return instance;
    }

    /**
     * Runs on the scheduler thread. Any failure, including a malformed reply, is logged and leaves
     * both maps as they were.
     */
    private void fetchConfig() {

        JSONObject req = new JSONObject();
        JSONArray params = new JSONArray();
        DeviceData deviceData = NBSAgent.getDeviceData();

        try {

            // The five device values go into a JSON array in this order, which is placed under one
            // decoded key.
            params.put(deviceData.getCarrier());
            params.put(deviceData.getConnectType());
            params.put(deviceData.getNetwrokType());
            params.put(deviceData.getLatitude());
            params.put(deviceData.getLongitude());

            req.put(StringDecoder.decode("", ""), params);

            HarvestResponse response = Harvest.getInstance().getHarvestConnection()
                    .getResponse(req.toString(), RequestType.CONTROLLER);

            if (response.getStatusCode() == 200) {
                JSONObject rsp = new JSONObject(response.getResponseBody());
                // The body carries its own status. Any value other than 200 returns before
                // lastUpdateTime moves, so lookups go stale once the window passes.
                if (rsp.getInt(StringDecoder.decode("", "")) != 200) {
                    return;
                }
                JSONObject configs = rsp.getJSONObject(StringDecoder.decode("", ""));
                // Refreshing the time even when the config is unchanged keeps the existing entries
                // usable.
                lastUpdateTime = System.currentTimeMillis();
                if (configs != null && (lastConfig == null || !lastConfig.equals(configs))) {
                    // Both maps are cleared before loading, so a host missing from the new config
                    // loses its entry. Lookups on other threads can briefly see empty maps.
                    primaryAddressByHost.clear();
                    addressesByHost.clear();
                    lastConfig = configs;
                    loadConfig(configs);
                }
            }

        } catch (Throwable ke) {
            LOG.d(StringDecoder.decode("", "") + ke.getMessage());
        }

    }

    /**
     * Returns null when HostUtil.keyPrefix is empty. Otherwise it joins the prefix, the agent
     * version and the config key suffix with decoded separators.
     */
    private String buildRequestKey() {
        if (TextUtils.isEmpty(HostUtil.keyPrefix)) {
            return null;
        }

        return HostUtil.keyPrefix + StringDecoder.decode("", "") + NBSAgent.getVersion() + StringDecoder.decode("", "") + AgentConfig.getInstance().getKeySuffix();

    }

    public void start() {

        // A second start() while running does nothing.
        if (isRunning()) {
            return;
        }

        HarvestConfiguration configuration = Harvest.getInstance().getConfiguration();
        if (!configuration.getControllerEnable()) {
            return;
        }
        // A non-positive interval falls back to 60 seconds; for example, 0 gives one fetch every
        // 60 s.
        this.intervalSeconds = configuration.getControllerInterval();
        if (intervalSeconds <= 0) {
            intervalSeconds = 60;
        }

        this.scheduler = Executors.newScheduledThreadPool(1);
        // An initial delay of 0 runs the first fetch at once on the single pool thread.
        this.scheduler.scheduleAtFixedRate(this, 0, intervalSeconds, TimeUnit.SECONDS);

        started = true;
    }


    public synchronized void stop() {

        // Clearing lastConfig makes the first fetch after a restart reload even an identical
        // config. The maps are kept until that fetch.
        started = false;
        lastConfig = null;
        if (this.scheduler == null) {
            return;
        }

        try {
            this.scheduler.shutdown();

            // Waits up to 3 s for a running fetch, then interrupts it and waits up to 3 s more.
            if (!this.scheduler.awaitTermination(3, TimeUnit.SECONDS)) {
                this.scheduler.shutdownNow();
                this.scheduler.awaitTermination(3, TimeUnit.SECONDS);
            }

        } catch (Throwable ec) {
            this.scheduler.shutdownNow();
        }

        this.scheduler = null;

    }


    /**
     * Catches anything fetchConfig throws, because an exception escaping a fixed-rate task would
     * cancel all later runs.
     */
    @Override
    public void run() {
        try {
            this.fetchConfig();
        } catch (Throwable ke) {
            NBSLog.logTiming(StringDecoder.decode("", "") + ke.getMessage());
        }
    }

    /**
     * Returns null if the controller is disabled, host is null, the data is stale or the host has
     * no entry.
     */
    public String lookupIp(String host) {

        if (!Harvest.getInstance().getConfiguration().getControllerEnable() || host == null) {
            return null;
        }

        // The freshness window is intervalSeconds + 1 seconds. With an interval of 60 and an
        // update at T, a call at T+61000 ms still succeeds and a call at T+61001 returns null.
        if (lastUpdateTime + (intervalSeconds + 1) * 1000 < System.currentTimeMillis()) {
            return null;
        }

        if (primaryAddressByHost.containsKey(host)) {
            return primaryAddressByHost.get(host);
        }

        return null;

    }

    private String lookupFirstAddress(String domain) {

        if (domain == null) {
            return null;
        }

        if (lastUpdateTime + (intervalSeconds + 1) * 1000 < System.currentTimeMillis()) {
            return null;
        }

        // A null first slot is returned as null, which resolve() treats as no mapping.
        if (addressesByHost != null && addressesByHost.containsKey(domain)) {
            String[] address = addressesByHost.get(domain);
            if (address != null && address.length > 0) {
                return address[0];
            }

        }

        return null;
    }

    /**
     * addr must be an InetSocketAddress or the cast throws ClassCastException. The host is
     * normalized before the lookup, and the port is always kept.
     */
    public ResolvedAddress resolve(SocketAddress addr) {

        InetSocketAddress address = (InetSocketAddress) addr;
        String domain = HostUtil.getHost(address);
        if (!StringUtils.isEmpty(domain)) {
            domain = HttpStatusUtil.normalizeHost(domain);
        }

        String ip = lookupFirstAddress(domain);

        ResolvedAddress resolvedAddress = new ResolvedAddress();
        // A null or empty IP means no replacement, and the original address object is returned.
        resolvedAddress.replaced = !TextUtils.isEmpty(ip);
        if (resolvedAddress.replaced) {
            resolvedAddress.address = createSocketAddress(ip, address.getPort());
        } else {
            resolvedAddress.address = addr;
        }

        return resolvedAddress;

    }

    @Override
    public void onForeground(ApplicationStateEvent event) {

    }


    @Override
    public void onBackground(ApplicationStateEvent event) {
        // This only stops fetching. onForeground does nothing, so fetching resumes only if start()
        // is called again.
        stop();
    }

    /**
     * Removes the host's address list only when both arguments are non-empty. ip is not compared
     * with the stored list, and primaryAddressByHost is left untouched.
     */
    public void evictHost(String host, String ip) {
        if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(host)) {
            if (addressesByHost != null && addressesByHost.containsKey(host)) {
                addressesByHost.remove(host);
            }
        }
    }

    /**
     * The result has the same length as the JSON array, and empty items stay null. A failure
     * partway through is logged and the partly filled array is returned.
     */
    public static String[] parseAddressArray(JSONArray addresses) {

        if (addresses == null) {
            return null;
        }

        String[] hosts = new String[addresses.length()];
        try {
            for (int i = 0; i < addresses.length(); i++) {
                String item = addresses.getString(i);
                if (!TextUtils.isEmpty(item)) {
                    hosts[i] = item;
                }
            }
        } catch (Exception e) {
            AgentConfig.LOG.e(StringDecoder.decode("", ""));
        }

        return hosts;

    }

    /**
     * Reads two objects under decoded keys. The first maps host to an address array and fills
     * addressesByHost; the second maps host to a single IP and fills primaryAddressByHost. Because
     * one try covers both, a missing or malformed first object skips the second too.
     */
    public void loadConfig(JSONObject configs) {

        if (configs == null) {
            return;
        }

        try {

            JSONObject hostDict = configs.getJSONObject(StringDecoder.decode("", ""));
            Iterator<?> hostKeys = hostDict.keys();
            if (hostKeys != null) {

                int i = 0;
                // The check i <= 100 admits up to 101 hosts per object, and any further keys are
                // ignored.
                while (hostKeys.hasNext() && i <= 100) {
                    String host = hostKeys.next().toString();
                    if (host != null) {
                        JSONArray addresses = hostDict.getJSONArray(host);
                        if (parseAddressArray(addresses) != null) {
                            addressesByHost.put(host, parseAddressArray(addresses));
                        }
                    }
                    i++;
                }

            }

            JSONObject ipDict = configs.getJSONObject(StringDecoder.decode("", ""));
            Iterator<?> ipKeys = ipDict.keys();
            if (ipKeys != null) {
                int i = 0;
                while (ipKeys.hasNext() && i <= 100) {

                    String host = ipKeys.next().toString();
                    if (host != null) {
                        String ip = ipDict.getString(host);
                        if (ip != null) {
                            primaryAddressByHost.put(host, ip);
                        }
                    }
                    i++;
                }

            }

        } catch (Throwable ece) {
            AgentConfig.LOG.e(StringDecoder.decode("", ""));
        }

    }

    /**
     * Resolves host with InetAddress.getByName. A failure is logged and ia stays null.
     */
    private InetSocketAddress createSocketAddress(String host, int port) {
        InetAddress ia = null;
        try {
            ia = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            LOG.log(StringDecoder.decode("", "") + e.getMessage());
        }

        final int HTTPS_PORT = 443;

        // For connections to port 443, the chosen address is recorded in
        // HttpsAddressRegistry.addresses.
        if (port == HTTPS_PORT && ia != null) {
            HttpsAddressRegistry.addresses.add(ia.getHostAddress());
        }

        return new InetSocketAddress(ia, port);
    }

    private boolean isRunning() {
        return started;
    }

}
