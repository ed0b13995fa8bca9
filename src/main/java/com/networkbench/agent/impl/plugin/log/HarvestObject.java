/*
 * Schedules a log upload for the time window and session carried by a task. The constructor parses
 * the task's params into start and end times, takes the session id from the task url, and decides
 * from a request type and current network state whether to send. complete() hands a SendTask to
 * the TaskExecutor. The task calls the log trace wrapper's uploadLogs with those three values,
 * then reports completion to the PluginHost under the task url.
 */
package com.networkbench.agent.impl.plugin.log;

import com.networkbench.agent.impl.NBSLogger;
import com.networkbench.agent.impl.floatbtnmanager.FloatBtnState;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.plugin.ProbeTask;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.util.HttpStatusUtil;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.StringUtils;
import com.networkbench.agent.impl.util.LogUtil;
import com.networkbench.agent.impl.floatbtnmanager.TaskExecutor;
import com.networkbench.com.google.gson.JsonObject;

import java.util.Map;

import org.json.JSONObject;

import patient.JetSelf;

public class HarvestObject extends ProbeTask {
    private static final String logTag = JetSelf.ventrodorsal("", "");
    private long startTime;
    private long endTime;
    private JSONObject jsonData;
    private String sessionId;
    /**
     * Stays false unless parseData reaches its last step, so any parse failure means the task
     * never uploads.
     */
    private boolean shouldSend = false;


    public static boolean isShouldSend(HarvestObject object) {
        return object.shouldSend;
    }

    public HarvestObject(PluginHost dispatcher, TaskEntry taskInfo) {
        super(HarvestableType.OBJECT, dispatcher, taskInfo);
        this.jsonData = new JSONObject();
        this.sessionId = "";
        parseData(dispatcher.getAttributes());
    }

    /**
     * Ignores the request map and reads taskInfo.params instead.
     */
    @Override
    public void parseData(Map<String, Object> request) {
        try {
            jsonData = taskInfo.params;
            LogUtil.log(logTag, JetSelf.ventrodorsal("", "") + jsonData + JetSelf.ventrodorsal("", "") + taskInfo.url);
            // A missing key or wrong type throws, which skips every later assignment, including
            // sessionId and shouldSend.
            this.startTime = jsonData.getLong(JetSelf.ventrodorsal("", ""));
            this.endTime = jsonData.getLong(JetSelf.ventrodorsal("", ""));
            int rcvTaskFrom = jsonData.getInt(JetSelf.ventrodorsal("", ""));
            this.sessionId = taskInfo.url;
            // Runs after sessionId is set because shouldUpload rejects an empty session id.
            this.shouldSend = shouldUpload(rcvTaskFrom);

        } catch (Throwable e) {
            // Clears the finished flag so the failed parse does not count as done.
            finished = false;
            LogUtil.log(logTag, JetSelf.ventrodorsal("", ""), e);
        }
    }

    /**
     * Matches the request type against network state: with a network, types 0 and 2 pass; without
     * one, types 1 and 2 pass; any other value, such as 3, fails.
     */
    private boolean shouldUpload(int fetchRequestType) {
        if (StringUtils.isEmpty(sessionId)) {
            LogUtil.error(logTag, JetSelf.ventrodorsal("", ""));
            return false;
        }
        boolean hasNetwork = HttpStatusUtil.isNetworkAvailable(AgentConfig.getInstance().getContext());

        // Type 0 needs the network condition, type 1 its absence, type 2 accepts either.
        if ((fetchRequestType == 0 || fetchRequestType == 2) && hasNetwork) {
            return true;
        }

        if ((fetchRequestType == 1 || fetchRequestType == 2) && (!hasNetwork)) {
            return true;
        }
        return false;
    }

    /**
     * Runs the upload off the caller's thread, so a failure to schedule is only logged.
     */
    @Override
    public void complete() {
        try {
            TaskExecutor.getInstance().execute(new SendTask());
        } catch (Throwable e) {
            LogUtil.log(logTag, JetSelf.ventrodorsal("", ""), e);
        }
    }

    /**
     * This task contributes an empty JSON object to the harvest payload.
     */
    @Override
    public JsonObject asJsonObject() {
        return new JsonObject();
    }

    /**
     * Inner class so it can read the outer task's fields and reset its finished flag.
     */
    public class SendTask implements Runnable {

        @Override
        public void run() {
            try {
                if (HarvestObject.isShouldSend(HarvestObject.this)) {
                    LogUtil.log(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", "") + HarvestObject.getStartTime(HarvestObject.this) + JetSelf.ventrodorsal("", "") + HarvestObject.getEndTime(HarvestObject.this) + JetSelf.ventrodorsal("", "") + HarvestObject.getSessionId(HarvestObject.this));
                    // With no wrapper set, the upload is skipped with an error log, but the
                    // finally block still reports completion.
                    if (NBSLogger.getLogTraceWrapper() == null) {
                        LogUtil.error(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""));
                    } else {
                        NBSLogger.getLogTraceWrapper().uploadLogs(HarvestObject.getStartTime(HarvestObject.this), HarvestObject.getEndTime(HarvestObject.this), HarvestObject.getSessionId(HarvestObject.this));
                    }
                } else {
                    LogUtil.log(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""));
                }
            } catch (Throwable th) {
                // An interrupt leaves the task unfinished; any other error marks it finished and
                // logs the message.
                if (th instanceof InterruptedException) {
                    finished = false;
                } else {
                    finished = true;
                    HarvestObject.getLogger().error(JetSelf.ventrodorsal("", "") + th.getMessage());
                }
            } finally {
                // While the float button is enabled, finished is forced back to false, overriding
                // the catch branch.
                if (FloatBtnState.isEnabled()) {
                    finished = false;
                }
                // Reached whether the upload ran, was skipped or threw, so the host is told about
                // every scheduled task.
                getHarvestPlugin(HarvestObject.this).onPluginFinished(taskInfo.url);

            }
        }
    }

    public static long getStartTime(HarvestObject object) {
        return object.startTime;
    }

    public static long getEndTime(HarvestObject object) {
        return object.endTime;
    }

    public static String getSessionId(HarvestObject object) {
        return object.sessionId;
    }

    public static PluginHost getHarvestPlugin(HarvestObject object) {
        return object.dispatcher;
    }

    /**
     * This task never reports that it is rate limited.
     */
    @Override
    public boolean checkRateLimit() {
        return false;
    }

    public static Logger getLogger() {
        return LOG;
    }
}
