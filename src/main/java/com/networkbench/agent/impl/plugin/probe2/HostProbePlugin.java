/*
 * Probes one network host and reports the outcome. parseData reads the host, port and sample count
 * from the task parameters, falling back to the dispatcher's attributes. complete() then runs
 * ProbeRunner on TaskExecutor, which checks connectivity, records the primary DNS value, pings the
 * host, and for non-IP hosts keeps the data of type-5 DNS records. Callbacks write results into
 * private fields through static helpers, and asJsonObject serialises those fields into one nested
 * JSON object. ProbeRunner notifies the dispatcher through onPluginFinished in its finally block,
 * so the host's completion count advances on success and failure alike.
 */
package com.networkbench.agent.impl.plugin.probe2;

import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.floatbtnmanager.TaskExecutor;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.plugin.DnsServerFilter;
import com.networkbench.agent.impl.plugin.ProbeTask;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.plugin.core.RateLimiter;
import com.networkbench.agent.impl.plugin.probe.tools.DnsLookup;
import com.networkbench.agent.impl.plugin.probe.tools.Pinger;
import com.networkbench.agent.impl.plugin.probe.tools.ProbeOptions;
import com.networkbench.agent.impl.plugin.probe.tools.dns.DnsRecord;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpStatusUtil;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;

import org.json.JSONObject;

import decoder.StringDecoder;

public class HostProbePlugin extends ProbeTask {




    /**
     * Background body of the probe; it sets finished and the result fields that reportPending and
     * asJsonObject later read.
     */
    public class ProbeRunner implements Runnable {
        @Override
        public void run() {
            try {
                if (!HttpStatusUtil.isNetworkAvailable(AgentConfig.getInstance().getContext())) {
                    // Without a network, a fixed message becomes the target and the task counts as
                    // finished; the finally block still notifies the host.
                    setTarget(HostProbePlugin.this, StringDecoder.decode("", ""));
                    finished = true;
                    NBSLog.logWarn(StringDecoder.decode("", ""));
                    return;
                }
                // An empty host skips all probing, so only the finally block runs and the result
                // fields keep their defaults.
                if (!TextUtils.isEmpty(host)) {
                    // The returned address is discarded; an unresolvable name raises
                    // UnknownHostException, an IOException, which the outer catch turns into the
                    // target text.
                    InetAddress.getByName(HostProbePlugin.this.host);

                    // resolvedAddress stores whatever getPrimaryDns returns for the application
                    // context, not an address of the probed host.
                    setResolvedAddress(HostProbePlugin.this, resolveAddress(HostProbePlugin.this, AgentConfig.getInstance().getContext()));
                    getLogger().debug(StringDecoder.decode("", "") + getResolvedAddress(HostProbePlugin.this));

                    // finished is set before the ping; a null ping result clears it again.
                    finished = true;
                    Pinger.ping(HostProbePlugin.this.host, getPort(HostProbePlugin.this), getSampleCount(HostProbePlugin.this), new ProbeOptions(), new Pinger.PingCallback() {
                        @Override
                        public void onResult(Pinger.PingResult result) {
                            if (result == null) {
                                finished = false;
                                return;
                            }
                            getErrorLogger().debug(StringDecoder.decode("", "") + result.toString());
                            setProtocol(HostProbePlugin.this, result.protocol);
                            // statusCode holds the number of samples that did not succeed, for
                            // example total 4 and count 3 give 1.
                            setStatusCode(HostProbePlugin.this, result.total - result.count);
                            setCount(HostProbePlugin.this, result.count);
                            setLatency(HostProbePlugin.this, (float) result.latency);
                            setTarget(HostProbePlugin.this, result.detail);
                        }
                    });

                    // IP literals need no DNS lookup and get an empty hostResult.
                    if (!JsonHelper.isIpAddress(HostProbePlugin.this.host)) {
                        try {
                            DnsLookup.lookup(HostProbePlugin.this.host, new ProbeOptions(), new DnsLookup.LookupCallback() {
                                @Override
                                public void onResult(DnsLookup.LookupResult result) {
                                    if (result == null || result.records == null) {
                                        finished = false;
                                        return;
                                    }

                                    // Each type-5 record overwrites hostResult, so with several
                                    // records the last one's data is kept.
                                    for (DnsRecord re : result.records) {
                                        if (re.type == 5) {
                                            setHostResult(HostProbePlugin.this, re.data);
                                        }
                                    }
                                }
                            });
                        } catch (Throwable e) {
                            // A failed lookup leaves an empty hostResult rather than a stale or
                            // null one.
                            setHostResult(HostProbePlugin.this, "");
                        }
                    } else setHostResult(HostProbePlugin.this, "");
                }
            }
            catch (Throwable e){
                // Interruption marks the task unfinished, an IOException records its message as
                // the target and marks it finished, and any other throwable is only logged.
                if(e instanceof InterruptedException){
                    finished= false;
                }

                if(e instanceof IOException){

                    setTarget(HostProbePlugin.this, e.getMessage());
                    finished = true;
                    getWarnLogger().error(StringDecoder.decode("", "") + getTarget(HostProbePlugin.this) + StringDecoder.decode("", "") + finished);
                }
                getTraceLogger().debug(StringDecoder.decode("", ""), e);
            }finally {

               // A stopped executor overrides every earlier outcome to unfinished, but the host is
               // still notified so its completion count advances.
               if (TaskExecutor.isStopped()){
                   finished= false;
               }
               getHost(HostProbePlugin.this).onPluginFinished(taskInfo.url);
            }

        }




    }

