/*
 * Reports whether the active network is metered, using the given ConnectivityManager.
 */
package last;

import android.net.ConnectivityManager;

public final class NetworkUtils {
    public static boolean isMetered(ConnectivityManager cm) {
        return cm.isActiveNetworkMetered();
    }
}
