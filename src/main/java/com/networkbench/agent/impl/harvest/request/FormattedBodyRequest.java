/*
 * Builds its path with a MessageFormat pattern filled from the built URL, the HTTP data version
 * and the session key, then stores and parses the reply. No suffix is set, so getSuffix returns
 * null for this type.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;

import java.text.MessageFormat;

import patient.JetSelf;

public class FormattedBodyRequest extends HarvestRequest {
    public FormattedBodyRequest(String baseUrl, boolean secureMode) {
        super(baseUrl, secureMode);
    }

    @Override
    public String getPath() {
        // MessageFormat fills the pattern's numbered placeholders in argument order: 0 is the URL
        // from buildUrl, 1 is the data version, 2 is the session key.
        return MessageFormat.format(JetSelf.ventrodorsal("", ""),
                buildUrl(JetSelf.ventrodorsal("", "")), NBSAgent.getHttpDataVersion(),
                AgentConfig.getInstance().getSessionKey());

    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response) {
        response.setResponseBody(body);
        try {
            response.parseResult(body);
        } catch (Exception e) {
            // On a parse failure the whole raw body is logged as an error, and the response is
            // still returned.
            logger.error(JetSelf.ventrodorsal("", "") + body);
        }

        return super.parseResponse(body, response);
    }
}
