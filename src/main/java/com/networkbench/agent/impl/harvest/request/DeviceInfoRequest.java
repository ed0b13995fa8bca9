/*
 * Builds the device-info request path from the agent version and the session key, then stores and
 * parses the reply body. Parse exceptions are logged and the response is still returned.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;

import patient.JetSelf;

public class DeviceInfoRequest extends HarvestRequest {
    public DeviceInfoRequest(String baseUrl, boolean secureMode) {
        super(baseUrl, secureMode);
        setSuffix(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String getPath() {
        // This path uses NBSAgent.getVersion rather than the HTTP data version used by the
        // client-info request.
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getVersion() + JetSelf
                .ventrodorsal("", "") + AgentConfig.getInstance().getSessionKey());
    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response){
        response.setResponseBody(body);
        // Exceptions are logged with their stack trace and not rethrown, so the base hook still
        // runs.
        try {
            response.parseResult(body);
        } catch (Exception e) {
            logger.log(JetSelf.ventrodorsal("", ""), e);
        }
        return super.parseResponse(body, response);
    }
}
