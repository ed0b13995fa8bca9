/*
 * setResult does nothing itself except pass its force flag to the inherited fetch.
 */
package child;

import android.app.Activity;

/** 账户开关状态的请求（即 {@link JetSelf}）在实名资料页所用的名字：提交后重新取得状态 */
public class Navigation extends JetSelf {

    public Navigation(Activity activity) {
        super(activity);
    }

    public void setResult(boolean force) {
        fetch(force);
    }
}
