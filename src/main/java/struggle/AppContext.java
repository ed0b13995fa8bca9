package struggle;

import android.app.Activity;
import android.content.Context;

/** The app's Context and its screen in front, under the name some callers use. */
public class AppContext {

    public static AppContext appContext;

    public static synchronized AppContext getInstance() {
        if (appContext == null) {
            appContext = new AppContext();
        }
        return appContext;
    }

    public Context getContext() {
        return advantage.SdkApplication.munich();
    }

    public Activity currentActivity() {
        return ActivityStack.getInstance().top();
    }
}
