/*
 * Ping probe task. parseData reads the target host, packet count, packet size and a status value
 * from the task's params, and complete hands a PingTask to TaskExecutor. That task runs
 * PingCommand, stores its error and host IP, sets finished and always reports back to the
 * dispatcher. asJsonObject later reads the statistics from the same PingCommand through getters
 * that fall back to zero on any throwable, and nests them under one key. A static RateLimiter
 * shared by all instances throttles rate-limited runs, and the static accessors give the inner
 * PingTask access to the private fields and loggers.
 */
package com.networkbench.agent.impl.plugin.ping2;

import android.content.Context;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.floatbtnmanager.TaskExecutor;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.plugin.DnsServerFilter;
import com.networkbench.agent.impl.plugin.ProbeTask;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.plugin.dispatch.RateLimiter;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpStatusUtil;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import patient.StringDecoder;

public class Ping2Plugin extends ProbeTask {

    private static final int DEFAULT_PACKET_COUNT = 3;
    /**
     * One PingCommand per plugin: PingTask fills it, and the report getters read it afterwards.
     */
    private PingCommand stats = new PingCommand();
    public JSONObject config;

    private String dnsServer = "";
    private String hostIp = "";
    private int packetSize = 56;
    private String errorMessage;
    private int packetCount = DEFAULT_PACKET_COUNT;
    /**
     * Static, so its one-minute default interval applies across every Ping2Plugin instance, not
     * per task.
     */
    private static RateLimiter limiter = new RateLimiter();


    /**
     * Builds the DnsServerFilter from the task params and one dispatcher attribute, then parses
     * the params with the host's attributes as the fallback source for the target host.
     */
    public Ping2Plugin(PluginHost pluginHost, TaskEntry task) {
        super(HarvestableType.OBJECT, pluginHost, task);
        NBSLog.logWarn(StringDecoder.decode("", ""));
        this.filter = new DnsServerFilter(task.params, (String) this.dispatcher.getAttributes().get(StringDecoder.decode("", "")));
        parseData(pluginHost.getAttributes());
    }


    /**
     * Any throwable while building the hop list is logged and replaced by an empty array, so the
     * report always gets an array.
     */
    private JsonArray getResults() {
        try {
            if (stats != null) {
                return stats.buildHops();
            }
        } catch (Throwable t) {
            LOG.debug(StringDecoder.decode("", "") + t.getMessage());
        }
        return new JsonArray();
    }

    /**
     * This getter and the ones below return 0 when stats is null or reading it throws, so a report
     * can still be built when the ping never ran.
     */
    private int getReceivedCount() {
        try {
            if (stats != null) {
                return stats.getReceived();
            }
        } catch (Throwable ignore) {

        }
        return 0;
    }

    private int getSentCount() {
        try {
            if (stats != null) {
                return stats.getCount();
            }
        } catch (Throwable ignore) {

        }
        return 0;
    }

    private float getAvgDelay() {
        try {
            if (stats != null) {
                // The statistic strings are parsed with Float.valueOf, and a malformed value
                // throws and falls back to 0.
                return Float.valueOf(stats.getAvg());
            }
        } catch (Throwable throwable) {

        }
        return 0.0f;
    }


    private float getDelayJitter() {
        try {
            if (stats != null) {
                return Float.valueOf(stats.getMax());
            }
        } catch (Throwable throwable) {

        }
        return 0.0f;
    }


    private float getMaxDelay() {
        try {
            if (stats != null) {
                return Float.valueOf(stats.getMax());
            }
        } catch (Throwable throwable) {

        }
        return 0.0f;
    }


    private double getLossRate() {
        try {
            if (stats != null) {
                // The loss string is parsed and rounded to three decimals, so 0.33333 becomes
                // round(333.33)/1000 = 0.333. A null or empty string is first replaced by a fixed
                // decoded default.
                String stringRate = stats.getStats();
                if (stringRate == null || stringRate.equals("")) {
                    stringRate = StringDecoder.decode("", "");
                }
                return (double) Math.round(Double.valueOf(stringRate) * 1000) / 1000;
            }
        } catch (Throwable throwable) {

        }

        return 0;

    }

