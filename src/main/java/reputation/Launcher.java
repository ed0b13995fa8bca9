/*
 * A subclass that adds nothing and hands the activity and account to LoginManager's constructor.
 */
package reputation;

import android.app.Activity;

/** 实名认证状态的请求（即 {@link LoginManager}）在实名资料页所用的名字 */
public class Launcher extends LoginManager {

    public Launcher(Activity activity, String account) {
        super(activity, account);
    }
}