    /**
     * Only schedules the probe and returns at once; results arrive later through the dispatcher's
     * onPluginFinished.
     */
    @Override
    public void complete() {
        TaskExecutor.getInstance().execute(new ProbeRunner());
    }


    /**
     * Used when parseData returns early because the task has no parameters.
     */
    private int port = 80;

    public JSONObject config;
    private String protocol;
    private String resolvedAddress;
    private float latency;
    private int count;
    private int statusCode;

    /**
     * Starts empty so classifyHost yields an empty label when no probe step set a target.
     */
    private String target = "";

    private String hostResult;

    private int sampleCount;

    /**
     * The DNS filter is built from the task parameters and one dispatcher attribute, and parseData
     * then reads the same host's attributes for fallback values.
     */
    public HostProbePlugin(PluginHost host, TaskEntry taskData) {
        super(HarvestableType.OBJECT,host,taskData);
        filter = new DnsServerFilter(taskData.params, (String) dispatcher.getAttributes().get(StringDecoder.decode("", "")));
        parseData(host.getAttributes());
    }



    /**
     * Null strings become empty text and the port is sent as text. All fields sit under a single
     * key that is added last, so an exception while building yields an empty object.
     */
    @Override
    public com.networkbench.com.google.gson.JsonObject asJsonObject() {
        JsonObject result = new JsonObject();
        try {
            JsonObject dS = new JsonObject();
            dS.add(StringDecoder.decode("", ""), new JsonPrimitive(host == null ? "" : host));
            dS.add(StringDecoder.decode("", ""), new JsonPrimitive(String.valueOf(port)));
            dS.add(StringDecoder.decode("", ""), new JsonPrimitive(protocol == null ? "" : protocol));
            dS.add(StringDecoder.decode("", ""), new JsonPrimitive(resolvedAddress == null ? "" : resolvedAddress));
            dS.add(StringDecoder.decode("", ""), new JsonPrimitive(hostResult == null ? "" : hostResult));
            dS.add(StringDecoder.decode("", ""), new JsonPrimitive(statusCode));
            dS.add(StringDecoder.decode("", ""), new JsonPrimitive(count));
            dS.add(StringDecoder.decode("", ""), new JsonPrimitive(latency));
            dS.add(StringDecoder.decode("", ""), new JsonPrimitive(classifyHost(target)));


            result.add(StringDecoder.decode("", ""), dS);
        } catch (Throwable e) {
            LOG.error(StringDecoder.decode("", "") + e.getMessage() );
        }
        return result;
    }

    /**
     * A null target gives an empty string. Two case-insensitive pairs of substrings each map to a
     * fixed label, one exact value is returned unchanged, any other non-empty text maps to a
     * fallback label, and an empty string stays empty.
     */
    public static String classifyHost(String target) {
        LOG.debug(StringDecoder.decode("", "") + target);
        if(target != null) {
            if (target.toLowerCase().contains(StringDecoder.decode("", ""))|| target.toLowerCase().contains(StringDecoder.decode("", ""))) {
                target = StringDecoder.decode("", "");
            } else if (target.toLowerCase().contains(StringDecoder.decode("", ""))|| target.toLowerCase().contains(StringDecoder.decode("", ""))) {
                target = StringDecoder.decode("", "");
            } else if (target.equals(StringDecoder.decode("", ""))) {
                // the value is returned unchanged
            }else if(!target.equals("")){
                target = StringDecoder.decode("", "");
            }else {
                target="";
            }
        }else
            target = "";
        return target;
    }

