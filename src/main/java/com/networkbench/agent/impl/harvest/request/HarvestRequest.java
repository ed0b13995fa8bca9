/*
 * Holds the shared pieces of every harvest request: the base URL, a scheme choice from secureMode,
 * and an optional suffix. It also defines hooks that subclasses override. Subclasses supply
 * getPath, usually through buildUrl, and may override parseResponse, applyDataHeader,
 * prepareConnection and recordElapsed. Most subclasses call super.parseResponse last, which
 * returns the same response object.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.StringUtils;

import java.net.HttpURLConnection;

import patient.JetSelf;

public abstract class HarvestRequest {
    public final Logger logger = LoggerFactory.getLogger();

    /**
     * Public and mutable; buildUrl reads it on each call, so a change affects later paths.
     */
    public String baseUrl;

    /**
     * Set by subclass constructors. It stays null when a subclass never calls setSuffix.
     */
    private String suffix;

    private boolean secureMode;

    public HarvestRequest(String baseUrl, boolean secureMode) {
        this.baseUrl = baseUrl;
        this.secureMode = secureMode;
    }

    /**
     * When the value starts with the given prefix, exactly two characters are removed, whatever
     * that prefix's length is.
     */
    private String stripPrefix(String value) {
        if (value.startsWith(JetSelf.ventrodorsal("", ""))) {
            value = value.substring(2);
        }
        return value;
    }

    public abstract String getPath();

    public String buildUrl(String endpoint) {
        // An endpoint that already starts with the given marker is only appended to baseUrl.
        // Otherwise one of two scheme strings, chosen by secureMode, goes in front of baseUrl +
        // endpoint.
        if (endpoint.startsWith(JetSelf.ventrodorsal("", ""))) {
            return baseUrl + endpoint;
        }
        return (secureMode ? JetSelf.ventrodorsal("", "") : JetSelf.ventrodorsal("", "")) + baseUrl + endpoint;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }

    public HttpURLConnection applyDataHeader(HttpURLConnection conn) {
        // The header is added only when debugEnabled is true and ConfigRequest.headerValue is
        // non-empty. The value is logged before and after stripPrefix.
        if (AgentConfig.getInstance().debugEnabled) {
            logger.log(JetSelf.ventrodorsal("", "") + ConfigRequest.headerValue);
            if (!StringUtils.isEmpty(ConfigRequest.headerValue)) {
                String value = stripPrefix(ConfigRequest.headerValue);
                logger.log(JetSelf.ventrodorsal("", "") + value);
                conn.setRequestProperty(JetSelf.ventrodorsal("", ""), value);
            }
        }
        return conn;
    }

    /**
     * The default hook leaves the response unchanged. Subclasses set or parse the body first and
     * then delegate here.
     */
    public HarvestResponse parseResponse(String body, HarvestResponse response) {
        return response;
    }

    public void prepareConnection(HttpURLConnection conn){
    }

    public void recordElapsed(long startMillis) {
    }
}
