/*
 * Writes a message to the Android debug log under the given tag.
 */
package reflect;

import android.util.Log;

/** 调试日志 */
public final class ClassicJacket {

    public static void munich(String tag, String msg) {
        Log.d(tag, msg);
    }
}
