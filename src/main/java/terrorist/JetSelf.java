package terrorist;

import android.content.Context;

/** The network check under its machine-given name; hands on to {@link NetworkUtils}. */
public final class JetSelf {

    /** 检查网络，未连接时提示 */
    public static boolean hula() {
        return NetworkUtils.checkNetworkOrNotify();
    }

    public static boolean munich() {
        return NetworkUtils.isCurrentNetworkConnected();
    }

    public static boolean hulda(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    public static int ventrodorsal(Context context) {
        return NetworkUtils.getNetworkType(context);
    }
}
