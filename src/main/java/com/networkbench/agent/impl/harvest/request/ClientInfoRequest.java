/*
 * Builds the client-info request path from the HTTP data version and the current session key, then
 * stores and parses the reply. A parse failure is swallowed, so the caller still gets the response
 * with its raw body set.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;

import patient.JetSelf;

public class ClientInfoRequest extends HarvestRequest {
    public ClientInfoRequest(String baseUrl, boolean secureMode) {
        super(baseUrl, secureMode);
        setSuffix(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String getPath() {
        // The endpoint is three parts joined in order: a fixed segment, the data version, a second
        // segment, then the session key read at call time. buildUrl then adds the scheme and base
        // URL.
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getHttpDataVersion() + JetSelf.ventrodorsal("", "") + AgentConfig.getInstance().getSessionKey());
    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response){
        response.setResponseBody(body);
        // Any exception from parseResult is dropped silently, leaving only the body on the
        // response.
        try {
            response.parseResult(body);
        } catch (Exception ignored) {
        }
        return super.parseResponse(body, response);
    }
}
