/*
 * perform only calls the inherited checkAndRequest, which asks for permissions before the chat.
 */
package detail;

import android.app.Activity;

/** 联系客服（{@link SettingsHelper}）在网页命令所用的名字下：先要权限，再进入客服会话。 */
public class PageAction extends SettingsHelper {

    public void perform(Activity activity) {
        checkAndRequest(activity);
    }
}
