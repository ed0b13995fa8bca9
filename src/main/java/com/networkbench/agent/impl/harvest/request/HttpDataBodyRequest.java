/*
 * Uploads HTTP data to a path built from the HTTP data version and AgentSettings URL parameters.
 * The raw reply is stored as the response body, logged, and parsed into the response before
 * HarvestRequest.parseResponse runs.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;

import patient.JetSelf;

public class HttpDataBodyRequest extends HarvestRequest {
    public HttpDataBodyRequest(String uri, boolean hpcr) {
        super(uri, hpcr);
        this.setSuffix(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String getPath() {
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getHttpDataVersion() + JetSelf.ventrodorsal("", "") + com.networkbench.agent.impl.util.AgentSettings.getInstance().getUrlParams());
    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response) {
        response.setResponseBody(body);

        try {
            // Parse failures are logged here and do not stop the base class handling below.
            logger.debug(JetSelf.ventrodorsal("", "") + body);
            response.parseResult(body);
        } catch (Exception e) {
            logger.logException(JetSelf.ventrodorsal("", ""), e);
        }
        return super.parseResponse(body, response);
    }
}
