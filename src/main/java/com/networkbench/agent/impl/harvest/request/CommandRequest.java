/*
 * Sends a command request to a fixed endpoint and copies the reply body into the response's result
 * message before parsing it. Parse errors are logged rather than thrown. This subclass also skips
 * the base class's debug header.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.harvest.HarvestResponse;

import java.net.HttpURLConnection;

import patient.JetSelf;

public class CommandRequest extends HarvestRequest {
    public CommandRequest(String baseUrl, boolean secureMode) {
        super(baseUrl, secureMode);
        setSuffix(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String getPath() {
        return buildUrl(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response){
        // The body goes to the result message, not the response body as in the sibling requests.
        response.setResultMessage(body);
        try {
            response.parseResult(body);
        } catch (Throwable t) {
            logger.log(
                    JetSelf.ventrodorsal("", ""), t);
        }
        return super.parseResponse(body, response);
    }

    @Override
    public HttpURLConnection applyDataHeader(HttpURLConnection conn) {
        // Overrides the base method so the debug header from ConfigRequest.headerValue is never
        // added to this connection.
        return conn;
    }
}
