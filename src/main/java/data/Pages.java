/*
 * Static forwarders that pass their arguments unchanged to one JetSelf route each, opening the
 * product detail, account-opening data, deposit and post-refresh pages.
 */
package data;

import android.app.Activity;
import android.content.Context;

/** 页面跳转（挂单页所用之名），交给路由 {@link JetSelf}。 */
public class Pages {

    // 产品详情页
    public static void showOptions(Activity activity, int backIndex, int foreIndex, int page, comprehensive.JetSelf option) {
        // The indices and page number are passed through without checks, so any range rule for
        // them is up to the router.
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, option);
    }

    // 开户资料页
    public static void startListPage(Activity activity, int switchSource, int id) {
        JetSelf.startVisitTwin(activity, switchSource, id);
    }

    // 入金
    public static void startAmountPage(Context context, double amount) {
        JetSelf.startWalletFlowWithAmount(context, amount);
    }

    // 刷新账户后去开户或入金
    public static void startNextPage(Activity activity) {
        JetSelf.refreshAccountThenRoute(activity);
    }
}
