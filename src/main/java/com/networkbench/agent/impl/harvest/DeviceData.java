/*
 * Supplies device details for reports as a five-element array of OS version, manufacturer, model,
 * agent version and app key. It also offers on-demand lookups for carrier, connection, location
 * and device id through the agent's configured context.
 */
package com.networkbench.agent.impl.harvest;

import android.os.Build;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

/**
 * 随各类上报发出的设备信息：系统版本、厂商、型号、探针版本与 license key。
 */
public class DeviceData extends HarvestableArray {
    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        // Null build fields become empty strings, so every element is a JSON string.
        array.add(new JsonPrimitive(Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE));
        array.add(new JsonPrimitive(Build.MANUFACTURER == null ? "" : Build.MANUFACTURER));
        array.add(new JsonPrimitive(Build.MODEL == null ? "" : Build.MODEL));
        array.add(new JsonPrimitive(NBSAgent.getVersion()));
        array.add(new JsonPrimitive(AgentConfig.getInstance().getAppKey()));
        return array;
    }

    /** 运营商 */
    public String getCarrier() {
        android.content.Context context = AgentConfig.getInstance().getContext();
        // With no context or no telephony service, the carrier is an empty string. The operator
        // name is read twice, once for the null check and once for the result.
        android.telephony.TelephonyManager tm = context == null ? null
                : (android.telephony.TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
    }

    /** 连接方式与网络类型 */
    public String getConnectType() {
        return AgentConfig.getInstance().getConnectionInfo();
    }

    public String getNetwrokType() {
        String info = getConnectType();
        int slash = info.indexOf('/');
        // Keeps the part before the first slash. Example: a value of a/b gives a, and a value
        // without a slash is returned whole.
        return slash < 0 ? info : info.substring(0, slash);
    }

    /** 最近一次网络定位；无权限或无定位时为 0 */
    public double getLatitude() {
        android.location.Location location = lastLocation();
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        android.location.Location location = lastLocation();
        return location == null ? 0 : location.getLongitude();
    }

    private static android.location.Location lastLocation() {
        // Any exception, including a missing permission or a null context, yields null, which both
        // getters turn into 0.
        try {
            android.location.LocationManager lm = (android.location.LocationManager) AgentConfig.getInstance().getContext()
                    .getSystemService(android.content.Context.LOCATION_SERVICE);
            // Asks only the network provider for its last known fix and does not start new
            // location updates.
            return lm.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            return null;
        }
    }

    /** 上传日志时标明用户的请求头的值：本机标识 */
    public String initUserHeaderValue() {
        return AgentConfig.getInstance().getDeviceId();
    }

    public String getOsName() {
        return "Android";
    }
}
