/*
 * Formats second timestamps through JetSelf.munich, and names the current default time zone in its
 * short, non-daylight form.
 */
package blow;

import java.util.TimeZone;

/**
 * 产品属性页的时间：秒时间格式化（交给 {@link JetSelf}）与显示所用的时区名
 */
public class TimeUtil {

    public static TimeUtil instance = new TimeUtil();

    public static TimeUtil getInstance() {
        return instance;
    }

    public String formatDate(long seconds) {
        return JetSelf.munich().lanital(seconds);
    }

    public String getZoneName() {
        // Reads the default zone on each call, so it follows any later TimeZone.setDefault.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }
}
