/*
 * Static UI helpers: a count badge on a TextView, two click-throttle checks that share the static
 * lastTime timestamp, and a URL filter that returns false for fixed exact matches and substrings
 * and true for everything else.
 */
package campus;

import android.widget.TextView;

import patient.StringCodec;
import production.LogUtil;

public class UiHelper {
    public static long interval = 500;
    public static long lastTime;

    /**
     * Counts 1 to 99 are shown as digits and counts above 99 as one fixed decoded text, with
     * visibility 0 (VISIBLE); zero or negative counts set 8 (GONE). On any exception, such as a
     * null tv, the catch logs and hides tv if it exists.
     */
    public static void setBadge(int count, TextView tv) {
        try {
            if (count > 0) {
                if (count > 99) {
                    tv.setText(StringCodec.decode("", ""));
                } else {
                    tv.setText(String.valueOf(count));
                }
                tv.setVisibility(0);
                return;
            }
            tv.setVisibility(8);
        } catch (Exception e) {
            LogUtil.log(StringCodec.decode("", ""));
            if (tv != null) {
                tv.setVisibility(8);
            }
        }
    }

    /**
     * Every call overwrites lastTime, so each call is measured against the one before it. With
     * interval 500, a gap of 700 ms returns true and a gap of 1200 ms returns false. The first
     * call compares against lastTime 0 and returns false.
     */
    public static synchronized boolean isFastClick() {
        boolean flag;
        long intervals = System.currentTimeMillis() - lastTime;
        lastTime = System.currentTimeMillis();
        flag = false;
        if (intervals > 0 && intervals < 500 + interval) {
            flag = true;
        }
        return flag;
    }

    /**
     * The threshold here is interval alone. Because lastTime is shared, a call to isFastClick also
     * moves this method's reference point, and the reverse.
     */
    public static boolean isWithinInterval() {
        boolean flag = false;
        long start = System.currentTimeMillis();
        LogUtil.log(StringCodec.decode("", "") + start);
        long intervals = start - lastTime;
        lastTime = System.currentTimeMillis();
        LogUtil.log(StringCodec.decode("", "") + lastTime);
        if (intervals > 0 && intervals < interval) {
            flag = true;
        }
        return flag;
    }

    /**
     * The equals checks never match null and the contains checks skip null, so a null url returns
     * true.
     */
    public static boolean isBlocked(String url) {
        if (StringCodec.decode("", "").equals(url)) {
            return false;
        }
        if (StringCodec.decode("", "").equals(url)) {
            return false;
        }
        if (StringCodec.decode("", "").equals(url)) {
            return false;
        }
        if (StringCodec.decode("", "").equals(url)) {
            return false;
        }
        if (url != null && url.contains(StringCodec.decode("", ""))) {
            return false;
        }
        if (url != null && url.contains(StringCodec.decode("", ""))) {
            return false;
        }
        if (url != null && url.contains(StringCodec.decode("", ""))) {
            return false;
        }
        return true;
    }
}
