/*
 * Routes to the login page through Navigator.toLogin, always passing 0 and 0.
 */
package data;

import android.app.Activity;

/** 登录页的跳转（{@link Navigator#toLogin}）在调用方所用的名字下。 */
public class PageHelper {

    public static void toLogin(Activity activity, boolean fromLogout) {
        Navigator.toLogin(activity, 0, 0);
    }
}
