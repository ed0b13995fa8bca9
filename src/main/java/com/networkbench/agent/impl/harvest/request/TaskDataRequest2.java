/*
 * Sends task data to a path built from the task data version and AgentSettings URL parameters,
 * which are read again on every getPath call. The reply is kept as the response body, logged, and
 * parsed before HarvestRequest.parseResponse runs.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;

import patient.JetSelf;

public class TaskDataRequest2 extends HarvestRequest {


    public TaskDataRequest2(String uri, boolean hpcr) {
        super(uri, hpcr);
        this.setSuffix(JetSelf.ventrodorsal("", ""));
    }

    private String buildTaskDataUrl() {
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getTaskDataVersion() + JetSelf.ventrodorsal("", "") + com.networkbench.agent.impl.util.AgentSettings.getInstance().getUrlParams());
    }

    @Override
    public String getPath() {
        return buildTaskDataUrl();
    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response) {
        response.setResponseBody(body);
        try {
            logger.debug(JetSelf.ventrodorsal("", "") + body);
            // If parseResult throws, the failure is logged and the response keeps its body.
            response.parseResult(body);
        } catch (Exception e) {
            logger.logException(JetSelf.ventrodorsal("", ""), e);
        }
        return super.parseResponse(body, response);
    }

}
