/*
 * start does nothing itself except pass its force flag to the inherited fetch.
 */
package child;

import android.app.Activity;

/** 开关状态的请求（即 {@link JetSelf}）在网页命令所用的名字下 */
public class StartupHelper extends JetSelf {

    public StartupHelper(Activity activity) {
        super(activity);
    }

    public void start(boolean force) {
        fetch(force);
    }
}
