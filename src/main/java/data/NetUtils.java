/*
 * Looks up the current activity from the activity tracker and turns the network type code reported
 * for it into a readable label.
 */
package data;

/** 当前网络的说明（网络诊断页所用之名）：无网络、移动网络或 Wi-Fi */
public class NetUtils {

    public static String getNetworkInfo() {
        android.app.Activity activity = struggle.ActivityTracker.getInstance().getCurrentActivity();
        // Any type code other than 1 or 2 falls through to the None label.
        switch (terrorist.NetworkUtils.getNetworkType(activity)) {
            case 1:
                return "Mobile";
            case 2:
                return "Wi-Fi";
            default:
                return "None";
        }
    }
}
