/*
 * Writes any object as a debug log line under the tag OAID.
 */
package german;

import android.util.Log;

/** OAID 获取过程的日志 */
public class OaidLog {
    public static final String TAG = "OAID";

    public static void print(Object log) {
        Log.d(TAG, String.valueOf(log));
    }
}
