/*
 * Runs a configured HTTP probe as a plugin task and reports its result as JSON. The constructor
 * reads the URL, size limit, header names and status default from the task parameters. complete
 * hands ProbeRunnable to the TaskExecutor; it creates an HttpProbe, skips the measurement when
 * there is no network and always tells the dispatcher when it ends. asJsonObject reads that probe
 * afterwards, so it needs the runnable to have run first.
 */
package com.networkbench.agent.impl.plugin.probe;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.floatbtnmanager.TaskExecutor;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.plugin.ProbeTask;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.plugin.dispatch.RateLimiter;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpStatusUtil;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import patient.JetSelf;

public class ProbePlugin extends ProbeTask {
    public JSONObject config;
    private JSONArray keys;

    /**
     * Static, so one limiter is shared by every ProbePlugin instance and the limit applies across
     * all probes rather than per task.
     */
    private static RateLimiter rateLimiter = new RateLimiter();
    private String url;
    private HttpProbe probe;
    /**
     * Passed to HttpProbe as its maxSize, so the default 5 caps the body count at 5 MB.
     */
    private int retryCount = 5;

    /**
     * Kept between calls to asJsonObject, so header entries added by an earlier call remain.
     */
    public HashMap<String, String> headers = new HashMap<String, String>();

    public ProbePlugin(PluginHost dispatcher, TaskEntry task) {
        super(HarvestableType.OBJECT, dispatcher, task);

        // parseData reads taskInfo.params; the attribute map passed here is not used.
        parseData(dispatcher.getAttributes());
    }

    public static Logger getLogger() {
        return LOG;
    }

    @Override
    public JsonObject asJsonObject() {
        // probe is dereferenced below, so this needs ProbeRunnable to have created it. Header
        // names must match the response keys exactly, and only the first value of a multi-valued
        // header is copied.
        JsonArray array = new JsonArray();

        if (keys != null) {
            for (int i = 0; i < keys.length(); i++) {
                String key = String.valueOf(keys.opt(i));
                if (probe.headerFields.containsKey(key)) {
                    headers.put(key, probe.headerFields.get(key).get(0));
                }

                array.add(new JsonPrimitive(key));
            }
        }

        JsonObject obj = new JsonObject();
        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(url));
        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(probe.host));
        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(probe.ip != null ? probe.ip : ""));
        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(probe.cname != null ? probe.cname : ""));
        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(probe.serverTime));

        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(probe.pingTime));
        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(probe != null ? probe.elapsedMillis : 0));

        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(probe.bodySize));
        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(probe != null ? probe.errorMessage : ""));
        JsonObject headerObj = JsonHelper.toJsonObject(headers);
        obj.add(JetSelf.ventrodorsal("", ""), headerObj);

        JsonObject topObj = new JsonObject();

        // The result sits under a single top-level key.
        topObj.add(JetSelf.ventrodorsal("", ""), obj);

        return topObj;
    }

    @Override
    public boolean checkRateLimit() {
        // Without rate limiting the check always passes and records nothing; otherwise an allowed
        // run is marked so the next check counts from this time.
        if (!rateLimited) {
            return true;
        }
        if (rateLimiter.isAllowed(System.currentTimeMillis())) {
            rateLimiter.markExecuted(System.currentTimeMillis());
            return true;
        }
        return false;
    }

    @Override
    public void complete() {
        // The probe runs on the TaskExecutor, not the caller's thread; completion is reported
        // through dispatcher.onPluginFinished.
        TaskExecutor.getInstance().execute(new ProbeRunnable());
    }

    @Override
    public void parseData(Map<String, Object> attributes) {
        try {
            // If params is null, the optString call fails and sets finished to false, then optInt
            // throws to the outer catch, leaving url null, retryCount 5, keys null and lastStatus
            // unchanged.
            this.config = taskInfo.params;

            try {
                // optString yields an empty string for a missing key, and an empty url makes the
                // runnable skip the measurement.
                url = config.optString(JetSelf.ventrodorsal("", ""));
            } catch (Throwable e) {
                finished = false;
            }
            retryCount = config.optInt(JetSelf.ventrodorsal("", ""), 5);

            try {
                keys = config.optJSONArray(JetSelf.ventrodorsal("", ""));
            } catch (Throwable e) {
                keys = null;
            }

            try {
                // Falls back to 60 both when the key is missing and when reading it fails.
                lastStatus = config.optInt(JetSelf.ventrodorsal("", ""), 60);
            } catch (Throwable e) {
                lastStatus = 60;
            }
        } catch (Throwable e) {
            // a broken configuration leaves the defaults in place
        }
    }

    @Override
    public boolean shouldSkip() {
        // Reports true whatever the configuration.
        return true;
    }

    public class ProbeRunnable implements Runnable {
        @Override
        public void run() {
            boolean skip = false;

            try {
                // Created before the network check so that check has an object to store its error
                // message on.
                probe = new HttpProbe(url, retryCount);

                skip = !HttpStatusUtil.isNetworkAvailable(AgentConfig.getInstance().getContext());
                // No network counts as finished; the early return still passes through finally, so
                // the dispatcher is notified.
                if (skip) {
                    probe.errorMessage = JetSelf.ventrodorsal("", "");
                    finished = true;

                    NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
                    return;
                }

                // With an empty url nothing is measured and finished keeps its earlier value.
                if (!TextUtils.isEmpty(url)) {
                    probe.measure();
                    finished = true;
                }
            } catch (Throwable e) {
                getLogger().error(JetSelf.ventrodorsal("", "")
                        + e.getMessage());
                finished = true;
                if (probe != null) {
                    probe.errorMessage = e.getMessage();
                }
                if (e instanceof InterruptedException) {
                    finished = false;
                }
            } finally {
                // Cancellation overrides any earlier result, and the dispatcher is called on every
                // path, including the early return.
                if (TaskExecutor.isCancelled()) {
                    finished = false;
                }
                dispatcher.onPluginFinished(taskInfo.url);
            }
        }
    }

}
