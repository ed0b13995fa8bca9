/*
 * Provides the shared upload machinery for harvestable action data. Subclasses supply the JSON
 * through asJsonObject, report whether anything is pending, and clear what was sent.
 * harvestIfAllowed and harvestInBackground apply the agent and harvest-control checks, then call
 * harvestNow. harvestNow sends through sendRequest or sendJson depending on
 * HarvestConnection.isSoDisable, and calls clear only when that send returns true. A call to
 * sendRequest that finds the inProgress flag set returns false at once.
 */
package com.networkbench.agent.impl.useraction;

import android.content.Context;

import com.networkbench.agent.impl.harvest.ConfigurationName;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConnection;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.harvest.control.HarvestControl;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.crash.CrashStore;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonObject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class BaseActionHarvest extends HarvestableObject {
    public static final Logger LOG = LoggerFactory.getLogger();

    public int dataType;

    public String tag = "";

    public HarvestConnection connection;

    public Context context;

    public AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * One thread per instance, so scheduled tasks run one at a time in the order they were
     * submitted.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public RequestType storeType;

    public BaseActionHarvest() {}

    /**
     * Returns false for null JSON. Falls back to the global harvest connection when
     * scheduleHarvest has not set one. Success means a non-null response with status code 0; any
     * other code returns false, so the caller keeps its data.
     */
    private boolean sendJson(JsonObject json) {
        if (json == null) {
            return false;
        }

        if (connection == null) {
            connection = com.networkbench.agent.impl.harvest.Harvest.getInstance().getHarvestConnection();
        }

        if (connection == null) {
            LOG.info(patient.StringDecoder.decode("", ""));
            return false;
        }

        HarvestResponse response = connection.sendDataPb(json.toString(), dataType, connection.getApplicationToken(), patient.StringDecoder.decode("", ""));

        if (response == null) {
            return false;
        }
        int code = response.getStatusCode();
        LOG.info(patient.StringDecoder.decode("", "") + code);

        if (code != 0) {
            LOG.info(patient.StringDecoder.decode("", ""));
            return false;
        }
        LOG.info(patient.StringDecoder.decode("", ""));

        return true;
    }

    public void harvestIfAllowed() {
        if (!AgentConfig.getInstance().isAgentEnabled()) {
            return;
        }

        if (!HarvestControl.getInstance().isEnabled()) {
            return;
        }
        // Also requires a harvester that reports it is connected. harvestInBackground skips this
        // check.
        if (Harvest.getInstance().getHarvester() == null) return;
        if (!Harvest.getInstance().getHarvester().isConnect()) {
            AgentLog.logTiming(patient.StringDecoder.decode("", ""));
            return;
        }
        AgentLog.logTiming(patient.StringDecoder.decode("", ""));
        AgentLog.logConfig(patient.StringDecoder.decode("", ""));


        if (hasNothingToSend()) {
            LOG.info(patient.StringDecoder.decode("", ""));
        } else {
            harvestNow();
        }
    }

    public abstract void start();

    /**
     * Applies the same enablement checks as harvestIfAllowed but not the harvester connection
     * check. The scheduled tasks use this path.
     */
    public void harvestInBackground() {
        AgentLog.logTiming(patient.StringDecoder.decode("", ""));

        if (!AgentConfig.getInstance().isAgentEnabled()) {
            return;
        }
        if (!HarvestControl.getInstance().isEnabled()) {
            AgentLog.logTiming(patient.StringDecoder.decode("", ""));
            return;
        }
        AgentLog.logTiming(patient.StringDecoder.decode("", ""));
        if (hasNothingToSend()) {
            LOG.info(patient.StringDecoder.decode("", ""));
        } else {
            harvestNow();
        }
    }

    public abstract boolean hasNothingToSend();

    public abstract void clear();

    public void harvestNow() {
        // When isSoDisable is true, the payload goes through sendRequest, which also keeps failed
        // payloads on disk for a later resend. Otherwise it goes through sendJson, which keeps
        // nothing, so on failure the data survives only because clear is skipped.
        if (HarvestConnection.isSoDisable()) {
            if (!sendRequest(asJsonObject().toString())) {
                LOG.info(patient.StringDecoder.decode("", ""));
            } else {
                clear();
            }

            return;
        }

        if (!sendJson(asJsonObject())) {
            LOG.info(patient.StringDecoder.decode("", ""));
            return;
        }


        LOG.info(patient.StringDecoder.decode("", ""));
        clear();
    }


    public void scheduleHarvest(HarvestConnection connection) {
        LOG.info(patient.StringDecoder.decode("", ""));

        this.connection = connection;
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                try {

                    LOG.info(patient.StringDecoder.decode("", ""));

                    harvestInBackground();
                } catch (Throwable e) {
                    AgentLog.logTiming(patient.StringDecoder.decode("", "") + e.getMessage());
                }
            }
        }, 0, TimeUnit.SECONDS);

    }


    /**
     * Returns false when inProgress is already set or data is null. Otherwise it returns true
     * after the attempt, whatever the response or any exception, so harvestNow then calls clear. A
     * failed response whose status is not -1, 460 or 462 saves the payload under the send's start
     * time. The payload goes to the user-action store when storeType is USER_ACTION and to the
     * profile store otherwise.
     */
    public boolean sendRequest(String data) {
        if (!inProgress.get()) {
            HarvestResponse response;
            try {
                inProgress.set(true);
                if (data == null) {
                    inProgress.set(false);
                    return false;
                }
                long t = System.currentTimeMillis();
                response = Harvest.getInstance().getHarvestConnection().getResponse(data, storeType);
                AgentLog.logNotice(patient.StringDecoder.decode("", "") + response.toString());
                if (!response.isOK()) {
                    // Keep the payload for a later retry unless the error code is -1, 460 or 462
                    if (response.getErrorCode().statusCode != -1
                            && response.getErrorCode().statusCode != 460
                            && response.getErrorCode().statusCode != 462) {
                        CrashStore dataStore = storeType == RequestType.USER_ACTION ? new CrashStore(AgentConfig.getInstance().getContext(), ConfigurationName.USERACTION_DATA_STORE_PATH) :
                                new CrashStore(AgentConfig.getInstance().getContext(), ConfigurationName.PROFILE_DATA_STORE_PATH);
                        dataStore.save(data, t);
                    }
                }
            } catch (Throwable e) {
            }
            // Reset after the try block so the flag clears even when the send threw.
            inProgress.set(false);
            return true;
        }
        return false;
    }

}
