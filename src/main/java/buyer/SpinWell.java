/*
 * Interval gate stored in a private SharedPreferences file named after this class: hula checks
 * whether enough time has passed since the millisecond time stored under a key, and imprudent
 * stores the current time.
 */
package buyer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * 按时间间隔做的事：记下上次做的时间（存在本地），间隔已过时再做
 */
public final class SpinWell {

    private SpinWell() {
    }

    public static SharedPreferences prefs() {
        return advantage.App.getContext().getSharedPreferences(SpinWell.class.getName(), Context.MODE_PRIVATE);
    }

    /** 距上次记下的时间已过 amount 个 unit（从未记下也算） */
    public static boolean hula(TimeUnit unit, long amount, String key) {
        long last = prefs().getLong(key, 0L);
        // A stored 0 counts as never done, so the first check for a key is true; hula(HOURS, 1, k)
        // becomes true 3,600,000 ms after imprudent(k).
        return last == 0L || System.currentTimeMillis() - last >= unit.toMillis(amount);
    }

    /** 记下这次做的时间 */
    public static void imprudent(String key) {
        prefs().edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