    private float getMinDelay() {

        try {
            if (stats != null) {
                return Float.valueOf(stats.getMin());
            }
        } catch (Throwable throwable) {

        }

        return 0.0f;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject jsonobject = new JsonObject();
        // A null host, host IP or DNS server is written as an empty string.
        jsonobject.add(StringDecoder.decode("", ""), new JsonPrimitive(host == null ? "" : host));
        jsonobject.add(StringDecoder.decode("", ""), new JsonPrimitive(hostIp == null ? "" : hostIp));
        jsonobject.add(StringDecoder.decode("", ""), new JsonPrimitive(dnsServer == null ? "" : dnsServer));
        jsonobject.add(StringDecoder.decode("", ""), new JsonPrimitive(getReceivedCount()));
        // Lost packets are sent minus received, so 3 sent and 2 received report 1.
        jsonobject.add(StringDecoder.decode("", ""), new JsonPrimitive(getSentCount() - getReceivedCount()));
        jsonobject.add(StringDecoder.decode("", ""), new JsonPrimitive(getMinDelay()));
        jsonobject.add(StringDecoder.decode("", ""), new JsonPrimitive(getMaxDelay()));
        jsonobject.add(StringDecoder.decode("", ""), new JsonPrimitive(getAvgDelay()));
        jsonobject.add(StringDecoder.decode("", ""), new JsonPrimitive(getDelayJitter()));
        jsonobject.add(StringDecoder.decode("", ""), new JsonPrimitive(getLossRate()));
        // The error message is normalized before it is written, and a null message becomes an
        // empty string.
        jsonobject.add(StringDecoder.decode("", ""), new JsonPrimitive(normalizeErrorMessage(errorMessage)));
        jsonobject.add(StringDecoder.decode("", ""), getResults());

        JsonObject result2pc = new JsonObject();
        // The filled object is nested under a single key in the returned object.
        result2pc.add(StringDecoder.decode("", ""), jsonobject);
        return result2pc;
    }

    @Override
    public boolean checkRateLimit() {
        // When rate limiting is off, every run passes. When it is on, a run passes only if the
        // shared limiter's interval has elapsed since the last recorded run.
        if (rateLimited) {
            if (limiter.isAllowed(System.currentTimeMillis())) {
                //把已经进入的ping这个任务的时间储存起来供下一次判断
                limiter.markRun(System.currentTimeMillis());

                return true;
            }
            return false;
        }
        return true;
    }


    @Override
    public void complete() {
        // The ping runs asynchronously, so complete returns before it ends and completion is
        // signalled through the dispatcher.
        TaskExecutor.getInstance().execute(new PingTask());


    }

    @Override
    public void parseData(Map<String, Object> attributes) {
        LOG.info(StringDecoder.decode("", "") + taskInfo.params);

        // Without params the method returns early, leaving packet count, size and status at their
        // defaults and host untouched.
        if (taskInfo.params == null) {
            return;
        }
        try {
            config = taskInfo.params;
            host = config.optString(StringDecoder.decode("", ""), "");
        } catch (Throwable jsonException) {
            host = "";
        }

        try {
            packetCount = config.optInt(StringDecoder.decode("", ""), DEFAULT_PACKET_COUNT);
            // The count is clamped: above 100 becomes 100, and zero or negative falls back to 3.
            // For example, 250 gives 100 and -1 gives 3.
            if (packetCount > 100) {
                packetCount = 100;
            }

            if (packetCount <= 0) {
                packetCount = DEFAULT_PACKET_COUNT;
            }

        } catch (Throwable jsonException) {
            packetCount = DEFAULT_PACKET_COUNT;
        }

        try {
            packetSize = config.optInt(StringDecoder.decode("", ""), 56);
            // Sizes under 16 fall back to 56 and sizes over 65507 are capped at 65507. For
            // example, 8 gives 56 and 70000 gives 65507.
            if (packetSize < 16) {
                packetSize = 56;
            }

            if (packetSize > 65507) {
                packetSize = 65507;
            }


        } catch (Throwable jsonException) {
            packetSize = 56;
        }

        try {
            // Defaults to 60 when the key is absent or reading it fails.
            lastStatus = config.optInt(StringDecoder.decode("", ""), 60);
        } catch (Throwable jsonException) {
            lastStatus = 60;
        }

        // When the host equals a fixed decoded value, it is taken from the attributes instead, and
        // it may then be null if that attribute is missing.
        if (host.equals(StringDecoder.decode("", ""))) {
            host = (String) attributes.get(StringDecoder.decode("", ""));
        }
    }


    /**
     * Lower-cases the message and maps it to a fixed decoded text when it contains one of the
     * checked decoded substrings. Any other message is returned unchanged, and null becomes an
     * empty string.
     */
    public static String normalizeErrorMessage(String message) {
        if (message != null) {
            if (message.toLowerCase().contains(StringDecoder.decode("", "")) || (message.toLowerCase().contains(StringDecoder.decode("", "")))) {
                return StringDecoder.decode("", "");
            } else if (message.toLowerCase().contains(StringDecoder.decode("", ""))) {
                return StringDecoder.decode("", "");
            } else if (message.equals(StringDecoder.decode("", ""))) {
                return message;
            } else {
                return message;
            }
        }

        return "";
    }


    /**
     * Runs one ping. Success and the no-network case set finished to true, and an IOException
     * stores its message and also sets it to true. An empty host, an interruption or a
     * cancellation leave it false, while other throwables are only logged and leave finished as it
     * was.
     */
    public class PingTask implements Runnable {


