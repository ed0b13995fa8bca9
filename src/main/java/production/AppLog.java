/*
 * Static logging wrapper over android.util.Log that passes on a message only when the shared
 * logLevel is above the threshold for its kind, so that one field controls all output.
 */
package production;

import android.util.Log;

public class AppLog {

    public static int LEVEL_ERROR = 1;
    public static int LEVEL_INFO = 3;
    public static int LEVEL_DEBUG = 4;
    public static String TAG = patient.Strings.decode("", "");
    /**
     * At the default of 6, every kind is emitted. At 4, info (needs above 3) and error (needs
     * above 1) still print, but debug (needs above 4) does not.
     */
    public static int logLevel = 6;

    /**
     * Zero is not above any threshold, so every later call is dropped.
     */
    public static void disable() {
        logLevel = 0;
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    /**
     * Routes to debug, so it shares the debug threshold.
     */
    public static void log(String msg) {
        debug(TAG, msg);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (logLevel > LEVEL_INFO)
            Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (logLevel > LEVEL_ERROR)
            Log.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (logLevel > LEVEL_DEBUG)
            Log.d(tag, msg);
    }

    public static void logStackTrace(String tag, Throwable e) {
        if(e != null && logLevel > LEVEL_ERROR) {

            if(e instanceof Throwable) {
                e.printStackTrace();
            }
        }
    }

    public static void logStackTrace(Throwable e) {
        logStackTrace(TAG, e);
    }
}
