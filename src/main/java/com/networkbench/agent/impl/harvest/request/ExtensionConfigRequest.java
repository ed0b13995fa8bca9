/*
 * Requests extension (task) configuration and loads the JSON reply into TaskCache. A status string
 * in the reply selects one of two paths: a configuration object passed to the cache, or an error
 * code and message recorded on the response. Each step has its own try block, so any failure stops
 * processing early with the body already stored.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.data.tasks.TaskCache;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.StringUtils;
import com.networkbench.com.google.gson.Gson;
import com.networkbench.com.google.gson.GsonBuilder;
import com.networkbench.com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

import patient.JetSelf;

public class ExtensionConfigRequest extends HarvestRequest {

    public ExtensionConfigRequest(String baseUrl, boolean secureMode) {
        super(baseUrl, secureMode);
        setSuffix(JetSelf.ventrodorsal("", ""));
    }

    private void applyBody(String body, HarvestResponse response) {
        // A null response or empty body returns before anything is set on the response.
        if (response == null || StringUtils.isEmpty(body)) {
            return;
        }
        response.setResponseBody(body);
        // Serialises parsing per request instance.
        synchronized (this) {
            JSONObject jsonRootObject;
            try {
                // Malformed JSON is logged and processing ends with only the response body set.
                jsonRootObject = new JSONObject(body);
            } catch (Throwable e) {
                logger.log(JetSelf.ventrodorsal("", ""), e);
                return;
            }

            String dataInfoStr;
            try {
                // A missing status field ends processing silently, with nothing logged.
                dataInfoStr = jsonRootObject.getString(JetSelf.ventrodorsal("", ""));
            } catch (Throwable t) {
                return;
            }

            if (dataInfoStr.equals(JetSelf.ventrodorsal("", ""))) {
                JSONObject extensionStr;
                try {
                    extensionStr = jsonRootObject.getJSONObject(JetSelf.ventrodorsal("", ""));
                } catch (Throwable e) {
                    logger.log(JetSelf.ventrodorsal("", ""), e);
                    return;
                }

                try {
                    // Whatever TaskCache.loadConfig returns becomes the response's extension
                    // config; a failure there is ignored and leaves that config unset.
                    response.setExtensionConfig(TaskCache.getInstance().loadConfig(extensionStr));
                } catch (Throwable e) {

                }

            } else if (dataInfoStr.equals(JetSelf.ventrodorsal("", ""))) {
                try {
                    Gson gson = new GsonBuilder().create();
                    Type type = new TypeToken<Map<String, Object>>() {
                    }.getType();


                    Map<String, Object> responseData = gson.fromJson(body, type);
                    response.setStatus(JetSelf.ventrodorsal("", ""));
                    // The error fields are read only when the error value is a JSON object;
                    // otherwise only the status is set.
                    if (responseData.get(JetSelf.ventrodorsal("", "")) instanceof Map) {
                        Map<String, Object> errorData = (Map) responseData.get(JetSelf.ventrodorsal("", ""));
                        // Gson yields numbers as Double, so an error code such as 500.0 becomes
                        // 500.
                        response.setErrorCode(((Double) errorData.get(JetSelf.ventrodorsal("", ""))).intValue());
                        response.setResultMessage(errorData.get(JetSelf.ventrodorsal("", "")).toString());
                    }

                    logger.log(response.toString());
                } catch (Throwable e) {
                    logger.log(JetSelf.ventrodorsal("", ""), e);
                }
            }
        }
    }

    private String buildPath() {
        // The path is built from the task data version and the session key, both read at call
        // time, so a new session key changes the next path.
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getTaskDataVersion()
                + JetSelf.ventrodorsal("", "") + AgentConfig.getInstance().getSessionKey());
    }

    @Override
    public String getPath() {
        return buildPath();
    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response){
        // A second catch-all around applyBody prints any escaping throwable, so parseResponse
        // always reaches the base hook.
        try {
            applyBody(body, response);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return super.parseResponse(body, response);
    }
}
