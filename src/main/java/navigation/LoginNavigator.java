/*
 * Opens the login page through the router data.JetSelf and, when finish is true, closes the
 * calling activity afterwards.
 */
package navigation;

import android.app.Activity;

/** 登录页在 LoginManager 所用的名字下；交给路由 {@link data.JetSelf}。 */
public class LoginNavigator {
    public static void open(Activity activity, boolean isLogin, boolean finish) {
        data.JetSelf.startBloodFarmer(activity, isLogin);
        if (finish) {
            activity.finish();
        }
    }
}
