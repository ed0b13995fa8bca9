/*
 * Asks the server whether a newer agent version exists and only logs a warning about it.
 * parseResponse stores the body as the result message, runs the check in stripPrefix, then defers
 * to HarvestRequest.parseResponse. The check never changes the response.
 */
package com.networkbench.agent.impl.harvest.request;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.JsonHelper;

import org.json.JSONObject;

import patient.JetSelf;

/**
 * 此请求发往服务器，为了检查当前版本是否存在升级
 */
public class VersionCheckRequest extends HarvestRequest {


    public VersionCheckRequest(String uri, boolean hpcr) {
        super(uri, hpcr);
        this.setSuffix(JetSelf.ventrodorsal("", ""));
    }


    private void stripPrefix(String body) {
        try {
            // Each JSONObject getter throws when its key is missing or has the wrong type. Any gap
            // in the reply therefore ends the check silently in the catch.
            JSONObject jsonObject = new JSONObject(body);

            String commond = jsonObject.getString(JetSelf.ventrodorsal("", ""));

            // The command and status comparisons both ignore case.
            if (JetSelf.ventrodorsal("", "").equalsIgnoreCase(commond)) {

                jsonObject = jsonObject.getJSONObject(JetSelf.ventrodorsal("", ""));

                String status = jsonObject.getString(JetSelf.ventrodorsal("", ""));

                if (JetSelf.ventrodorsal("", "").equalsIgnoreCase(status)) {
                    String newestVersion = jsonObject.getString(JetSelf.ventrodorsal("", ""));

                    if (!TextUtils.isEmpty(newestVersion)) {
                        // A warning is logged only when the server's version is newer than
                        // NBSAgent.getVersion(); an equal or older one logs nothing.
                        if (JsonHelper.isNewerVersion(newestVersion, NBSAgent.getVersion())) {
                            logger.warn(JetSelf.ventrodorsal("", "") + newestVersion + JetSelf.ventrodorsal("", "") + jsonObject.getString(JetSelf.ventrodorsal("", "")));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 响应格式不符时忽略
        }
    }

    @Override
    public String getPath() {
        // Unlike the other requests, this path skips buildUrl and is assembled directly around the
        // AgentSettings host.
        return JetSelf.ventrodorsal("", "") + com.networkbench.agent.impl.util.AgentSettings.getInstance().host + JetSelf.ventrodorsal("", "");
    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response) {
        response.setResultMessage(body);

        stripPrefix(body);

        return super.parseResponse(body, response);
    }

}
