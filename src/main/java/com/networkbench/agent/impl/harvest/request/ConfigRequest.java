/*
 * Fetches agent configuration and applies the JSON reply to a HarvestResponse. A status string in
 * the reply picks one of two paths: parse a configuration object, or record an error code and
 * message. Round-trip time is added to AgentConfig's elapsed total. The static headerValue is read
 * by HarvestRequest.applyDataHeader, which shares it across every request type.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.StringUtils;
import com.networkbench.com.google.gson.Gson;
import com.networkbench.com.google.gson.GsonBuilder;
import com.networkbench.com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

import patient.JetSelf;

public class ConfigRequest extends HarvestRequest {
    public static final String KEY = JetSelf.ventrodorsal("", "");
    /**
     * Shared across all requests: applyDataHeader sends it as a header only when debugging is on
     * and the value is non-empty.
     */
    public static String headerValue = "";
    public static String cachedBody = "";
    private final Logger logger2  = LoggerFactory.getLogger();

    public ConfigRequest(String baseUrl, boolean secureMode) {
        super(baseUrl, secureMode);
        setSuffix(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String getPath() {
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getHttpDataVersion());
    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response){
        // The status code is reset to 0 before parsing. The result is returned directly rather
        // than via super, which would return the same object anyway.
        response.setStatusCode(0);
        applyResponse(response, body);
        return response;
    }

    @Override
    public void recordElapsed(long startMillis) {
        // Elapsed time is the wall-clock difference, for example a start of 1000 ms and a now of
        // 1250 ms add 250 ms.
        long elapsedTime = System.currentTimeMillis() - startMillis;
        AgentConfig.getInstance().addElapsedTime(elapsedTime);
    }

    public void applyResponse(HarvestResponse response, String body) {
        // A null response or empty body leaves everything untouched, including the body and the
        // status code already set to 0.
        if (response == null || StringUtils.isEmpty(body)) {
            return;
        }
        response.setResponseBody(body);
        // Locks on this request instance, so concurrent parses through the same ConfigRequest
        // apply one at a time.
        synchronized (this) {
            try {
                JSONObject jsonRootObject = new JSONObject(body);
                String dataInfoStr = jsonRootObject.getString(JetSelf.ventrodorsal("", ""));
                // Neither branch runs when the status string matches neither value; only the body
                // is then recorded.
                if (dataInfoStr.equals(JetSelf.ventrodorsal("", ""))) {
                    JSONObject dataInfo = jsonRootObject.getJSONObject(JetSelf.ventrodorsal("", ""));
                    response.setConfiguration(new HarvestConfiguration().parseHarvestConfigFromResult(dataInfo));
                } else if (dataInfoStr.equals(JetSelf.ventrodorsal("", ""))) {
                    Gson gson = new GsonBuilder().create();
                    Type type = new TypeToken<Map<String, Object>>() {
                    }.getType();

                    Map<String, Object> responseData = gson.fromJson(body, type);
                    response.setStatus(JetSelf.ventrodorsal("", ""));
                    if (responseData.get(JetSelf.ventrodorsal("", "")) instanceof Map) {
                        Map<String, Object> errorData = (Map) responseData.get(JetSelf.ventrodorsal("", ""));
                        // Gson decodes every JSON number into an untyped Map as a Double, so an
                        // error code of 401 arrives as 401.0 and intValue gives 401.
                        response.setErrorCode(((Double) errorData.get(JetSelf.ventrodorsal("", ""))).intValue());
                        response.setResultMessage(errorData.get(JetSelf.ventrodorsal("", "")).toString());
                    }

                    logger2.log(response.toString());
                }
            } catch (Throwable e) {
                logger2.error(JetSelf.ventrodorsal("", "") + e.toString());
            }
        }
    }

}
