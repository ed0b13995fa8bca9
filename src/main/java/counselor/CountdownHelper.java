/*
 * Opens an event's page through data.JetSelf.startFlowerCareer, passing the bundle built by
 * data.Navigator.bag(item).
 */
package counselor;

import android.app.Activity;
import android.content.Context;

/** 活动中心的条目：点击打开该活动的详情页。 */
public class CountdownHelper {

    public Context context;

    public CountdownHelper(Context context) {
        this.context = context;
    }

    public void showCountdown(Context context, medical.EventItem item) {
        // A context that is not an Activity, such as an application context, does nothing.
        if (context instanceof Activity) {
            data.JetSelf.startFlowerCareer((Activity) context, data.Navigator.bag(item));
        }
    }
}