    /**
     * Missing parameters leave the defaults untouched: port 80, sample count 0 and the inherited
     * host. Otherwise lastStatus defaults to 60 and the sample count to 1.
     */
    @Override
    public void parseData(Map<String,Object>  attributes) {
        JSONObject data = taskInfo.params;
        if(data==null){
            return;
        }
        try{
            this.config = data;
            this.host = data.optString(StringDecoder.decode("", ""), "");
        }catch (Throwable ignored){
            this.host ="";
        }
        try{
            this.lastStatus = this.config.optInt(StringDecoder.decode("", ""), 60);
        }catch (Throwable ignored){
            this.lastStatus = 60;
        }
        try{
            this.sampleCount = this.config.optInt(StringDecoder.decode("", ""), DEFAULT_INTERVAL2);
        }catch (Throwable ignored){
            this.sampleCount = DEFAULT_INTERVAL2;
        }

        // A host equal to one marker value is replaced by the dispatcher's attribute, which may be
        // null; ProbeRunner's isEmpty check then skips probing.
        if (host.equals(StringDecoder.decode("", ""))) {
            this.host = (String) attributes.get(StringDecoder.decode("", ""));
        }

        // A port entry equal to a marker takes the port from the attributes, which must hold an
        // Integer for the cast. Any other value is parsed as a number, and unparseable text falls
        // back to 80.
        if(this.config.optString(StringDecoder.decode("", "")).equals(StringDecoder.decode("", ""))){
            Object p = attributes.get(StringDecoder.decode("", ""));
            if(p != null){
                this.port = (int) p;
            }
        }else {
            try{
                this.port = Integer.parseInt(this.config.optString(StringDecoder.decode("", ""), DEFAULT_PORT));
            }catch (Throwable ignored){
                this.port=DEFAULT_PORT2;
            }
        }
    }

    /**
     * These static helpers let ProbeRunner and its callbacks read and write the private fields;
     * every setter returns the value it stored.
     */
    public static PluginHost getHost(HostProbePlugin plugin) {
        return plugin.dispatcher;
    }

    public static int getPort(HostProbePlugin plugin) {
        return plugin.port;
    }

    public static int getSampleCount(HostProbePlugin plugin) {
        return plugin.sampleCount;
    }

    public static String getTarget(HostProbePlugin plugin) {
        return plugin.target;
    }

    public static float setLatency(HostProbePlugin plugin, float latency) {
        plugin.latency = latency;
        return latency;
    }

    public static int setStatusCode(HostProbePlugin plugin, int statusCode) {
        plugin.statusCode = statusCode;
        return statusCode;
    }

    public static int setCount(HostProbePlugin plugin, int count) {
        plugin.count = count;
        return count;
    }

    public static String setProtocol(HostProbePlugin plugin, String protocol) {
        plugin.protocol = protocol;
        return protocol;
    }

    public static String setHostResult(HostProbePlugin plugin, String hostResult) {
        plugin.hostResult = hostResult;
        return hostResult;
    }

    public static String getResolvedAddress(HostProbePlugin plugin) {
        return plugin.resolvedAddress;
    }

    public static String setResolvedAddress(HostProbePlugin plugin, String resolvedAddress) {
        plugin.resolvedAddress = resolvedAddress;
        return resolvedAddress;
    }

    public static String resolveAddress(HostProbePlugin plugin, Context currentContext) {
       return plugin.getPrimaryDns(currentContext);
    }

    public static String setTarget(HostProbePlugin plugin, String target) {
        plugin.target = target;
        return target;
    }

    /**
     * All four logger accessors return the same shared LOG instance.
     */
    public static Logger getTraceLogger() {
        return LOG;
    }


    public static Logger getWarnLogger() {
        return LOG;
    }


    public static Logger getErrorLogger() {
        return LOG;
    }


    public static Logger getLogger() {
        return LOG;
    }

    /**
     * Static, so one limiter governs every host probe in the process.
     */
    private static RateLimiter rateLimiter = new RateLimiter();
    @Override
    public boolean checkRateLimit() {
        // Only rate-limited tasks consult the limiter; a run time is recorded only when the run is
        // allowed, so refusals do not extend the wait. Tasks that are not rate-limited always
        // pass.
        if(rateLimited){
            boolean allowed = rateLimiter.isAllowed(System.currentTimeMillis());
            if(allowed) {
                rateLimiter.recordRun(System.currentTimeMillis());
            }

            return allowed;
        }
        return true;
    }

    /**
     * Text default for the port lookup; DEFAULT_PORT2 is the numeric fallback when parsing fails,
     * and DEFAULT_INTERVAL2 is the default sample count.
     */
    private static final String DEFAULT_PORT = StringDecoder.decode("", "");
    private static final int DEFAULT_PORT2 =80;
    private static final int DEFAULT_INTERVAL2 = 1;

}
