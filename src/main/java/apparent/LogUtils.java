/*
 * Writes debug logs only while the static enabled flag is true, and it starts false. print always
 * uses the tag chart, and a null message is logged as an empty string.
 */
package apparent;

import android.util.Log;

/** 图表的调试日志 */
public class LogUtils {

    public static boolean enabled = false;

    public static void print(String msg) {
        log("chart", msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg == null ? "" : msg);
        }
    }
}
