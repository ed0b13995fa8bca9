/*
 * Forwards launch requests to JetSelf. The keyed launch passes key and needLogin through
 * unchanged, and the one-argument launch opens the wallet flow with amount 0.0. Identification
 * data is converted by Navigator.bag before it is passed on.
 */
package data;

import android.app.Activity;

/**
 * 页面跳转（调用方所用之名），交给路由 {@link JetSelf}。
 */
public class PageLauncher {

    public static void launch(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    // 入金页（领到的券去使用）
    public static void launch(Activity activity) {
        JetSelf.startWalletFlowWithAmount(activity, 0.0);
    }

    public static void open(Activity activity) {
        JetSelf.startHelpfulControl(activity);
    }

    public static void startExtendIdentification(Activity activity, String realName, medical.PropertyBag data, String idCard) {
        JetSelf.startExtendIdentification(activity, realName, Navigator.bag(data), idCard);
    }
}
