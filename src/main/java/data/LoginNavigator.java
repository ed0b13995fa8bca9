/*
 * openLogin opens the non-delayed login route with isLogin as given.
 */
package data;

import android.app.Activity;

/** 登录页（LoginActivity）在部分调用方所用的名字下；交给路由 {@link JetSelf}。 */
public class LoginNavigator {

    public static void openLogin(Activity activity, boolean isLogin) {
        JetSelf.startBloodFarmer(activity, isLogin);
    }
}
