/*
 * launch calls checkAndRequest from SettingsHelper, which asks for permissions before the chat.
 */
package detail;

import android.app.Activity;

/** 联系客服（{@link SettingsHelper}）：先要权限，再进入客服会话。 */
public class PageLauncher extends SettingsHelper {

    public void launch(Activity activity) {
        checkAndRequest(activity);
    }
}
