/*
 * Extends FormattedRequest with its own suffix and its own path patterns. It uses the same
 * session-key check: a pattern without the key when the key is empty, and one with it otherwise.
 * The reply is parsed with every error ignored, and the raw body is not stored on the response.
 */
package com.networkbench.agent.impl.harvest.request;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;

import java.text.MessageFormat;

import patient.JetSelf;

public class VersionedRequest extends FormattedRequest {
    public VersionedRequest(String baseUrl, boolean secureMode) {
        super(baseUrl, secureMode);
        // Runs after FormattedRequest's constructor, so this suffix replaces the one the parent
        // set.
        setSuffix(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String getPath() {
        // An empty or null session key selects a two-argument pattern filled with the URL and the
        // data version; otherwise the key is passed as a third argument.
        if (TextUtils.isEmpty(AgentConfig.getInstance().getSessionKey())) {
            return MessageFormat.format(JetSelf.ventrodorsal("", ""),
                    buildUrl(JetSelf.ventrodorsal("", "")), NBSAgent.getHttpDataVersion());
        } else {
            return MessageFormat.format(JetSelf.ventrodorsal("", ""),
                    buildUrl(JetSelf.ventrodorsal("", "")), NBSAgent.getHttpDataVersion(),
                    AgentConfig.getInstance().getSessionKey());
        }

    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response){
        try {
            // Any throwable from parseResult is swallowed, and the base hook then returns the same
            // response.
            response.parseResult(body);
        } catch (Throwable t) {
        }
        return super.parseResponse(body, response);
    }
}
