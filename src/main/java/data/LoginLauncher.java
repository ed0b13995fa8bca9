/*
 * start opens the delayed login route and passes isLogin and key on unchanged.
 */
package data;

import android.app.Activity;

/** 登录页（LoginActivity）在部分调用方所用的名字下；交给路由 {@link JetSelf}。 */
public class LoginLauncher {

    public static void start(Activity activity, boolean isLogin, int key) {
        JetSelf.startBloodFarmerDelayed(activity, isLogin, key);
    }
}
