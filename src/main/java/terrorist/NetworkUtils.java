/*
 * Answers whether the device has a usable network, using the activity that
 * struggle.ActivityTracker reports as current as the Context for ConnectivityManager. Six
 * no-argument checks are plain aliases that end in isCurrentNetworkConnected, which passes that
 * activity to isNetworkConnected. checkNetworkOrNotify runs the same test but also passes a
 * converted network message to showNetworkDialog when it fails. getNetworkType maps the active
 * connection to 0 for none, 1 for mobile and 2 for Wi-Fi.
 */
package terrorist;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import hyh.ph.bn.R;

public class NetworkUtils {

    /**
     * 检查网络，未连接时调用 showNetworkDialog
     */
    public static boolean checkNetworkOrNotify() {
        Activity activity = struggle.ActivityTracker.getInstance().getCurrentActivity();
        // With no current activity this returns false and shows nothing, while
        // isCurrentNetworkConnected reports true in the same case.
        if (activity == null) {
            return false;
        }
        if (isNetworkConnected(activity)) {
            return true;
        }
        showNetworkDialog(activity,
                chairman.TextConverter.convert(activity.getString(R.string.network_msg)));
        return false;
    }

    public static void showNetworkDialog(Activity activity, String text){
    }

    public static boolean isAvailable() {
        return isCurrentNetworkConnected();
    }

    public static boolean isConnected() {
        return isCurrentNetworkConnected();
    }

    public static boolean checkConnected() {
        return isCurrentNetworkConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable() {
        return isCurrentNetworkConnected();
    }

    public static boolean isNetworkConnected() {
        return isCurrentNetworkConnected();
    }

    public static boolean canRequest() {
        return isCurrentNetworkConnected();
    }

    /**
     * 检查当前 Activity 的网络
     */
    public static boolean isCurrentNetworkConnected() {
        Activity activity = struggle.ActivityTracker.getInstance().getCurrentActivity();
        return isNetworkConnected(activity);
    }

    /**
     * 检查网络
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context counts as connected, so the alias checks return true whenever no activity
        // is tracked.
        if (context == null){
            return true;
        }
        ConnectivityManager  connectivityManager = (ConnectivityManager) context
                .getSystemService(patient.StringCipher.decrypt("",""));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The active network must exist and be both connected and available; any other state gives
        // false.
        if(activeNetworkInfo == null){
            return false;
        }else if(!activeNetworkInfo.isConnected() || !activeNetworkInfo.isAvailable()){
            return false;
        }
        return true;
    }

    /**
     * 当前连接网络的类型:0-无网络 1-移动网络 2-wifi
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return 0;
        }
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(patient.StringCipher.decrypt("",""));
        if (connMgr == null) {
            return 0;
        }
        NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
        int netType = 0;
        // A connected network of any type other than Wi-Fi or mobile leaves netType at 0, the same
        // value as no network.
        if (netInfo != null && netInfo.isConnected()) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = 2;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                netType = 1;
            }
            Log.e(patient.StringCipher.decrypt("","")
                    , patient.StringCipher.decrypt("","")
                            + netType);
        }
        return netType;
    }
}
