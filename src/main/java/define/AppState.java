/*
 * isSignedIn and hasSession both return JetSelf.helix, while isNetworkAvailable asks the
 * application's ConnectivityManager.
 */
package define;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 登录与网络状态
 */
public class AppState {

    public static boolean isSignedIn() {
        return JetSelf.helix();
    }

    public static boolean hasSession() {
        return JetSelf.helix();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) advantage.SdkApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager, no active network, or an active network that is not connected all
        // give false, so the method never throws for lack of a service.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
