/*
 * Plain string checks.
 */
package com.networkbench.agent.impl.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /** 采集服务器的应答 {"status":..,"errorCode":..} 是否为出错；读不出时也算出错 */
    public static boolean isErrorResponse(String response) {
        try {
            org.json.JSONObject json = new org.json.JSONObject(response);
            // An error is either status "error" or a nonzero errorCode, e.g. {"errorCode":5} is an
            // error and {"status":"ok"} is not; text that is not a JSON object also counts as an
            // error.
            return "error".equals(json.optString("status")) || json.optInt("errorCode", 0) != 0;
        } catch (org.json.JSONException e) {
            return true;
        }
    }
}
