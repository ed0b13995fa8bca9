/*
 * Requests task data from a path built from the task data version and the session key, and applies
 * the JSON reply like ConfigRequest does. A status string selects either a configuration parsed
 * into HarvestConfiguration or an error code and message on the response. Every parse error is
 * caught and logged, so callers always get the response back with status code 0 set first.
 */
package com.networkbench.agent.impl.harvest.request;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.Gson;
import com.networkbench.com.google.gson.GsonBuilder;
import com.networkbench.com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

import patient.JetSelf;

public class TaskDataRequest extends HarvestRequest {

    public TaskDataRequest(String baseUrl, boolean secureMode) {
        super(baseUrl, secureMode);
        setSuffix(JetSelf.ventrodorsal("", ""));
    }

    /**
     * Both version and session key are read at call time, so each getPath reflects the current
     * session.
     */
    private String buildPath() {
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getTaskDataVersion()
                + JetSelf.ventrodorsal("", "") + AgentConfig.getInstance().getSessionKey());
    }

    @Override
    public String getPath() {
        return buildPath();
    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response){
        // The status code is set to 0 before any parsing, even when applyResponse returns early.
        response.setStatusCode(0);
        applyResponse(response, body);
        return response;
    }

    public void applyResponse(HarvestResponse response, String body) {
        // Uses Android's TextUtils, so a null or zero-length body returns without storing
        // anything.
        if (response == null || TextUtils.isEmpty(body)) {
            return;
        }

        response.setResponseBody(body);
        // Locks on this instance, so parses through the same TaskDataRequest do not interleave.
        synchronized (this) {
            try {

                JSONObject jsonRootObject = new JSONObject(body);
                String dataInfoStr = jsonRootObject.getString(JetSelf.ventrodorsal("", ""));
                // When the status matches neither value, only the body stays set on the response.
                if (dataInfoStr.equals(JetSelf.ventrodorsal("", ""))) {
                    JSONObject dataInfo = jsonRootObject.getJSONObject(JetSelf.ventrodorsal("", ""));
                    response.setConfiguration(new HarvestConfiguration().parseHarvestConfigFromResult(dataInfo));

                } else if (dataInfoStr.equals(JetSelf.ventrodorsal("", ""))) {
                    Gson gson = new GsonBuilder().create();
                    Type type = new TypeToken<Map<String, Object>>() {
                    }.getType();

                    Map<String, Object> responseData = gson.fromJson(body, type);
                    response.setStatus(JetSelf.ventrodorsal("", ""));
                    if (responseData.get(JetSelf.ventrodorsal("", "")) instanceof Map) {
                        Map<String, Object> errorData = (Map) responseData.get(JetSelf.ventrodorsal("", ""));
                        // Gson decodes JSON numbers in an untyped map as Double, so a code of
                        // 403.0 is stored as 403.
                        response.setErrorCode(((Double) errorData.get(JetSelf.ventrodorsal("", ""))).intValue());
                        response.setResultMessage(errorData.get(JetSelf.ventrodorsal("", "")).toString());
                    }

                    logger.log(response.toString());
                }
            } catch (Throwable e) {
                logger.error(JetSelf.ventrodorsal("", "") + e.toString());


            }
        }
    }
}
