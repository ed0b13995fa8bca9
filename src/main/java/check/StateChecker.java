/*
 * isOnline gets the connectivity service from the application context and asks it for the active
 * network. It is true only when such a network exists and is connected, and isReady returns the
 * same answer.
 */
package check;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** 网络状态：有可用的连接时才发起登录。 */
public class StateChecker {

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) advantage.SdkApplication.munich()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as having no network, so the method returns
        // false instead of failing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isReady() {
        return isOnline();
    }
}
