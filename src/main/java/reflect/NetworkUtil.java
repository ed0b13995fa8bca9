/*
 * Reports device and network facts from Android system services: a user-agent style string from
 * Build fields, whether the active network is Wi-Fi, a coarse network class, and permission
 * checks. Both network queries first check ACCESS_NETWORK_STATE through hasNetworkStatePermission.
 * They return false or NETWORK_NONE when it is not granted or any exception occurs. getNetworkType
 * maps an active connection to Wi-Fi, 4G, 3G or plain mobile.
 */
package reflect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public final class NetworkUtil {
    /**
     * Codes returned by getNetworkType: 0 none, 1 other mobile, 2 3G, 3 4G, 4 Wi-Fi.
     */
    public static int NETWORK_MOBILE = 1;
    public static int NETWORK_4G = 3;
    public static int NETWORK_WIFI = 4;
    public static int NETWORK_3G = 2;
    public static int NETWORK_NONE = 0;

    /**
     * Builds "Android&model&release&sdk". Model and release are URL-encoded as UTF-8, so a space
     * or '&' in them cannot break the '&'-separated fields; a space becomes '+'.
     */
    public static String getUserAgentInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append("Android").append('&');
        try {
            builder.append(URLEncoder.encode(Build.MODEL, "utf-8"));
            builder.append('&');
            builder.append(URLEncoder.encode(Build.VERSION.RELEASE, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        builder.append('&').append(Build.VERSION.SDK_INT);
        return builder.toString();
    }

    public static boolean hasNetworkStatePermission(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // Any exception while checking counts as not granted.
            int check = pm.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName());
            return check == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // The connectivity service is fetched before the permission check, but without
            // permission it is never queried and the result is false.
            if (!hasNetworkStatePermission(context)) {
                return false;
            }
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo != null) {
                String typeName = networkInfo.getTypeName();
                // Lower-casing with Locale.US makes "WIFI" and "wifi" both match; with no active
                // network the method returns false.
                return "wifi".equals(typeName.toLowerCase(Locale.US));
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @SuppressLint("DefaultLocale")
    public static int getNetworkType(Context context) {
        int networkType = NETWORK_NONE;
        // A null context, a missing permission, or a network that is neither connected nor
        // connecting all return NETWORK_NONE.
        if (context == null) {
            return networkType;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (!hasNetworkStatePermission(context)) {
                return networkType;
            }
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                return networkType;
            }
            String typeName = networkInfo.getTypeName();
            // Wi-Fi is decided by type name before the subtype is read, so a Wi-Fi network never
            // reaches the mobile cases.
            if (typeName.toLowerCase(Locale.US).equals("wifi")) {
                return NETWORK_WIFI;
            }
            networkType = NETWORK_MOBILE;
            // CDMA, iDEN and any unlisted subtype count as plain mobile.
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NETWORK_4G;
                // UMTS, the EVDO revisions, 1xRTT, the HSPA variants and eHRPD count as 3G.
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                default:
                    return networkType;
            }
        } catch (Exception e) {
            // Returns NETWORK_MOBILE if the exception came after networkType was set for a mobile
            // connection, and NETWORK_NONE if it came before.
            e.printStackTrace();
            return networkType;
        }
    }

    /**
     * Unlike hasNetworkStatePermission, this check catches no exception.
     */
    public static boolean hasPermission(Context context, String permission) {
        // The check covers either the calling process or this one.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
