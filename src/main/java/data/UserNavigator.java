/*
 * Opens the user page through JetSelf.startBrightCap, always passing the activity and a fixed 0.
 */
package data;

import android.app.Activity;

/**
 * 用户资料页（调用方所用之名），交给路由 {@link JetSelf}。
 */
public class UserNavigator {

    public static void openUserPage(Activity activity) {
        JetSelf.startBrightCap(activity, 0);
    }
}
