/*
 * Reads and writes string values in a private SharedPreferences file named by the lowercase MD5
 * hex of a fixed string.
 */
package reflect;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefStore {
    public static final String PREFS_NAME = DeviceInfo.md5Hex("bdvrsetting".getBytes(), false);

    public static void saveString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        // commit writes synchronously, so the value is stored before saveString returns.
        prefs.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        return prefs.getString(key, defaultValue);
    }
}
