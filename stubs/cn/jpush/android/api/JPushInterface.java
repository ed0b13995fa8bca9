// Stand-in for JPush's cn.jpush.android.api.JPushInterface (the push SDK, which no registry serves):
// only the members the code calls; it keeps which activity is in front and sends nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static Context resumed;

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }
}
