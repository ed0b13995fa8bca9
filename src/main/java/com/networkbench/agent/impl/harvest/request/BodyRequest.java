/*
 * Handles a harvest request whose path is the base URL exactly as given, with no scheme or
 * endpoint added. The response body is stored on the response, and then the base class's
 * parseResponse hook runs.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.com.google.gson.Gson;
import com.networkbench.com.google.gson.GsonBuilder;
import com.networkbench.com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class BodyRequest extends HarvestRequest {
    private Map<String, Object> parseMap(String body){
        Gson gson = new GsonBuilder().create();
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();

        Map<String, Object> responseData = gson.fromJson(body, type);

        return responseData;
    }

    @Override
    public String getPath() {
        // The path is baseUrl unchanged, so buildUrl is never applied and no scheme prefix is
        // added.
        return baseUrl;
    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response){
        // The raw body is kept as is, with no parsing, before the base hook returns the same
        // response object.
        response.setResponseBody(body);
        return super.parseResponse(body, response);
    }

    public BodyRequest(String baseUrl, boolean secureMode) {
        super(baseUrl, secureMode);
    }
}
