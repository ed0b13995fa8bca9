/*
 * Builds its path from the HTTP data version and URL parameters, just as HttpDataRequest does. It
 * also stores the reply as the result message and parses it.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;

import patient.JetSelf;

public class HttpDataSimpleRequest extends HarvestRequest {
    public HttpDataSimpleRequest(String uri, boolean hpcr) {
        super(uri, hpcr);
        this.setSuffix(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String getPath() {
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getHttpDataVersion() + JetSelf.ventrodorsal("", "") + com.networkbench.agent.impl.util.AgentSettings.getInstance().getUrlParams());
    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response) {
        response.setResultMessage(body);
        try {
            // Any parse exception is swallowed, and the base class still gets the response.
            response.parseResult(body);
        } catch (Exception e) {
            // 忽略解析异常
        }
        return super.parseResponse(body, response);
    }
}
