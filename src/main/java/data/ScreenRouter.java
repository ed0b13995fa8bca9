/*
 * Side-menu navigation that forwards to JetSelf for account opening and login, and to
 * UserNavigator and Navigator for the profile and deposit pages.
 */
package data;

import android.app.Activity;
import android.content.Context;

/** 页面跳转（侧边菜单所用之名），交给路由 {@link JetSelf}。 */
public class ScreenRouter {

    // 开户（带入口与目标）
    public static void openAccount(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    // 登录注册页
    public static void openLogin(Activity activity, String status) {
        // status is passed to the login route as an unchanged string.
        JetSelf.startCenturyHead(activity, status);
    }

    // 个人资料
    public static void openEdit(Activity activity) {
        UserNavigator.openUserPage(activity);
    }

    // 入金
    public static void openDeposit(Context context, double amount) {
        Navigator.openDeposit(context, amount);
    }
}
