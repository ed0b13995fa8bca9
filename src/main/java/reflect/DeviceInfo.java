/*
 * Builds a device info string from user-agent fields, a network flag and an optional telephony
 * device ID, joined by '&'. The ID comes from a no-argument TelephonyManager method looked up
 * reflectively. Any failure there yields an empty string, so the field is left out.
 */
package reflect;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public final class DeviceInfo {
    public static String getDeviceTag() {
        return "Device";
    }

    public static String md5Hex(byte[] data, boolean upper) {
        return HexMd5.md5Hex(data, upper);
    }

    public static String buildDeviceInfo(Context context) throws SecurityException {
        StringBuilder info = new StringBuilder();
        // The flag is '1' when the active network is Wi-Fi and '3' otherwise, including no network
        // or no permission; e.g. Android&<model>&<release>&<sdk>&1.
        boolean isWifi = NetworkUtil.isWifiConnected(context);
        info.append(NetworkUtil.getUserAgentInfo());
        if (isWifi) {
            info.append("&1");
        } else {
            info.append("&3");
        }
        String result = info.toString();
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService("phone");
            if (telephony != null) {
                String deviceId = readDeviceId(telephony);
                // An empty or unreadable ID leaves the string ending at the network flag.
                if (!TextUtils.isEmpty(deviceId)) {
                    result = result + "&";
                    result = result + deviceId;
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static String readDeviceId(TelephonyManager telephony) {
        if (telephony == null) {
            return "";
        }
        try {
            // Method name is assembled at runtime and called reflectively
            String token = "get" + getDeviceTag() + "Id";
            // getMethod finds only public methods; a missing method, an exception thrown by the
            // call, or a non-String result all give an empty string.
            Method getDeviceId = telephony.getClass().getMethod(token);
            Object result = getDeviceId.invoke(telephony);
            if (result instanceof String) {
                return (String) result;
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
