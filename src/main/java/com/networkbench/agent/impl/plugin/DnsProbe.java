/*
 * Runs a DNS lookup probe for a host taken from the task parameters and reports the first A-record
 * address, the CNAME, the lookup duration and any error as nested JSON. The constructor sets the
 * result strings to empty, installs a DnsServerFilter over the task parameters and resolves the
 * host through parseData. complete() then hands a LookupTask to the shared TaskExecutor. The task
 * fills the public result fields, sets finished, and calls the dispatcher's onPluginFinished in
 * its finally block. One static ReportThrottle, consulted by checkRateLimit, limits how often
 * reports go out across all instances.
 */
package com.networkbench.agent.impl.plugin;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.floatbtnmanager.TaskExecutor;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.plugin.core.ReportThrottle;
import com.networkbench.agent.impl.plugin.tools.dns.DnsConfig;
import com.networkbench.agent.impl.plugin.tools.dns.DnsLookup;
import com.networkbench.agent.impl.plugin.tools.dns.record.DnsRecord;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpStatusUtil;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.Map;

import org.json.JSONObject;

import patient.JetSelf;

//dns 数据结构
public class DnsProbe extends ProbeTask {
    /**
     * Static, so one throttle bounds reports across every DnsProbe instance rather than per task.
     */
    private static ReportThrottle rateLimiter = new ReportThrottle();
    /**
     * Set only when the first A record is taken, so it stays 0 if no address was resolved.
     */
    public long duration;
    public String cname;
    public String ip;
    public String errorMessage;
    public JSONObject dataJson;

    public DnsProbe(PluginHost pluginHost, TaskEntry taskEntry) {
        super(HarvestableType.OBJECT, pluginHost, taskEntry);
        // Any failure during setup is swallowed, leaving whatever was assigned before it; if the
        // filter line throws, the DefaultDataFilter from the superclass stays in place.
        try {
            // Results start as empty strings, so a probe that never resolves reports empty values
            // rather than null.
            ip = "";
            cname = "";
            errorMessage = "";
            // Replaces the DefaultDataFilter installed by ProbeTask; the target string passed to
            // the filter comes from the dispatcher's attribute map.
            filter = new DnsServerFilter(taskEntry.params, (String) dispatcher.getAttributes().get(JetSelf.ventrodorsal("", "")));
            // parseData reads the host from taskInfo.params, falling back to a dispatcher
            // attribute.
            parseData(pluginHost.getAttributes());
        } catch (Throwable e) {
        }
    }

    @Override
    public void complete() {

        // Unlike the base version, this does not set finished or notify the dispatcher here;
        // LookupTask does both later on the executor thread, so the probe is not done when this
        // returns.
        TaskExecutor.getInstance().execute(new LookupTask());
    }


    @Override  //内部数据转换为json
    public JsonObject asJsonObject() {
        JsonObject jsonO = new JsonObject();
        jsonO.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(host == null ? "" : host));

        // Each value that could be null is written as an empty string, so the JSON never holds a
        // JSON null; duration is always a number.
        JsonObject jsonObject = new JsonObject();
        jsonObject.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(host == null ? "" : host));

        jsonObject.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(cname == null ? "" : cname));
        jsonObject.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(ip == null ? "" : ip));
        jsonObject.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(duration));
        jsonObject.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(errorMessage == null ? "" : errorMessage));

        // The result object is wrapped one level deeper under a single key before it is returned.
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.add(JetSelf.ventrodorsal("", ""), jsonObject);
        return jsonObject2;

    }


    @Override
    public boolean checkRateLimit() {
        // rateLimited is cleared by the ProbeTask constructor for valid task entries, so those
        // always pass; otherwise the time is recorded only when the throttle allows, so denied
        // attempts use no slot.
        if (rateLimited) {
            if (rateLimiter.isAllowed(System.currentTimeMillis())) {
                rateLimiter.record(System.currentTimeMillis());
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void parseData(Map<String, Object> attributes) {
        try {
            dataJson = taskInfo.params;
            // optString yields an empty string when the key is missing; if the value equals one
            // particular constant, the host is replaced by a dispatcher attribute instead.
            host = dataJson.optString(JetSelf.ventrodorsal("", ""));
            if (host.equals(JetSelf.ventrodorsal("", ""))) {
                host = (String) dispatcher.getAttributes().get(JetSelf.ventrodorsal("", ""));
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Inner (non-static) class, so it writes straight into the enclosing probe's result fields and
     * flags.
     */
    public class LookupTask implements Runnable {

        @Override
        public void run() {

            try {
                // With no network, no lookup is attempted: the error text is set and the probe
                // counts as finished.
                if (!HttpStatusUtil.isNetworkAvailable(AgentConfig.getInstance().getContext())) {
                    errorMessage = JetSelf.ventrodorsal("", "");
                    finished = true;
                    NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
                } else if (!TextUtils.isEmpty(host) && !JsonHelper.isIpAddress(host)) {
                    DnsLookup.lookup(host, new DnsConfig(), new DnsLookup.Callback() {
                        @Override
                        public void onResult(DnsLookup.Result response) {
                            // The response message overwrites errorMessage even when records are
                            // present.
                            errorMessage = response.message;

                            if (response.records == null) {
                                errorMessage = errorMessage;
                            } else {
                                for (DnsRecord result : response.records) {
                                    if (result.type == 1 && TextUtils.isEmpty(ip)) {
                                        ip = result.value;
                                        duration = response.duration;
                                    }
                                    if (result.type == 5) {
                                        cname = result.value;
                                    }
                                }
                            }
                        }
                    });
                    LOG.info(JetSelf.ventrodorsal("", "") + host + JetSelf.ventrodorsal("", "") + ip + JetSelf.ventrodorsal("", "") + cname + JetSelf.ventrodorsal("", "") + duration + JetSelf.ventrodorsal("", "") + errorMessage);
                    finished = true;
                }


            } catch (Throwable e) {
                // An interrupt leaves the probe unfinished; any other throwable becomes the error
                // text and finishes it.
                if (e instanceof InterruptedException) {
                    finished = false;
                } else {
                    errorMessage = e.getMessage();
                    finished = true;
                    NBSLog.logTiming(JetSelf.ventrodorsal("", "") + e.getMessage());
                }
            } finally {
                // A stopped executor overrides any earlier finished = true.
                if (TaskExecutor.isStopped()) {
                    finished = false;
                }
                // Reached on every path, so the dispatcher always learns, keyed by task URL, that
                // this run ended.
                dispatcher.onPluginFinished(taskInfo.url);
            }
        }
    }
}
