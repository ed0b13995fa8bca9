/*
 * Passes the activity, page key and needLogin straight to data.PageLauncher.launch without
 * changing them.
 */
package spiritual;

import android.app.Activity;

/** 打开主页面的某页（{@link data.PageLauncher}）在网页命令所用的名字下 */
public final class PageLauncher {

    public static void launch(Activity activity, String key, int needLogin) {
        data.PageLauncher.launch(activity, key, needLogin);
    }
}
