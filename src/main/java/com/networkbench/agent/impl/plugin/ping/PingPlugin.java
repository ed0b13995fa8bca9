/*
 * Runs a ping probe against a configured host on a background task and reports the outcome as a
 * nested JSON object. The constructor reads the task parameters through parseData, and complete()
 * hands a PingThread to the shared executor. That thread calls TraceRoute.traceAll with a callback
 * that stores the PingResult and sets finished; asJsonObject later reads result, ip and message to
 * build the report. The fields ip, message, result and finished are written by the worker thread
 * and read by asJsonObject, and the worker calls dispatcher.onPluginFinished in its finally block
 * whether it succeeded, failed or was cancelled.
 */
package com.networkbench.agent.impl.plugin.ping;

import android.text.TextUtils;

import com.networkbench.agent.impl.floatbtnmanager.TaskExecutor;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.plugin.DnsServerFilter;
import com.networkbench.agent.impl.plugin.ProbeTask;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.plugin.manager.Throttle;
import com.networkbench.agent.impl.plugin.ping.PingResult.PingStats;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpStatusUtil;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import patient.JetSelf;

public class PingPlugin extends ProbeTask {
    private static final int defaultCount = 30;
    public static Logger logger = LoggerFactory.getLogger();
    /**
     * Static, so one Throttle is shared by every PingPlugin instance and rate limiting applies
     * across all ping tasks together.
     */
    private static Throttle throttle = new Throttle();
    public JSONObject config;
    public PingResult result;
    /**
     * Number of ping attempts, clamped to 1..100 by parseData and copied into
     * TraceRoute.maxRetries before tracing starts.
     */
    private int count;
    /**
     * Set by the worker from getPrimaryDns, or by asJsonObject from the first stat's address when
     * it is still empty.
     */
    private String ip;
    /**
     * Error text for the report; onError stores a reason only while this is empty, so the first
     * reason wins, and asJsonObject may overwrite it later.
     */
    private String message;

    public PingPlugin(PluginHost dispatcher, TaskEntry pingConfig) {
        super(HarvestableType.OBJECT, dispatcher, pingConfig);
        logger.info(JetSelf.ventrodorsal("", "") + pingConfig.params);
        // The filter is built before parseData runs, so it receives the raw params rather than the
        // host that parseData resolves.
        this.filter = new DnsServerFilter(pingConfig.params, (String) this.dispatcher.getAttributes().get(JetSelf.ventrodorsal("", "")));
        // Fills host, count, config and lastStatus from the task params; the attributes supply the
        // host when the param equals a marker value.
        parseData(dispatcher.getAttributes());
        // Starts empty so that the first error reported by the trace callback is kept.
        this.message = "";
    }

