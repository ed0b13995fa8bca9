package res;

import android.content.Context;

/** Resource texts and the app's context under the name its callers use; hands on to {@link advantage.ResUtils}. */
public final class AppRes {

    public static String getString(int resId) {
        return advantage.ResUtils.getString(resId);
    }

    public static Context getContext() {
        return advantage.AppContext.getContext();
    }
}
