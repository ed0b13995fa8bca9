/*
 * Gathers four lookups behind one shared instance: a live screen by key, a key for handing an item
 * to a detail page, the install channel, and whether a package is installed. Each call hands
 * straight on; the class keeps no other state.
 */
package stroke;

import android.content.Context;

/** The app's channel, installed-app check and live-screen lookup under the name some callers use. */
public class AppHelper {

    public static AppHelper appHelper;

    /**
     * Synchronized so that threads racing on first use create only one instance.
     */
    public static synchronized AppHelper getInstance() {
        if (appHelper == null) {
            appHelper = new AppHelper();
        }
        return appHelper;
    }

    public static Object findActivity(String key) {
        return TokenCache.get(key);
    }

    /** 把条目放进对象缓存，返回详情页按它取回条目的键（{@link TokenCache#store}） */
    public static String buildDetailUrl(medical.DataItem item) {
        return TokenCache.store(item);
    }

    public String getChannel(Context context) {
        return new pale.NuclearGreatest().getChannel(context);
    }

    public boolean isAppInstalled(Context context, String pkg) {
        return DeviceUtils.getInstance().isPackageInstalled(context, pkg);
    }
}