    /**
     * Builds an inner object holding the host, the first host's IP, the resolved ip, a stats array
     * and a sanitized message, then wraps it under a single key in the returned object.
     */
    @Override
    public JsonObject asJsonObject() {
        String hostIp;
        String ipValue;
        JsonObject Ping = new JsonObject();
        String key = JetSelf.ventrodorsal("", "");
        String hostValue = this.host;
        if (hostValue == null) {
            hostValue = "";
        }
        Ping.add(key, new JsonPrimitive(hostValue));
        // Covers both a worker that has not delivered a result yet and a trace that produced no
        // hosts; the stats entry is then an empty array.
        if (this.result == null || this.result.hosts.size() <= 0) {
            String empty = "";
            Ping.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(empty));
            String currentIp = this.ip;
            if (currentIp == null) {
                currentIp = "";
            }
            Ping.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(currentIp));
            Ping.add(JetSelf.ventrodorsal("", ""), new JsonArray());
        } else {
            String firstHostIp = this.result.hosts.get(0).ip;
            if (firstHostIp == null) {
                hostIp = "";
            } else {
                hostIp = firstHostIp;
            }
            Ping.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(hostIp));
            // Side effect: when the DNS step left ip empty, the first stat's address is written
            // back into this.ip, so later calls reuse it.
            if (TextUtils.isEmpty(this.ip) && this.result.hosts.get(0).stats != null && this.result.hosts.get(0).stats.size() > 0) {
                this.ip = this.result.hosts.get(0).stats.get(0).address;
            }
            String currentIp = this.ip;
            if (currentIp == null) {
                ipValue = "";
            } else {
                ipValue = currentIp;
            }
            Ping.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(ipValue));
            JsonArray jsonStats = new JsonArray();
            String addr = "";
            // Only the first host is reported, and addr ends up holding the last stat's address.
            for (PingStats stat : this.result.hosts.get(0).stats) {
                jsonStats.add(stat.toJsonArray());
                addr = stat.address;
            }
            Ping.add(JetSelf.ventrodorsal("", ""), jsonStats);
            if (TextUtils.isEmpty(addr) || !addr.equals(hostIp)) {
                this.message = JetSelf.ventrodorsal("", "");
            } else {
                this.message = "";
            }
        }
        // The message, whether set above or by the worker, goes through sanitizeHost so that known
        // error texts map to fixed strings.
        Ping.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(sanitizeHost(this.message)));
        JsonObject extended = new JsonObject();
        extended.add(JetSelf.ventrodorsal("", ""), Ping);
        return extended;
    }

    /**
     * Lower-cases the message and checks two pairs of substrings in order, returning that pair's
     * fixed replacement when either substring is found; otherwise the message comes back
     * unchanged, and null becomes an empty string.
     */
    public static String sanitizeHost(String message) {
        if (message != null) {
            if (message.toLowerCase().contains(JetSelf.ventrodorsal("", "")) || message.toLowerCase().contains(JetSelf.ventrodorsal("", ""))) {
                return JetSelf.ventrodorsal("", "");
            }
            if (message.toLowerCase().contains(JetSelf.ventrodorsal("", "")) || message.toLowerCase().contains(JetSelf.ventrodorsal("", ""))) {
                return JetSelf.ventrodorsal("", "");
            }
            message.equals(JetSelf.ventrodorsal("", ""));
            return message;
        }
        return "";
    }

    /**
     * Does the probe off the caller's thread: it checks connectivity, resolves the host, records
     * the DNS address and runs the trace, setting finished to report the outcome.
     */
    public class PingThread extends Thread {
        @Override
        public void run() {
            try {
                if (HttpStatusUtil.isNetworkAvailable(AgentConfig.getInstance().getContext())) {
                    // The result is discarded; an unresolvable host throws UnknownHostException,
                    // an IOException, which the catch turns into message plus finished = true.
                    InetAddress.getByName(PingPlugin.this.host);
                    PingPlugin.logger.info(JetSelf.ventrodorsal("", ""));
                    PingPlugin.this.ip = PingPlugin.this.getPrimaryDns(AgentConfig.getInstance().getContext());
                    PingPlugin.logger.info(JetSelf.ventrodorsal("", "") + PingPlugin.this.ip);
                    PingResult result = new PingResult();
                    List<String> hosts = new ArrayList<>();
                    hosts.add(PingPlugin.this.host);
                    // maxRetries is a static field on TraceRoute, so this sets the attempt count
                    // for the trace started next.
                    TraceRoute.maxRetries = PingPlugin.this.count;
                    TraceRoute.traceAll(hosts, result, new TraceRoute.TraceCallback() {
                        @Override
                        public void onComplete(PingResult result) {
                            PingPlugin.this.result = result;
                            PingPlugin.this.finished = true;
                        }

                        // Polled during the trace; it returns true on cancellation to stop the
                        // trace and marks the task as not finished.
                        @Override
                        public boolean shouldStop(PingResult result) {
                            if (!TaskExecutor.isCancelled()) {
                                return false;
                            }
                            PingPlugin.this.finished = false;
                            PingPlugin.logger.debug(JetSelf.ventrodorsal("", ""));
                            return true;
                        }

                        @Override
                        public void onError(PingResult result, String reason) {
                            PingPlugin.logger.info(JetSelf.ventrodorsal("", "") + reason);
                            if (TextUtils.isEmpty(PingPlugin.this.message)) {
                                PingPlugin.this.message = reason;
                            }
                        }
                    });
                } else {
                    // With no network the task still counts as finished, but it carries a fixed
                    // message instead of a result.
                    PingPlugin.this.message = JetSelf.ventrodorsal("", "");
                    PingPlugin.this.finished = true;
                    NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
                }
            } catch (Exception e) {
                // An interruption marks the task unfinished, while an I/O failure marks it
                // finished with the exception message; any other exception is only logged and
                // leaves finished unchanged.
                if (e instanceof InterruptedException) {
                    PingPlugin.this.finished = false;
                }
                if (e instanceof IOException) {
                    PingPlugin.this.message = e.getMessage();
                    PingPlugin.this.finished = true;
                    PingPlugin.logger.debug(JetSelf.ventrodorsal("", "") + PingPlugin.this.message + JetSelf.ventrodorsal("", "") + PingPlugin.this.finished);
                }
                PingPlugin.logger.debug(JetSelf.ventrodorsal("", "") + e);
            } finally {
                // Cancellation overrides any earlier finished value, and onPluginFinished runs
                // once on every path through run().
                if (TaskExecutor.isCancelled()) {
                    PingPlugin.this.finished = false;
                    PingPlugin.logger.debug(JetSelf.ventrodorsal("", ""));
                }
                PingPlugin.this.dispatcher.onPluginFinished(PingPlugin.this.taskInfo.url);
            }
        }
    }

    @Override
    public void complete() {
        // Returns at once; the probe runs later on TaskExecutor and reports back through
        // dispatcher.onPluginFinished.
        TaskExecutor.getInstance().execute(new PingThread());
    }

    /**
     * Each field is read in its own try, so a failure in one falls back to its default without
     * touching the others: host to empty, count to 30, lastStatus to 60.
     */
    @Override
    public void parseData(Map<String, Object> attrs) {
        JSONObject data = this.taskInfo.params;
        // When params are null, none of the fields are assigned here.
        if (data != null) {
            try {
                this.config = data;
                this.host = this.config.optString(JetSelf.ventrodorsal("", ""), "");
            } catch (Throwable t) {
                this.host = "";
            }
            try {
                this.count = this.config.optInt(JetSelf.ventrodorsal("", ""), 30);
                // Clamps count into 1..100: for example, 0 or -5 become 30 and 250 becomes 100.
                if (this.count <= 0) {
                    this.count = 30;
                }
                if (this.count > 100) {
                    this.count = 100;
                }
            } catch (Throwable t) {
                this.count = 30;
            }
            try {
                this.lastStatus = this.config.optInt(JetSelf.ventrodorsal("", ""), 60);
            } catch (Throwable t) {
                this.lastStatus = 60;
            }
            // When the host param equals the marker, the real host comes from the dispatcher
            // attributes; a missing attribute leaves host null, as Map.get returns null.
            if (this.host.equals(JetSelf.ventrodorsal("", ""))) {
                this.host = (String) attrs.get(JetSelf.ventrodorsal("", ""));
            }
        }
    }

    /**
     * Tasks that are not rate limited always pass; limited ones ask the shared throttle and, when
     * allowed, record the time so the attempt counts against later checks.
     */
    @Override
    public boolean checkRateLimit() {
        if (!this.rateLimited) {
            return true;
        }
        if (!throttle.isAllowed(System.currentTimeMillis())) {
            return false;
        }
        throttle.record(System.currentTimeMillis());
        return true;
    }

    public void checkHost(String host) {
        TextUtils.isEmpty(host);
    }
}