        @Override
        public void run() {

            try {
                NBSLog.logHttp(StringDecoder.decode("", ""));
                // Without a network connection no ping is sent; a fixed decoded error is stored
                // and the task still counts as finished.
                if (HttpStatusUtil.isNetworkAvailable(AgentConfig.getInstance().getContext())) {
                    // Resolving first lets an unknown host end up in the IOException branch
                    InetAddress.getByName(host);
                    getPrimaryLogger().info(StringDecoder.decode("", ""));
                    // Records the device's primary DNS server for the report before pinging.
                    setDnsServer(Ping2Plugin.this, primaryDnsOf(Ping2Plugin.this, AgentConfig.getInstance().getContext()));
                    getSecondaryLogger().info(StringDecoder.decode("", "") + getDnsServer(Ping2Plugin.this));

                    // This check comes after resolution, and getByName treats a null or empty name
                    // as the loopback host, so such a host does not throw there.
                    if (host == null || host.equals("")) {
                        finished = false;
                        return;
                    }


                    Map<String, String> params = new HashMap<String, String>();
                    params.put(StringDecoder.decode("", ""), "" + getPacketCount(Ping2Plugin.this));
                    params.put(StringDecoder.decode("", ""), "" + getPacketSize(Ping2Plugin.this));
                    // Packet count and size go into the params map as strings, and the count is
                    // also passed again as an argument.
                    getStats(Ping2Plugin.this).runCommand(host, params, getPacketCount(Ping2Plugin.this));

                    setErrorMessage(Ping2Plugin.this, getStats(Ping2Plugin.this).getError());
                    // The error and the resolved IP are read from PingCommand after the run and
                    // later feed asJsonObject.
                    setHostIp(Ping2Plugin.this, getStats(Ping2Plugin.this).getHostIp());


                    getTertiaryLogger().info(StringDecoder.decode("", "") + getErrorMessage(Ping2Plugin.this));
                    finished = true;

                } else {
                    setErrorMessage(Ping2Plugin.this, StringDecoder.decode("", ""));
                    finished = true;
                    NBSLog.logWarn(StringDecoder.decode("", ""));
                }
            } catch (Throwable t) {
                // An InterruptedException marks the run as unfinished.
                if (t instanceof InterruptedException) {
                    finished = false;
                }
                if (t instanceof IOException) {
                    // The IOException's message becomes the reported error, and the run still
                    // counts as finished.
                    setErrorMessage(Ping2Plugin.this, t.getMessage());
                    finished = true;
                    getErrorLogger().debug(StringDecoder.decode("", "") + getErrorMessage(Ping2Plugin.this) + StringDecoder.decode("", "") + finished);
                }

                getExceptionLogger().debug(StringDecoder.decode("", "") + t);
            } finally {
                // Cancellation of TaskExecutor overrides any earlier outcome and marks the run as
                // unfinished.
                if (TaskExecutor.isCancelled()) {
                    finished = false;
                    getWarningLogger().debug(StringDecoder.decode("", ""));
                }
                NBSLog.logHttp(StringDecoder.decode("", ""));
                // Sits in finally, so the dispatcher is told the task ended on every path,
                // including the early return for an empty host.
                getDispatcher(Ping2Plugin.this).onPluginFinished(taskInfo.url);
            }
        }

    }

    /**
     * The logger accessors here and below all return the same LOG, and the field accessors read or
     * write this plugin's private fields for PingTask.
     */
    public static Logger getPrimaryLogger() {
        return LOG;
    }

    public static String primaryDnsOf(Ping2Plugin ping, Context context) {
        // Delegates to the inherited getPrimaryDns with the given context.
        return ping.getPrimaryDns(context);
    }

    public static String getDnsServer(Ping2Plugin ping) {
        return ping.dnsServer;
    }

    public static String setDnsServer(Ping2Plugin ping, String dnsServer) {
        // Each setter returns the value it stores, unchanged.
        ping.dnsServer = dnsServer;
        return dnsServer;
    }

    public static Logger getSecondaryLogger() {
        return LOG;
    }


    public static PingCommand getStats(Ping2Plugin ping) {
        return ping.stats;
    }

    public static int getPacketCount(Ping2Plugin ping) {
        return ping.packetCount;
    }

    public static int getPacketSize(Ping2Plugin ping) {
        return ping.packetSize;
    }


    public static Logger getTertiaryLogger() {
        return LOG;
    }

    public static String getErrorMessage(Ping2Plugin ping) {
        return ping.errorMessage;
    }


    public static Logger getErrorLogger() {
        return LOG;
    }


    public static Logger getExceptionLogger() {
        return LOG;
    }

    public static PluginHost getDispatcher(Ping2Plugin ping) {
        return ping.dispatcher;
    }


    public static Logger getWarningLogger() {
        return LOG;
    }


    public static String setErrorMessage(Ping2Plugin ping, String errorMessage) {
        ping.errorMessage = errorMessage;
        return errorMessage;
    }

    public static String setHostIp(Ping2Plugin ping, String hostIp) {
        ping.hostIp = hostIp;
        return hostIp;
    }

}
