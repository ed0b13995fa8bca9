/*
 * Turns one recorded network request into a positional JSON array for harvesting, with its times
 * made relative to a base time. The constructor stores the request record and the window bounds.
 * asJsonArray reads them and returns null when the request began before the base time or when
 * reading any field throws.
 */
package com.networkbench.agent.impl.anr;

import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import decoder.StringDecoder;

public class ActionDataJsonArray extends HarvestableArray {

    private static Logger log = LoggerFactory.getLogger();

    private ActionData actionData;
    private long baseTime;
    private long endTime;


    public ActionDataJsonArray(ActionData actionData, long baseTime, long endTime) {
        super();
        this.actionData = actionData;
        this.baseTime = baseTime;
        this.endTime = endTime;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();

        try {
            long totalTime = actionData.getTotalTime();
            long time = actionData.getTimestamp();

            // The request's start is its end timestamp minus its total time, made relative by
            // subtracting baseTime. For example, timestamp 10500, total 300 and base 10000 give
            // 200. A negative value means the request began before the base time, so no array is
            // produced.
            long startTime = time - totalTime - baseTime;
            if (startTime < 0) {
                return null;
            }
            array.add(new JsonPrimitive(startTime));
            // The second slot is the window's endTime rebased the same way, not the request's own
            // end, so every entry built with the same bounds shares this value.
            array.add(new JsonPrimitive(endTime - baseTime));

            array.add(new JsonPrimitive(actionData.getUrl() == null ? "" : actionData.getUrl()));
            array.add(new JsonPrimitive(actionData.getUrlParams() == null ? "" : actionData.getUrlParams()));

            // The method is sent as its enum ordinal, so reordering the enum constants changes the
            // numbers that are sent.
            array.add(new JsonPrimitive(actionData.getRequestMethod().ordinal()));
            array.add(new JsonPrimitive(actionData.getIP() == null ? "" : actionData.getIP()));

            array.add(new JsonPrimitive(actionData.getTime_to_dns()));
            array.add(new JsonPrimitive(actionData.getTime_to_connect()));
            array.add(new JsonPrimitive(actionData.getTime_first_package()));
            array.add(new JsonPrimitive(actionData.getTime_ssl_handshake()));

            array.add(new JsonPrimitive(actionData.getStatusCode()));
            array.add(new JsonPrimitive(actionData.getErrorCode()));

            array.add(new JsonPrimitive(actionData.getBytesSent()));
            array.add(new JsonPrimitive(actionData.getBytesReceived()));

            String appData = "";
            // The legacy app data slot is always written, but the newer one is added only when the
            // config flag is on, so the array has 15 or 16 elements.
            array.add(new JsonPrimitive(actionData.getAppData() == null ? "" : actionData.getAppData()));
            if (AgentConfig.getInstance().isAppDataNewEnabled()) {
                appData = actionData.getAppDataNew() != null ? actionData.getAppDataNew() : "";
                array.add(new JsonPrimitive(appData));
            }

            return array;
        } catch (Exception e) {
            log.d(StringDecoder.decode("", "") + e);
        }


        return null;
    }


}
