/*
 * launch stores the flag with setFlag before checkAndRequest runs, so the request sees it.
 */
package detail;

import android.app.Activity;

/** 联系客服（{@link SettingsHelper}）：按给定的标记，先要权限，再进入客服会话。 */
public class FeatureLauncher extends SettingsHelper {

    public void launch(Activity activity, boolean flag) {
        setFlag(flag);
        checkAndRequest(activity);
    }
}
