/*
 * Adds nothing to PushClient; the activity becomes the owner that supplies the context.
 */
package weapon;

import android.app.Activity;

/** 页面的请求（{@link PushClient}，推送设置页所用之名）。 */
public class PageController extends PushClient {

    public PageController(Activity activity) {
        super(activity);
    }
}
