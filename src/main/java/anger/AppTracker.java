/*
 * Singleton holding the application context from the latest register call; onFirstLaunch logs an
 * analytics event only after a context has been supplied.
 */
package anger;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 启动统计：首次启动时上报一次事件
 */
public class AppTracker {

    public static final AppTracker instance = new AppTracker();

    public Context context;

    public static AppTracker getInstance() {
        return instance;
    }

    public void register(Activity activity) {
        // The application context is kept rather than the activity itself.
        context = activity.getApplicationContext();
    }

    public void onFirstLaunch() {
        if (context != null) {
            MobclickAgent.onEvent(context, patient.JetSelf.ventrodorsal("", ""));
        }
    }
}
