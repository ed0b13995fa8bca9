/*
 * Stores one-time flags as booleans in a private SharedPreferences file named after this class, so
 * renaming the class starts an empty file; a key never marked reads false.
 */
package spiritual;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 只做一次的事的标记(如已领取的提示),存在本地
 */
public class OnceFlags {

    public static SharedPreferences prefs() {
        return advantage.App.getContext().getSharedPreferences(OnceFlags.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public static boolean isMarked(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void mark(String key) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        prefs().edit().putBoolean(key, true).apply();
    }
}
